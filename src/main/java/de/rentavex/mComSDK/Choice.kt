/*
 * Shows the first screen of the flow. Its two buttons either move on to the next step or end the
 * flow. Pressing back ends the flow in the same way as the exit button. The view binding exists
 * only between onCreateView and onDestroyView. The back handler is registered once, in onCreate,
 * and is tied to this fragment's lifecycle.
 */
package de.rentavex.mComSDK

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

import de.rentavex.mComSDK.databinding.ChoiceBinding
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.SdkInterface

/**
 * First screen of the flow: the user either registers the bank account through the bank's
 * consent (AVS, leads to the institution search) or leaves the flow. Leaving, by button or back
 * press, reports USER_CANCELLED like the other screens.
 */
class Choice(
    private val presenter: SdkInterface.IPresenter
) : Fragment(R.layout.choice) {

    private var binding: ChoiceBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment as lifecycle owner, so back presses are caught only while it is
        // started. When the activity is null, no callback is registered.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    cancelFlow()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChoiceBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter receives the step name "avs" and decides which screen comes next.
        binding!!.buttonSecond.setOnClickListener { presenter.next("avs") }
        binding!!.buttonThird.setOnClickListener { cancelFlow() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep its destroyed view while it lives on without one.
        binding = null
    }

    private fun cancelFlow() {
        // The NO_OK result with USER_CANCELLED goes to the presenter before finishWith ends the
        // flow with CANCEL.
        presenter.takeData(
            "{ " +
                "\"responseStatus\": \" ${ValidationResponseStatus.NO_OK} \", " +
                "\"errorCodes\": [\"${ErrorCodes.USER_CANCELLED}\"] " +
                "}"
        )
        presenter.finishWith(Result.CANCEL)
    }
}
