package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopinfo

import android.os.Bundle
import android.text.SpannableString
import de.raldetec.database.entity.DbShop
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class ShopInfoSourceItem(
    shop: DbShop,
    val openingHours: SpannableString,
    val onShopChangeClickListener: () -> Unit = {},
    val onProfileClickListener: () -> Unit = {},
    val onShopClickListener: (DbShop) -> Unit = {}
) : BaseDataSourceItem<DbShop>(ShopInfoViewHolder::class.java) {

    // The shop is kept as the payload so that the comparisons and the view holder read it from
    // there.
    init{ payload = shop}
    override fun areItemsTheSameInner(other: BaseDataSourceItem<DbShop>): Boolean = true

    // The whole shop and the opening hours are compared, so a change to any shop field
    // counts as changed. The other item must be a ShopInfoSourceItem or the cast throws.
    override fun areContentsTheSameInner(other: BaseDataSourceItem<DbShop>): Boolean = payload == other.payload &&
            openingHours == (other as ShopInfoSourceItem).openingHours

    override fun getChangePayloadInner(other: BaseDataSourceItem<DbShop>): Bundle = Bundle()
}
