/*
 * A bottom-bar item view that inflates its own layout and draws in one of two modes chosen by an
 * attribute. In plain mode it shows an icon and title tinted by the activated state. In fab mode
 * it shows a floating button whose image follows the selected and loading states. Clicks on the
 * whole view, and in fab mode on the button, report the view's id to the listener. Both
 * setSelected and updateFabState write the button image, so updateFabState must run after a
 * selection change for the loading state to show.
 */
package raldetec.digital.app.raldetec2020.ui.widgets

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.LayoutBottomMenuItemBinding

/**
 * Custom view class representing a bottom menu item. Can be used as a regular
 * menu item or as a menu item rendered as a Floating action button.
 */
class BottomMenuItemView : ConstraintLayout, View.OnClickListener {
    companion object {
        /**
         * Default returned by getResourceId when no selected icon is given; while selectedIcon
         * holds it, the fab always shows defaultIcon.
         */
        const val UNSET_RESOURCE = -1
    }

    interface OnBottomMenuItemClickListener {
        fun onBottomMenuItemClick(menuId: Int)
    }

    /**
     * Receives the view's id on clicks; when null, onClick only logs and a fab click only toggles
     * selection.
     */
    var listener: OnBottomMenuItemClickListener? = null

    /**
     * In plain mode the setter returns before storing, so isLoading stays false. In fab mode it
     * redraws: for example, selected with selectedIcon set, isLoading = true hides the image and
     * shows the spinner.
     */
    var isLoading: Boolean = false
        set(value) {
            if (useFab == false) return
            field = value

            updateFabState()
        }

    private var defaultIcon: Int = R.drawable.ic_home
    private var titleRes: Int = R.string.Navigation_Overview
    private var inactiveColor: Int = Color.LTGRAY
    private var activeColor: Int = Color.BLUE
    /**
     * Fixed once from attributes; decides what initViews, dispatchSetActivated and the isLoading
     * setter do.
     */
    private var useFab: Boolean = false
    /**
     * Stores the icon in case the menu item is rendered as Fab.
     */
    var selectedIcon = UNSET_RESOURCE

    /**
     * Set in initViews during construction; every method that touches views needs it set first.
     */
    lateinit var binding: LayoutBottomMenuItemBinding

    override fun dispatchSetActivated(activated: Boolean) {
        // In fab mode the activated state leaves the views untouched and only the superclass
        // handler runs.
        if (!useFab) {
            if (activated) {
                // Update UI to "focused" state.
                DrawableCompat.setTint(
                    binding.menuIcon.drawable,
                    activeColor
                )
                binding.menuTitle.setTextColor(activeColor)
            } else {
                // Update UI to "unfocused" state.
                DrawableCompat.setTint(
                    binding.menuIcon.drawable,
                    inactiveColor
                )
                binding.menuTitle.setTextColor(inactiveColor)
            }
        }
        super.dispatchSetActivated(activated)
    }

    /**
     * Used for creating this view programmatically or inflating it from XML layout.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        loadAttributes(attrs)
    }

    /**
     * Reads each value by position from the styled array with a fallback, recycles the array, then
     * inflates, so every field holds its final value before initViews reads it.
     */
    private fun loadAttributes(attrs: AttributeSet?) {
        val attributeArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BottomMenuItemView, 0, 0
        )

        defaultIcon = attributeArray.getResourceId(
            2,
            R.drawable.ic_home
        )

        titleRes = attributeArray.getResourceId(
            5,
            R.string.Navigation_Overview
        )

        selectedIcon =
            attributeArray.getResourceId(
                4,
                UNSET_RESOURCE
            )

        activeColor = attributeArray.getColor(
            0,
            Color.BLACK
        )

        inactiveColor = attributeArray.getColor(
            1,
            Color.LTGRAY
        )

        useFab = attributeArray.getBoolean(
            3,
            false
        )

        attributeArray.recycle()

        initViews()
    }

    private fun initViews() {
        val inflater = LayoutInflater.from(context)
        // Attaches the layout to this view; it must come before the isSelected write below, since
        // the setSelected override reads binding.
        binding = LayoutBottomMenuItemBinding.inflate(inflater, this, true)

        isActivated = false
        isClickable = true

        if (useFab) {
            updateFabState()
        }
        else {
            // Plain mode hides the fab and shows the default icon tinted inactive.
            binding.menuFab.visibility = View.GONE
            binding.menuIcon.apply {
                setImageResource(defaultIcon)
                DrawableCompat.setTint(drawable, inactiveColor)
            }
        }

        binding.menuTitle.apply {
            text = resources.getText(titleRes)
            setTextColor(inactiveColor)
        }

        if (useFab) {
            // Toggles selection, then calls updateFabState so a running load replaces the image
            // setSelected just set, then reports the id; onClick is not called on this path.
            binding.menuFab.setOnClickListener {
                isSelected = !isSelected
                updateFabState()
                listener?.onBottomMenuItemClick(id)
            }
            // Runs the setSelected override, giving the fab its default icon and highlight tint
            // from the start.
            isSelected = false
        }

        setOnClickListener(this)
    }

    /**
     * Cases: selected with selectedIcon set and loading shows the spinner and a transparent image;
     * selected and not loading shows selectedIcon; unselected or selectedIcon unset shows
     * defaultIcon with no spinner, even while loading.
     */
    private fun updateFabState() {
        binding.menuFab.visibility = View.VISIBLE

        if (isSelected && selectedIcon != UNSET_RESOURCE) {

            if (isLoading) {
                binding.loadingIndicator.visibility = View.VISIBLE
                binding.menuFab.setImageResource(R.color.transparent)

            } else {
                binding.loadingIndicator.visibility = View.GONE
                binding.menuFab.setImageResource(selectedIcon)
            }
        } else {
            binding.loadingIndicator.visibility = View.GONE
            binding.menuFab.setImageResource(defaultIcon)
        }

        // INVISIBLE hides the plain icon but keeps its layout space.
        binding.menuIcon.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        // The elvis branch runs only when listener is null, because the callback returns Unit.
        listener?.onBottomMenuItemClick(id) ?: run {
            // Logs when no listener has been set.
            println("OnBottomMenuItemClickListener is not set!")
        }
    }

    /**
     * Set listener for thrown click events.
     */
    fun setOnMenuItemClickListener(listener: OnBottomMenuItemClickListener) {
        this.listener = listener
    }

    override fun setSelected(selected: Boolean) {
        // The override runs on every isSelected write, changed or not, and swaps the fab image and
        // tint between selected and highlight colours.
        super.setSelected(selected)

        if (isSelected && selectedIcon != UNSET_RESOURCE) {

            binding.menuFab.setImageResource(selectedIcon)

            binding.menuFab.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.grey_light)

            // Shadow colours are set only on API 28 and above, where these properties exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.menuFab.outlineAmbientShadowColor =
                    ContextCompat.getColor(context, R.color.colorPrimaryVariant)
                binding.menuFab.outlineSpotShadowColor =
                    ContextCompat.getColor(context, R.color.colorPrimaryVariant)
            }

        } else {
            binding.menuFab.setImageResource(defaultIcon)

            binding.menuFab.backgroundTintList =
                ContextCompat.getColorStateList(context, R.color.bottombar_item_highlight)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                binding.menuFab.outlineAmbientShadowColor =
                    ContextCompat.getColor(context, R.color.bottombar_item_highlight)
                binding.menuFab.outlineSpotShadowColor =
                    ContextCompat.getColor(context, R.color.bottombar_item_highlight)
            }
        }
    }

    /**
     * Shows / Hides the selected menu item indicator.
     */
    fun showIndicator(show: Boolean) {

        if (show) {
            binding.menuIndicator.visibility = View.VISIBLE
        } else {
            // GONE also removes the indicator's space from the layout.
            binding.menuIndicator.visibility = View.GONE
        }
    }
}
