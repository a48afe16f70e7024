/*
 * Shows a dialog that cannot be cancelled. Its message carries two bold links, each opening a web
 * view page, and its accept button runs onAccept and then closes it. onCreateChildView must set
 * the binding before onViewCreated reads it to fill the message and wire the button.
 */
package de.raldetec.app.ui.common.dialog

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import de.raldetec.app.R
import de.raldetec.app.databinding.DialogUpdatedPrivacyPolicyBinding
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.util.LinkContainer
import raldetec.digital.theme.common.dialog.Theme2020DialogFragment

/**
 * The default gives the no-argument constructor the fragment manager needs to recreate the dialog;
 * a recreated dialog has lost the caller's onAccept, so accepting it only closes it.
 */
class PrivacyAcknowledgementRequiredDialog(private val onAccept: () -> Unit = {}) : Theme2020DialogFragment() {

    // Set only in onCreateChildView; reading it before that throws
    // UninitializedPropertyAccessException.
    lateinit var binding: DialogUpdatedPrivacyPolicyBinding

    init {
        // Back presses and outside touches do not close it, so the accept button is the dialog's
        // own way out.
        isCancelable = false
    }

    override fun onCreateChildView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Uses the fragment's layoutInflater, not the inflater parameter, and passes no parent.
        binding = DialogUpdatedPrivacyPolicyBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        // Builds the message text from Alert_UpdatedPrivacyPolicy_Message. The spread operator
        // hands the two built link containers over as varargs.
        LinkContainer.createSpan(
                binding.message,
                context,
                R.string.Alert_UpdatedPrivacyPolicy_Message,
                *arrayOf(
                        LinkContainer.Builder(context.getString(R.string.Login_PrivacyLinkText)) {
                            // Starts the activity from the dialog's context; nothing here
                            // dismisses the dialog, so it is still showing when the user returns.
                            context.startActivity(WebviewActivity.getStartIntent(
                                    context,
                                    WebviewActivity.WebviewPage.PRIVACY
                            ))
                        }
                                .setLinkColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant))
                                .setTypeFace(Typeface.BOLD)
                                .build(),
                        LinkContainer.Builder(context.getString(R.string.Login_PrivacyPaymentLinkText)) {
                            context.startActivity(WebviewActivity.getStartIntent(
                                    context,
                                    WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PRIVACY
                            ))
                        }
                                .setLinkColor(ContextCompat.getColor(context, R.color.colorPrimaryVariant))
                                .setTypeFace(Typeface.BOLD)
                                .build()
                )
        )

        // onAccept runs before dismiss.
        binding.accept.setOnClickListener {
            onAccept.invoke()
            dismiss()
        }
    }

}
