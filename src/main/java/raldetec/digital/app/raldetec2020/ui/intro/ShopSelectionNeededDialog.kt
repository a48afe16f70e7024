/*
 * Builds a themed dialog that cannot be cancelled, with a title, a message and one accept button,
 * all from string resources. Tapping accept passes the dialog instance to acceptFunc, so the
 * caller decides what happens next.
 */
package raldetec.digital.app.raldetec2020.ui.intro

import android.content.Context
import androidx.fragment.app.DialogFragment
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment

fun shopSelectionNeededDialog(context: Context, acceptFunc: (DialogFragment) -> Unit): DialogFragment =
        Theme2020CommonDialogFragment
                .Builder()
                .setCancelable(false)
                .addAccept(context.getString(R.string.Intro_Dialog_Trial_Button_Accept)) { dialog: DialogFragment, _, _ ->
                    acceptFunc.invoke(dialog)
                }
                .setTitle(context.getString(R.string.Intro_Dialog_Trial_Title))
                .setMessage(context.getString(R.string.Intro_Dialog_Trial_Message))
                .build()
