/*
 * Lists the variants of the offers' loading error view. Each variant pairs a title, a description,
 * a picture, the picture's scaling and the flavour it belongs to.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.offers.adapter.emptystate.loadingerror

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.util.Flavor
import raldetec.digital.app.raldetec2020.R

/**
 * The variants of the offers' loading error view, one of which is picked at random for the app's
 * flavour.
 */
enum class EmptyState(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val image: Int,
    val scaleType: ImageView.ScaleType,
    val flavor: Flavor,
) {
    /**
     * All three variants share the same title and description, so choosing a variant changes only
     * the picture and its scaling. RALDETEC has two variants with CENTER_CROP; TRINKGUT has one
     * with CENTER_INSIDE.
     */
    RALDETEC_VARIANT_1(R.string.Offers_EmptyView_Error_Title, R.string.Offers_EmptyView_Error_Description, R.drawable.img_dark_bg_android_emptystates_emptystates_01, ImageView.ScaleType.CENTER_CROP, Flavor.RALDETEC),
    RALDETEC_VARIANT_2(R.string.Offers_EmptyView_Error_Title, R.string.Offers_EmptyView_Error_Description, R.drawable.img_dark_bg_android_emptystates_emptystates_02, ImageView.ScaleType.CENTER_CROP, Flavor.RALDETEC),
    TRINKGUT_VARIANT_1(R.string.Offers_EmptyView_Error_Title, R.string.Offers_EmptyView_Error_Description, R.drawable.img_dark_bg_android_emptystates_emptystates_03, ImageView.ScaleType.CENTER_INSIDE, Flavor.TRINKGUT),
}
