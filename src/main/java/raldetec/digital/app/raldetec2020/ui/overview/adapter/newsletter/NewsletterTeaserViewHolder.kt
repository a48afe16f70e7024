/*
 * Hosts the teaser composable inside a ComposeView from the holder layout, and shows it only while
 * the item's isVisible state is true. The content lambda reads that MutableState, so Compose
 * recomposes when the presenter changes it, and the card shows or hides without a rebind.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter

import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

/**
 * Holder for [NewsletterTeaser]
 */
class NewsletterTeaserViewHolder(parent: ViewGroup) :
    BaseViewHolder<NewsletterTeaserSourceItem>(parent, R.layout.view_holder_newsletter_teaser),
    LayoutContainer {

    override val containerView: ViewGroup = parent

    override fun onBindViewHolder(item: NewsletterTeaserSourceItem?, diff: Bundle) {
        val composeView =
            itemView.findViewById<ComposeView>(R.id.newsletter_teaser_view_holder_compose_view)
        // The composition is disposed only when the lifecycle of the view tree is destroyed, not
        // when the row leaves the screen.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeView.setContent {
            item?.let {
                // A null item, payload or state renders nothing. A dismiss tap runs
                // presenter.onDismiss, which sets the state to false, so this check drops the card
                // on the next recomposition.
                if (it.payload?.isVisible?.value == true) {
                    NewsletterTeaser(it.onSubscribeClick, { it.onDismissClick() })
                }
            }
        }
    }
}
