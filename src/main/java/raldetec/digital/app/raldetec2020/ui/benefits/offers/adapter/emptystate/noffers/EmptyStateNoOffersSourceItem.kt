package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.emptystate.noffers

import android.os.Bundle

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

/**
 * Shows that no offers are available, with or without its image.
 */
class EmptyStateNoOffersSourceItem(
    /**
     * Set this flag if the empty state view should be shown in full size including its image.
     * If set, a margin will be added to ensure the placement above the menu.
     */
    val fullscreen: Boolean = true
) : BaseDataSourceItem<EmptyDataSourceItem>(EmptyStateNoOffersViewHolder::class.java) {
    /**
     * Any two instances count as the same item with the same contents, so a diff does not rebind.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Boolean = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>): Bundle = Bundle()
}
