/*
 * Shows a themed dialog with an optional title, message, checkbox, accept and decline buttons and
 * a top-right icon, all set from the fragment's argument Bundle. Builder collects the settings,
 * writes them into that Bundle under the Args keys, and hands the two click lambdas directly to
 * the new instance's fields, because lambdas are not stored in the Bundle. onViewCreated picks the
 * vertical or horizontal button group, fills the views from the arguments, attaches the lambdas to
 * the buttons and, after the first layout pass, gives both buttons the same width. A recreated
 * fragment gets its arguments back but not its lambda fields, so flags stored in the Bundle let
 * the dialog dismiss itself when its listeners are gone.
 */
package raldetec.digital.theme.common.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.app.themeTrinkgut.databinding.DialogCommonTheme2020Binding
import raldetec.digital.app.util.setTextOrHide

/**
 * Common dialog fragment which supports a title, message, checkbox and up to two buttons.
 */
class Theme2020CommonDialogFragment : Theme2020DialogFragment() {

    /**
     * Reports whether either click lambda is present; dismissIfNotAttached compares this with the
     * listener flags stored in the arguments.
     */
    var isListenerAttached: () -> Boolean = { acceptListener != null || declineListener != null }
    /**
     * Set only by Builder.build(); a fragment recreated by the system gets its arguments back, but
     * these fields stay null.
     */
    private var acceptListener: ((DialogFragment, Int, Boolean) -> Unit)? = null
    private var declineListener: ((DialogFragment, Int, Boolean) -> Unit)? = null

    /**
     * Assigned in onCreateChildView and read throughout onViewCreated, so it must not be used
     * before the view exists.
     */
    private lateinit var binding: DialogCommonTheme2020Binding
    /**
     * Points at either the vertical or the horizontal button pair, as chosen by
     * configureButtonLayout; the id passed to the listeners comes from whichever pair was chosen.
     */
    private lateinit var acceptButton: Button
    private lateinit var declineButton: Button
    private lateinit var checkBox: CheckBox

    override fun onCreateChildView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        binding = DialogCommonTheme2020Binding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = arguments
        // Runs before the null check and before anything reads acceptButton, declineButton or
        // checkBox, because it assigns those lateinit fields; with null arguments it falls back to
        // the vertical group.
        configureButtonLayout(arguments)

        binding.title.setTextOrHide(arguments?.getString(Args.TITLE))
        binding.message.setTextOrHide(arguments?.getString(Args.MESSAGE), false)
        binding.checkbox.setTextOrHide(arguments?.getString(Args.CHECKBOX))

        if (arguments != null) {
            // Checked before the buttons are wired, so a dialog whose listeners were lost closes
            // instead of showing buttons that do nothing.
            dismissIfNotAttached(arguments)

            // build() always writes this key; a Bundle without it would read 0f.
            setDimAmount(arguments.getFloat(Args.DIM_AMOUNT))

            configureAcceptButton(arguments)
            configureDeclineButton(arguments)
            applyRightIcon(arguments)
        }

        // force viewport of both buttons to be the same size
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // Removes itself first so the width adjustment runs only once; changing
                // layoutParams triggers another layout pass that would otherwise call back here
                // again.
                v.removeOnLayoutChangeListener(this)
                // Widens the narrower button to the wider one's width: accept at 120px and decline
                // at 180px sets accept to 180px. Equal widths take the else branch and reassign
                // the same value.
                if (acceptButton.width < declineButton.width) {
                    val layoutParams = acceptButton.layoutParams
                    layoutParams.width = declineButton.width
                    acceptButton.layoutParams = layoutParams
                } else {
                    val layoutParams = declineButton.layoutParams
                    layoutParams.width = acceptButton.width
                    declineButton.layoutParams = layoutParams
                }
            }
        })

        // is dialog able to cancel/close? cases: back or touch outside the dialog region
        if (arguments != null) {
            // Read with getBoolean, so a missing key means not cancelable, which matches the
            // Builder default.
            isCancelable = arguments.getBoolean(Args.CANCELABLE)
        }

        // force layout update
        view.invalidate()
    }

    private fun dismissIfNotAttached(arguments: Bundle) {
        // build() only ever writes these flags as true; absent keys read as false, so a dialog
        // built without listeners never dismisses here.
        val hasDeclineListener = arguments.getBoolean(Args.DECLINE_LISTENER)
        val hasAcceptListener = arguments.getBoolean(Args.ACCEPT_LISTENER)
        // if arguments say that listener is set, but instance says it's not, then listeners got lost somehow
        if ((hasDeclineListener || hasAcceptListener) && !isListenerAttached.invoke()) {
            dismiss()
        }
    }

    private fun configureButtonLayout(arguments: Bundle?) {
        // Missing arguments or a missing key default to the vertical layout.
        val horizontal = arguments?.getBoolean(Args.HORIZONTAL) ?: false
        if (horizontal) {
            binding.verticalGroup.visibility = View.GONE
            binding.horizontalGroup.visibility = View.VISIBLE
            acceptButton = binding.acceptH
            declineButton = binding.declineH
        } else {
            binding.verticalGroup.visibility = View.VISIBLE
            binding.horizontalGroup.visibility = View.GONE
            acceptButton = binding.acceptV
            declineButton = binding.declineV
        }

        checkBox = binding.checkbox
    }

    private fun configureAcceptButton(arguments: Bundle) {
        acceptButton.run {
            val text = arguments.getString(Args.ACCEPT_TEXT)
            // Null and empty text both hide the button; the click listener and icon are still
            // applied to it.
            visibility = if (TextUtils.isEmpty(text)) {
                View.GONE
            } else {
                View.VISIBLE
            }

            setText(text)
            // The listener is attached only if a lambda exists when the view is created; the inner
            // safe call reads the field again at click time.
            if (acceptListener != null) {
                setOnClickListener {
                    acceptListener?.run {
                        // Passes this fragment, the id of the chosen accept button and the
                        // checkbox state at the moment of the click.
                        this.invoke(
                            this@Theme2020CommonDialogFragment, acceptButton.id, checkBox.isChecked
                        )
                    }
                }
            }

            // icon
            val iconId = arguments.getInt(Args.ACCEPT_ICON, -1)
            // -1 is the default used when build() stored no accept icon.
            if (iconId != -1) {
                val drawable: Drawable? = ContextCompat.getDrawable(requireContext(), iconId)
                // Converts the two_grid_unit dimension to whole pixels by truncation and uses it
                // as the gap between the icon and the text.
                compoundDrawablePadding = requireContext().resources.getDimension(R.dimen.two_grid_unit).toInt()
                // Places the icon on the left side only.
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
        }
    }

    private fun configureDeclineButton(arguments: Bundle) {
        declineButton.run {
            val text = arguments.getString(Args.DECLINE_TEXT)
            // Null or empty decline text hides the button.
            if (TextUtils.isEmpty(text)) {
                visibility = View.GONE
            }

            setText(text)
            if (declineListener != null) {
                setOnClickListener {
                    declineListener?.run {
                        this.invoke(
                            this@Theme2020CommonDialogFragment, declineButton.id, checkBox.isChecked
                        )
                    }
                }
            }
        }
    }

    private fun applyRightIcon(arguments: Bundle) {
        arguments.getInt(Args.RIGHT_ICON, -1).let { resId ->
            if (resId != -1) {
                binding.imageView.visibility = View.VISIBLE
                binding.imageView.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        resId,
                        null
                    )
                )
            }
        }
    }

    /**
     * Builder helper to construct the dialog.
     */
    class Builder {
        /**
         * Builder fields start as null or defaults and are copied into the Bundle by build().
         * Nothing is validated, so setters may be called in any order and repeatedly, and the last
         * call wins.
         */
        private var title: String? = null
        private var message: String? = null
        private var checkboxText: String? = null
        private var acceptText: String? = null
        private var acceptListener: ((DialogFragment, Int, Boolean) -> Unit)? = null
        private var acceptIconId: Int? = null
        private var rightIconId: Int? = null
        private var declineText: String? = null
        private var declineListener: ((DialogFragment, Int, Boolean) -> Unit)? = null
        private var cancelable = false
        /**
         * Default dim written to the arguments when setDimAmount is never called.
         */
        private var dimAmount = 0.2f
        private var horizontalButtons: Boolean = false

        fun addAccept(
            text: String,
            listener: (DialogFragment, Int, Boolean) -> Unit
        ): Builder {
            this.acceptText = text
            this.acceptListener = listener
            return this
        }

        /**
         * Unlike addAcceptIcon, this overwrites acceptIconId even with null, which clears an icon
         * set earlier.
         */
        fun addAccept(
            text: String,
            @DrawableRes iconId: Int?,
            listener: (DialogFragment, Int, Boolean) -> Unit
        ): Builder {
            this.acceptIconId = iconId
            this.acceptText = text
            this.acceptListener = listener
            return this
        }

        fun addAcceptIcon(
            @DrawableRes iconId: Int
        ): Builder {
            this.acceptIconId = iconId
            return this
        }

        fun addDecline(
            text: String,
            listener: (DialogFragment, Int, Boolean) -> Unit
        ): Builder {
            this.declineText = text
            this.declineListener = listener
            return this
        }

        fun addTopRightHeadlineIcon(
            @DrawableRes iconId: Int
        ): Builder {
            this.rightIconId = iconId
            return this
        }

        fun setDimAmount(dimAmount: Float): Builder {
            this.dimAmount = dimAmount
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        /**
         * There is no way to switch back; once this is called, build() stores true.
         */
        fun setHorizontalButtonLayout(): Builder {
            horizontalButtons = true
            return this
        }

        fun setCheckboxText(text: String?): Builder {
            this.checkboxText = text
            return this
        }

        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setMessage(message: String?): Builder {
            this.message = message
            return this
        }

        /**
         * Constructs the common dialog.
         * @return The dialog
         */
        fun build(): Theme2020CommonDialogFragment {
            // Null strings are stored as null entries, and the view side reads them back as null.
            val bundle = Bundle()
            bundle.putString(Args.TITLE, title)
            bundle.putFloat(Args.DIM_AMOUNT, dimAmount)
            bundle.putString(Args.MESSAGE, message)
            bundle.putString(Args.CHECKBOX, checkboxText)
            bundle.putString(Args.ACCEPT_TEXT, acceptText)
            bundle.putString(Args.DECLINE_TEXT, declineText)
            bundle.putBoolean(Args.CANCELABLE, cancelable)
            bundle.putBoolean(Args.HORIZONTAL, horizontalButtons)
            // The icon keys are written only when set, so otherwise the view side sees its -1
            // default.
            acceptIconId?.let {
                bundle.putInt(Args.ACCEPT_ICON, it)
            }
            rightIconId?.let {
                bundle.putInt(Args.RIGHT_ICON, it)
            }
            // Only a marker is stored here; the lambdas cannot be saved in the Bundle and are set
            // on the instance below.
            if (acceptListener != null) {
                bundle.putBoolean(Args.ACCEPT_LISTENER, true)
            }
            if (declineListener != null) {
                bundle.putBoolean(Args.DECLINE_LISTENER, true)
            }

            // Each call creates a fresh instance, with its arguments and listeners set before it
            // is shown.
            return Theme2020CommonDialogFragment().apply {
                setArguments(bundle)
                this.acceptListener = this@Builder.acceptListener
                this.declineListener = this@Builder.declineListener
            }
        }
    }

    companion object {
        /**
         * Keys shared by build() and onViewCreated; changing a key on one side alone breaks the
         * round trip.
         */
        object Args {
            const val TITLE = "TITLE"
            const val MESSAGE = "MESSAGE"
            const val CHECKBOX = "CHECKBOX"
            const val ACCEPT_TEXT = "ACCEPT_TEXT"
            const val ACCEPT_ICON = "ACCEPT_ICON"
            const val RIGHT_ICON = "RIGHT_ICON"
            const val DECLINE_TEXT = "DECLINE_TEXT"
            const val CANCELABLE = "CANCELABLE"
            const val DIM_AMOUNT = "DIM_AMOUNT"
            const val HORIZONTAL = "HORIZONTAL"
            const val ACCEPT_LISTENER = "ACCEPT_LISTENER"
            const val DECLINE_LISTENER = "DECLINE_LISTENER"
        }
    }
}
