/*
 * Names the click-callback type: the dialog, the clicked button id and the checkbox state.
 */
package raldetec.digital.theme.common.dialog

import androidx.fragment.app.DialogFragment

typealias DialogListener = (dialog: DialogFragment, buttonId: Int, isChecked: Boolean) -> Unit
