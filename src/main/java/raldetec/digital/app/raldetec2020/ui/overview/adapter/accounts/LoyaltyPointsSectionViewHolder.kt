/*
 * Binds a loyalty-points row by hosting Compose content in the row's ComposeView. On each bind it
 * finds the hosting activity by unwrapping the view's context and makes that activity the view
 * tree's lifecycle owner. It also sets the composition to be disposed when that lifecycle is
 * destroyed. It then renders LoyaltyPointsSection for the item under the primary theme.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.setViewTreeLifecycleOwner

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

import kotlinx.android.extensions.LayoutContainer

/**
 * View for loyalty points cards
 */
class LoyaltyPointsSectionViewHolder(parent: ViewGroup) :
    BaseViewHolder<LoyaltyPointsSectionSourceItem>(parent, R.layout.view_holder_loyalty_points_section),
    LayoutContainer {

    private val parentView = parent
    override fun onBindViewHolder(item: LoyaltyPointsSectionSourceItem, diff: Bundle) {
        val composeView = itemView.findViewById<ComposeView>(R.id.view_holder_points_status_compose_view)

        val activity = findActivity(composeView.context)
        // activity is null when no AppCompatActivity wraps the context, and then the owner is set
        // to null.
        composeView.setViewTreeLifecycleOwner(activity)
        // Ties disposal to the activity lifecycle rather than to window detach.
        composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Calling setContent on every bind replaces the composition left by the previous item.
        composeView.setContent {
            Theme(ThemeData.Primary()) {
                LoyaltyPointsSection(item)
            }
        }
    }

    // Walks the ContextWrapper chain up to the hosting activity, if any
    private tailrec fun findActivity(context: Context?): AppCompatActivity? {
        if (context == null) {
            return null
        } else if (context is AppCompatActivity) {
            return context
        } else if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }

        // A context that is neither an activity nor a wrapper ends the search.
        return null
    }

    /**
     * Returns the parent group given to the constructor, not itemView.
     */
    override val containerView: View
        get() = parentView
}
