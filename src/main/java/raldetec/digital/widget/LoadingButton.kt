/*
 * Wraps a MaterialButton and a Lottie loading indicator in one ConstraintLayout. Construction
 * inflates button_loading, picks the button style from the LoadingButtonStyle attribute, adds the
 * button beneath the indicator, then applies the isLoading and android:text attributes through
 * their observable properties. Setting isLoading swaps the button label for the playing indicator
 * and back, using the text resource id to restore the label. Click listeners set on the layout go
 * to the inner button.
 */
package raldetec.digital.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.button.MaterialButton
import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.app.themeTrinkgut.databinding.ButtonLoadingBinding
import kotlin.properties.Delegates

class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * First access inflates button_loading into this layout; init triggers it, so the child views
     * exist before anything else uses them.
     */
    val binding: ButtonLoadingBinding by lazy {
        ButtonLoadingBinding.bind(View.inflate(context, R.layout.button_loading, this))
    }

    var isLoading: Boolean by Delegates.observable(false) { _, _, loading ->
        if (loading) {
            binding.loadingIndicator.visibility = View.VISIBLE
            binding.loadingIndicator.playAnimation()
            // The label is cleared while loading and restored from the text resource id
            // afterwards; 0 means no text resource, so the label stays empty.
            button.text = ""
        } else {
            binding.loadingIndicator.cancelAnimation()
            binding.loadingIndicator.visibility = View.INVISIBLE
            if (text != 0) button.setText(text)
        }
    }

    /**
     * Holds a string resource id, not text; 0 means none and leaves the label untouched.
     */
    var text: Int by Delegates.observable(0) { _, _, newText ->
        if (newText != 0) button.setText(newText)
        invalidate()
        requestLayout()
    }

    lateinit var button: MaterialButton
    private val styleRes: Int

    init {
        val root = binding.root as ConstraintLayout
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.LoadingButton, 0, 0
        )
        try {
            if (!isInEditMode) {
                // Falls back to Button_Secondary when no style attribute is given; must be set
                // before addButtonToLayout reads it.
                styleRes = typedArray.getResourceId(
                    R.styleable.LoadingButton_LoadingButtonStyle,
                    R.style.Button_Secondary
                )
                addButtonToLayout(context, attrs, root)
                binding.loadingIndicator.bringToFront()

                // Both setters run observers that touch button, so they come after it is created.
                isLoading = typedArray.getBoolean(R.styleable.LoadingButton_isLoading, false)
                text = typedArray.getResourceId(R.styleable.LoadingButton_android_text, 0)
            } else {
                styleRes = R.style.Button_Primary
            }
        } finally {
            typedArray.recycle()
        }
    }

    private fun addButtonToLayout(context: Context, attrs: AttributeSet?, view: ConstraintLayout) {
        // The style is applied as a theme via ContextThemeWrapper; index 0 puts the button first
        // in drawing order, under the indicator.
        button = MaterialButton(ContextThemeWrapper(context, styleRes)).also {
            it.id = R.id.loadingButton
            view.addView(it, 0)
        }
        ConstraintSet().apply {
            clone(view)
            connect(button.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(button.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(button.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            connect(button.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            applyTo(view)
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }
}
