/*
 * Builds the no-coupons list item, whose payload is one EmptyState picked at random for the
 * current flavour unless a caller passes one in. The default is evaluated per construction, so
 * each item gets a fresh pick. EmptyStateNoCouponsViewHolder renders it.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.nocoupons

import android.os.Bundle
import de.raldetec.util.Flavor
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class EmptyStateNoCouponsSourceItem(payload: EmptyState = selectRandomErrorItemData()) :
    BaseDataSourceItem<EmptyState>(EmptyStateNoCouponsViewHolder::class.java) {
    init {
        this.payload = payload
    }

    companion object {
        /**
         * Keeps the EmptyState values whose flavor matches the running flavour, shuffles them and
         * takes the first. first() throws if no value matches.
         */
        fun selectRandomErrorItemData(): EmptyState {
            val errorStates = if (isTrinkgut()) {
                EmptyState.values().filter { it.flavor == Flavor.TRINKGUT }
            } else {
                EmptyState.values().filter { it.flavor == Flavor.RALDETEC }
            }
            return errorStates.shuffled().first()
        }
    }

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyState>): Bundle = Bundle()
}
