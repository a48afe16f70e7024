/*
 * Edit-mode hook for view models; the default implementation ignores every call.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

interface EditModeViewModel {
    fun setEditMode(active: Boolean) {}
}
