/*
 * Shows one shop news entry: loads its image at a fixed size from the item's image source, sets a
 * fixed header text and the news title, and on click hands newsletterId, imageId and the inner
 * image view to the item's callback.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.os.Bundle
import android.view.ViewGroup
import com.dratarel.wsmodule.models.ImagePoolType
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.ViewShopNewsBinding
import raldetec.digital.app.recyclerview.BaseViewHolder
import kotlinx.android.extensions.LayoutContainer

class ShopNewsViewHolder(parent : ViewGroup) :
    BaseViewHolder<ShopNewsSourceItem>(parent, R.layout.view_shop_news), LayoutContainer {

    override val containerView: ViewGroup = parent

    private val binding = ViewShopNewsBinding.bind(itemView)

    override fun onBindViewHolder(item: ShopNewsSourceItem, diff: Bundle) {
        val news = item.payload
        val view = itemView

        item.imageRepository.loadImage(
            news.imageId,
            IMAGE_WIDTH,
            IMAGE_HEIGHT,
            binding.imageShopNews,
            ImagePoolType.NEWSLETTER
        )
        binding.textShopNewsDescription.text = view.context.getString(R.string.Overview_Newsletter_Header)
        binding.textShopNewsTitle.text = news.title
        view.setOnClickListener {
            // The transition name goes on the inner image view, not on the loading wrapper
            binding.imageShopNews.imageView.transitionName = news.imageId.toString()
            item.onNewsClickListener.invoke(
                news.newsletterId,
                news.imageId,
                binding.imageShopNews.imageView
            )
        }
    }

    companion object {
        /**
         * Requested image size passed to loadImage for every news entry, the same for all items.
         */
        const val IMAGE_WIDTH = 312
        const val IMAGE_HEIGHT = 242
    }
}
