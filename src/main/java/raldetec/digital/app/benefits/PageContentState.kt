package raldetec.digital.app.benefits

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.ContentScale
import de.raldetec.util.Flavor

/**
 * The picture and headline of a benefits fallback view. Empty and error views pick one of the
 * variants matching the card style (dark) at random; the login teaser has its own.
 */
enum class PageContentState(
    @DrawableRes val image: Int,
    @StringRes val title: Int,
    val contentScale: ContentScale,
    val dark: Boolean,
    val flavor: Flavor,
) {
    LOGINTEASER(
        R.drawable.img_dark_bg_android_emptystates_emptystates_04,
        R.string.Benefits_LoginTeaser_Title,
        ContentScale.FillWidth,
        true,
        Flavor.RALDETEC,
    ),
    VARIANT_DARK(
        R.drawable.img_dark_bg_android_emptystates_emptystates_05,
        R.string.Offers_EmptyView_EmptyList_Title,
        ContentScale.FillWidth,
        true,
        Flavor.TRINKGUT,
    ),
    VARIANT_LIGHT(
        R.drawable.img_dark_bg_android_emptystates_emptystates_04,
        R.string.Offers_EmptyView_EmptyList_Title,
        ContentScale.Fit,
        false,
        Flavor.TRINKGUT,
    ),
}
