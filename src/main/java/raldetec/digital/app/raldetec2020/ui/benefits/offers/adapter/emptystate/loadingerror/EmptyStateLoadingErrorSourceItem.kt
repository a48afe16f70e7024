/*
 * Models the offers loading-error list item: an EmptyState payload, a fullscreen flag and a reload
 * callback, all shown by EmptyStateLoadingErrorViewHolder.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.emptystate.loadingerror

import android.os.Bundle

import de.raldetec.util.Flavor
import de.raldetec.util.isTrinkgut

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class EmptyStateLoadingErrorSourceItem(
    payload: EmptyState = selectRandomErrorItemData(),
    val fullscreen: Boolean = true,
    val onClick: () -> Unit,
) : BaseDataSourceItem<EmptyState>(EmptyStateLoadingErrorViewHolder::class.java) {
    init {
        this.payload = payload
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = false

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyState>): Bundle = Bundle()

    companion object {
        // Keeps only the EmptyState constants whose flavor matches the active one and picks one at
        // random; first() throws NoSuchElementException if that flavor has no constant.
        fun selectRandomErrorItemData(): EmptyState {
            return if (isTrinkgut()) {
                EmptyState.values().filter { it.flavor == Flavor.TRINKGUT }.shuffled().first()
            } else {
                EmptyState.values().filter { it.flavor == Flavor.RALDETEC }.shuffled().first()
            }
        }
    }
}
