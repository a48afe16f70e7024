/*
 * Dialog for renaming, prefilled with the name from its arguments, that reports the entered text
 * to an optional listener. newInstance stores the name, onCreate reads it into initialName, and
 * onViewCreated fills the field, opens the keyboard and wires the buttons. The keyboard's done
 * action clicks the done button, so both take one path.
 */
package raldetec.digital.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import raldetec.digital.app.shoppinglist.databinding.DialogEditNameBinding
import raldetec.digital.app.shoppinglist.databinding.IncludeDialogHorizontalButtonsBinding
import raldetec.digital.theme.common.dialog.Theme2020DialogFragment

class EditNameDialog : Theme2020DialogFragment() {
    lateinit var binding: DialogEditNameBinding
    lateinit var buttonBinding: IncludeDialogHorizontalButtonsBinding

    /**
     * Read in onCreate, so it is set before onViewCreated uses it.
     */
    private lateinit var initialName: String
    var onNameEditedListener: OnNameEditedListener? = null

    companion object {
        private const val ARG_NAME = "ARG_NAME"

        fun newInstance(name: String): EditNameDialog {
            val dialog = EditNameDialog()
            val args = Bundle()
            args.putString(ARG_NAME, name)
            dialog.arguments = args
            return dialog
        }

        /**
         * Returns true for every action, so the field consumes each editor action, but only
         * IME_ACTION_DONE triggers done.
         */
        private fun EditNameDialog.onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                buttonBinding.dialogButtonDone.performClick()
            }
            return true
        }

        private fun EditNameDialog.onDoneClicked(v: View?) {
            // The text is passed as typed, with no trimming or check, and even if it is unchanged
            // or empty.
            onNameEditedListener?.onNameEdited(binding.editNameEditText.text.toString())
            dismiss()
        }

        /**
         * Cancel calls no listener, so the caller hears nothing when the user cancels.
         */
        private fun EditNameDialog.onCancelClicked(v: View?) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialName = arguments?.getString(ARG_NAME) ?: ""
    }

    override fun onCreateChildView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogEditNameBinding.inflate(inflater)
        buttonBinding = IncludeDialogHorizontalButtonsBinding.bind(binding.root)

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onNameEditedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks for the soft keyboard to be visible as the dialog opens, so typing can start at
        // once.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        binding.apply {
            editNameEditText.setText(initialName)
            // Puts the cursor after the last character; for the name "Milk" the selection is 4.
            editNameEditText.setSelection(editNameEditText.text?.length ?: 0)
            editNameEditText.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
            buttonBinding.apply {
                dialogButtonDone.setOnClickListener { onDoneClicked(it) }
                dialogButtonCancel.setOnClickListener { onCancelClicked(it) }
            }
        }
    }

    interface OnNameEditedListener {
        fun onNameEdited(name: String)
    }
}
