/*
 * Converts each CharSequence into a String, for use as an RxJava map function.
 */
package raldetec.digital.app.ui.shoppinglist

import io.reactivex.rxjava3.functions.Function

object SearchTermMapper : Function<CharSequence, String> {
    override fun apply(t: CharSequence): String {
        return t.toString()
    }

}
