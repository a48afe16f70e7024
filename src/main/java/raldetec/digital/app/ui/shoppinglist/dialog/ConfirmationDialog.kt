/*
 * Yes/no dialog that shows a title and message from its arguments and reports the choice to an
 * optional listener. newInstance stores both texts in the fragment arguments; onCreateChildView
 * inflates the layout and binds the included button row, and onViewCreated fills the texts and
 * wires the buttons. Each button reports its answer and then dismisses the dialog.
 */
package raldetec.digital.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.DialogConfirmationBinding
import raldetec.digital.app.shoppinglist.databinding.IncludeDialogHorizontalButtonsBinding
import raldetec.digital.theme.common.dialog.Theme2020DialogFragment

class ConfirmationDialog : Theme2020DialogFragment() {
    lateinit var binding: DialogConfirmationBinding
    lateinit var buttonBinding: IncludeDialogHorizontalButtonsBinding
    /**
     * Set by the caller after creation; it is not saved, so a recreated dialog only dismisses
     * until it is set again.
     */
    var onConfirmedListener: OnConfirmedListener? = null

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"
        private const val ARG_MESSAGE = "ARG_MESSAGE"

        /**
         * The texts go in the arguments, not fields, because Android restores fragment arguments
         * when the dialog is recreated.
         */
        fun newInstance(title: String, message: String): ConfirmationDialog {
            val dialog = ConfirmationDialog()
            val args = Bundle()
            args.putString(ARG_TITLE, title)
            args.putString(ARG_MESSAGE, message)
            dialog.arguments = args
            return dialog
        }

        /**
         * The listener is called before dismiss, so it sees the answer while the dialog is still
         * attached.
         */
        private fun ConfirmationDialog.onYesClicked(v: View?) {
            onConfirmedListener?.onConfirmed(true)
            dismiss()
        }

        private fun ConfirmationDialog.onNoClicked(v: View?) {
            onConfirmedListener?.onConfirmed(false)
            dismiss()
        }
    }

    override fun onCreateChildView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogConfirmationBinding.inflate(inflater)
        // The buttons are bound from the same root because the button row is included in the
        // confirmation layout.
        buttonBinding = IncludeDialogHorizontalButtonsBinding.bind(binding.root)

        return binding.root
    }

    /**
     * Cleared on detach so the dialog keeps no reference to a caller that may be gone.
     */
    override fun onDetach() {
        super.onDetach()
        onConfirmedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Missing arguments show an empty text instead of failing.
            titleTextView.text = arguments?.getString(ARG_TITLE) ?: ""
            messageTextView.text = arguments?.getString(ARG_MESSAGE) ?: ""
            buttonBinding.apply {
                dialogButtonDone.setText(R.string.Button_Yes)
                dialogButtonDone.setOnClickListener { onYesClicked(it) }
                dialogButtonCancel.setText(R.string.Button_No)
                dialogButtonCancel.setOnClickListener { onNoClicked(it) }
            }
        }
    }

    interface OnConfirmedListener {
        fun onConfirmed(confirmed: Boolean)
    }
}
