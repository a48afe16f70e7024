/*
 * Carries the background color, image Int and click callback that PaybackTeaserMenuViewHolder
 * draws the teaser with.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.menu

import android.os.Bundle

import androidx.compose.ui.graphics.Color

import de.raldetec.app.ui.common.items.EmptyDataSourceItem

import raldetec.digital.app.recyclerview.BaseDataSourceItem

class PaybackTeaserMenuSourceItem(
    val bgColor: Color,
    val bgImage: Int,
    val onClick: () -> Unit = {})
    : BaseDataSourceItem<EmptyDataSourceItem>(PaybackTeaserMenuViewHolder::class.java) {
    // All three comparisons ignore the fields: any two teaser items count as the same item with
    // equal contents, and the change payload is an empty Bundle.
    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = true

    override fun areItemsTheSameInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = true

    override fun getChangePayloadInner(other: BaseDataSourceItem<EmptyDataSourceItem>) = Bundle()
}
