/*
 * Turns the presenter's shared view state into the single list entry that
 * NewsletterTeaserViewHolder binds, and sends dismiss taps back to that presenter.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class NewsletterTeaserSourceItem(
    private val presenter: NewsletterTeaserPresenter,
    val onSubscribeClick: () -> Unit
) : BaseDataSourceItem<NewsletterTeaserViewState>(NewsletterTeaserViewHolder::class.java) {

    /**
     * The payload is the presenter's own view state object, so later visibility changes made by
     * the presenter reach the bound view without the item being replaced.
     */
    init {
        payload = presenter.viewState
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<NewsletterTeaserViewState>) =
        true // only one item ever

    override fun areContentsTheSameInner(other: BaseDataSourceItem<NewsletterTeaserViewState>): Boolean {
        return payload.isVisible == other.payload?.isVisible
    }

    fun onDismissClick() {
        presenter.onDismiss()
    }
}
