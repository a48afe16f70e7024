package raldetec.digital.app.raldetec2020.data.user.hints

import android.content.Context
import io.reactivex.rxjava3.core.Single

interface Hint<T> {

    /**
     * A larger value wins when several hints on one screen want to be shown.
     */
    val priorityValue: Int

    /**
     * Set containing the Screen(s) on which a given Hint may be shown
     */
    val screens: Set<Screen>

    /**
     * Implements a given Hint's logic whether it should be shown now
     * @return Single emitting whether the hint should be shown. Contains extra data if required.
     */
    fun shouldBeShownRightNow(context: Context): Single<HintResult<T>>

    /**
     * Notifies the hint whether it was shown
     * @param shown: whether the hint was shown
     */
    fun notifyShown(shown: Boolean)

}
