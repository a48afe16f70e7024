/*
 * Forwards each checked value unchanged to the wrapped Boolean callback.
 */
package raldetec.digital.app.compose.widget

class CheckedChangeForwarder(
    private val onCheckedChange: (Boolean) -> Unit
) : (Boolean) -> Unit{
    override fun invoke(checked: Boolean) {
        onCheckedChange(checked)
    }

}
