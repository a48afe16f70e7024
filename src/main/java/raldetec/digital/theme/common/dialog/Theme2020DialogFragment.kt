package raldetec.digital.theme.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import raldetec.digital.app.theme.databinding.DialogTheme2020Binding
import raldetec.digital.app.util.BlurUtils

/**
 * Base of the app's "Theme 2020" dialogs: a full-width frame (dialog_theme2020) into whose content
 * container the subclass puts its own view. The window is transparent, so the child view's own
 * background forms the card; the area behind it is dimmed by [setDimAmount]. When the dialog goes
 * away, the blur that BlurUtils laid over the activity for it is removed.
 */
abstract class Theme2020DialogFragment : DialogFragment() {

    private var dimAmount: Float? = null

    /**
     * The subclass's view; it is placed into the dialog's content container.
     */
    abstract fun onCreateChildView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogTheme2020Binding.inflate(inflater, container, false)
        val child = onCreateChildView(inflater, binding.content, savedInstanceState)
        if (child.parent == null) {
            binding.content.addView(child)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dimAmount?.let { applyDim(it) }
        }
    }

    /**
     * How dark the area behind the dialog is, from 0 (not dimmed) to 1 (black).
     */
    fun setDimAmount(dimAmount: Float) {
        this.dimAmount = dimAmount
        applyDim(dimAmount)
    }

    private fun applyDim(dimAmount: Float) {
        dialog?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setDimAmount(dimAmount)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        activity?.let { BlurUtils.unblur(it) }
        super.onDismiss(dialog)
    }
}
