/*
 * Click handler object that forwards each invocation to the view model's onGoToSettingsClicked.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

class GoToSettingsAction(private val viewModel: ExplainPermission) : () -> Unit {
    private fun goToSettings() {
        viewModel.onGoToSettingsClicked()
    }

    override fun invoke() {
        goToSettings()
    }
}
