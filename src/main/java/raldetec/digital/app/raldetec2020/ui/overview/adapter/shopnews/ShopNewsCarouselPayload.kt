/*
 * Holds the news list, image source and callbacks for one carousel; currentPosition is mutable so
 * the view holder can write the snapped page back into it.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.shopnews

import android.view.View

import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.sdk.News

data class ShopNewsCarouselPayload(
    val shopNews: List<News>,
    val imageRepository: ImageSource,
    var currentPosition: Int,
    val onNewsClickListener: (categorySource: Int, indexInCategorySource: Int, view: View) -> Unit = { _, _, _ -> },
    val onPositionChangedListener: (index: Int) -> Unit = {}
)
