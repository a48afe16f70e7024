/*
 * Shows a full-screen Compose dialog that offers switching to a given shop. newInstance stores the
 * shop and its distance in the arguments; onCreateView injects the view model, hands it that data
 * and renders the screen with onClickListener. The activity is blurred once the view exists and
 * unblurred on dismiss. Choosing to change passes the shop to the view model's favorite use case
 * and calls onShopChanged only when the add succeeded; either button then dismisses the dialog.
 */
package de.raldetec.app.ui.shops.chooseothershop

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import de.raldetec.app.BaseApplication
import de.raldetec.sdk.Shop
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.Theme
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.io.Serializable
import javax.inject.Inject

class ChooseOtherShopDialog : DialogFragment() {

    @Inject
    lateinit var viewModel: ChooseOtherShopDialogViewModel

    /**
     * Set by the caller; it is invoked only after a successful change, and while null nobody is
     * notified.
     */
    var onShopChanged: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        BaseApplication.getDataComponent().inject(this)
        arguments?.apply {
            // Arguments written by newInstance always hold a DialogData, so this cast expects the
            // dialog to have been built through it.
            val data = getSerializable(KEY_SCREEN_CONTENT) as DialogData
            viewModel.setData(data)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                Theme {
                    ChooseOtherShopDialogScreen(viewModel, onClickListener)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        BlurUtils.unblur(requireActivity())
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // A zero dim leaves the backdrop undimmed; the blur started in onViewCreated covers
            // that role.
            attributes = attributes.apply { dimAmount = 0f }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        BlurUtils.blurActivity(requireActivity()).subscribeBy()
    }

    val onClickListener = object : OnClickListener {
        override fun onChangeShop() {
            // dismiss runs in the callback for both results, after onShopChanged when the change
            // succeeded.
            viewModel.changeShop { shopWasChanged ->
                if(shopWasChanged) {
                    onShopChanged?.invoke()
                }
                dismiss()
            }
        }

        override fun onKeepShopClicked() {
            dismiss()
        }
    }

    companion object {
        private const val KEY_SCREEN_CONTENT = "KEY_SCREEN_CONTENT"

        @JvmStatic
        fun newInstance(nearestShop: Shop, nearestShopDistance: Int): ChooseOtherShopDialog {
            return ChooseOtherShopDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        KEY_SCREEN_CONTENT,
                        DialogData(nearestShop, nearestShopDistance)
                    )
                }
            }
        }
    }

    data class DialogData(val shop: Shop, val distanceInMeter: Int) : Serializable

    interface OnClickListener {
        fun onChangeShop()
        fun onKeepShopClicked()
    }
}
