/*
 * A list item that stands for a failed coupon load. It is drawn by LoadingErrorViewHolderGenuss
 * and carries the reload callback that this holder wires to its button.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.loadingerrorcoupons

import android.os.Bundle
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.nocoupons.EmptyState
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class LoadingErrorSourceItemGenuss(val onReloadClicked: () -> Unit) : BaseDataSourceItem<EmptyState>(
    viewHolderToBind = LoadingErrorViewHolderGenuss::class.java
) {
    /**
     * Any two instances count as the same, unchanged item.
     */
    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = true

    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyState>): Boolean = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyState>): Bundle = Bundle()
}
