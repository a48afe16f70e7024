/*
 * Shared action that does nothing, for callers that require a callback.
 */
package raldetec.digital.app.benefits.genuss

object  NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
