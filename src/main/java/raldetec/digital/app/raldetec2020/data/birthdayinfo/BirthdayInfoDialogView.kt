/*
 * The birthday info dialog use case calls this view to display its dialog.
 */
package raldetec.digital.app.raldetec2020.data.birthdayinfo

interface BirthdayInfoDialogView {
    fun showBirthdayInfoDialog()
}
