/*
 * Hosts the benefits carousel as Compose content inside a recycler view holder. Each bind looks up
 * the ComposeView and attaches the enclosing activity as its lifecycle owner. It then sets
 * BenefitsCarousel with the bound item inside the primary theme, replacing the previous content,
 * and does not read the diff bundle.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon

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
import kotlinx.datetime.LocalDateTime

class BenefitsCarouselViewHolder(parent: ViewGroup) :
    BaseViewHolder<BenefitsCarouselSourceItem>(parent, R.layout.view_holder_benefits_carousel),
    LayoutContainer {

    /**
     * Callbacks the carousel content can use to open the benefits screen, get an end date for a
     * context and pass back an index and offset.
     */
    interface Presenter {
        fun gotoBenefitsScreen()
        fun getCouponCodeAdditionTextEndDate(context: Context): LocalDateTime?
        fun updateSavePosition(index: Int, offset: Int)
    }

    override val containerView: View = parent

    override fun onBindViewHolder(
        item: BenefitsCarouselSourceItem,
        diff: Bundle
    ) {
        itemView.findViewById<ComposeView>(R.id.benefits_view_holder_carousel_compose_view).also { composeView ->
            val parentActivity = composeView.context.findActivity()
            // Set before setContent so the composition finds this owner in the view tree, and null
            // is passed when no activity is found.
            composeView.setViewTreeLifecycleOwner(parentActivity)
            // Keeps the composition until the activity's lifecycle is destroyed, rather than
            // disposing it when the view detaches from the window.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                Theme(ThemeData.Primary()) {
                    BenefitsCarousel(item)
                }
            }
        }
    }

    /**
     * Unwraps ContextWrapper layers through baseContext until an AppCompatActivity appears, and
     * returns null when the chain ends without one.
     */
    private fun Context.findActivity(): AppCompatActivity? {
        var context = this
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) return context
            context = context.baseContext
        }
        return null
    }
}
