/*
 * Wraps one News entry as a list item shown by ShopNewsViewHolder, carrying the image source and a
 * click callback for that holder to use.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle
import android.view.View
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.sdk.News
import raldetec.digital.app.recyclerview.BaseDataSourceItem

class ShopNewsSourceItem(
    shopNews : News,
    val imageRepository: ImageSource,
    val onNewsClickListener : (Int, Int, View) -> Unit = { _, _, _ -> }
) : BaseDataSourceItem<News>(ShopNewsViewHolder::class.java) {

    init {
        payload = shopNews
    }

    override fun areContentsTheSameInner(other: BaseDataSourceItem<News>) =
        payload == other.payload

    // Two items count as the same row when newsletterId matches, while contents match only when
    // the whole News payload is equal; the empty change Bundle gives no partial-update hints.
    override fun areItemsTheSameInner(other: BaseDataSourceItem<News>) =
        payload.newsletterId == other.payload.newsletterId

    override fun getChangePayloadInner(other: BaseDataSourceItem<News>) = Bundle()
}
