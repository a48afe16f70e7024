/*
 * Inflates its own layout and shows a count badge whose text caps at 99+ and which hides in one of
 * two ways depending on the adaptLayout attribute.
 */
package de.raldetec.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import de.raldetec.app.R
import de.raldetec.app.databinding.ViewAddToShoppingListBinding

class AddToShoppingListButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the bind runs only after init has inflated the layout into this view.
     */
    val binding: ViewAddToShoppingListBinding by lazy {
        ViewAddToShoppingListBinding.bind(this)
    }
    private var adaptLayout: Boolean = false

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.view_add_to_shopping_list, this, true)

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddToShoppingListButton, 0, 0)

        val iconResource = typedArray.getResourceId(R.styleable.AddToShoppingListButton_icon, 0)
        // Read once at construction, and the count setter uses it to pick GONE or INVISIBLE.
        adaptLayout = typedArray.getBoolean(R.styleable.AddToShoppingListButton_adaptLayout, false)

        typedArray.recycle()
    }

    var count: Int = 0
        set(value) {
            field = value
            // For example, 150 and 99 both show 99+, while 42 shows 42.
            binding.addToListCount.text = if (field >= 99) "99+" else field.toString()
            // Zero or negative hides the badge: GONE frees its space when adaptLayout is set,
            // while INVISIBLE keeps that space.
            binding.addToListCount.visibility = if (field > 0) View.VISIBLE else if (adaptLayout) View.GONE else View.INVISIBLE
        }

    companion object
}
