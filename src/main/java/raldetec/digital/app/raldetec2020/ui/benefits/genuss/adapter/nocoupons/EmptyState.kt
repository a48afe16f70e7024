/*
 * Lists the variants of the empty coupon list view. Each variant pairs a message, a picture, the
 * way the picture is scaled and the flavour it belongs to.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.adapter.nocoupons

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.raldetec.util.Flavor
import raldetec.digital.app.raldetec2020.R

/**
 * The variants of the empty coupon list, one of which is picked at random for the app's flavour.
 */
enum class EmptyState(
    @StringRes val title: Int,
    @DrawableRes val image: Int,
    val scaleType: ImageView.ScaleType,
    val flavor: Flavor,
) {
    /**
     * The two RALDETEC variants share CENTER_CROP and differ in message and picture. The single
     * TRINKGUT variant reuses the first message with its own picture and CENTER_INSIDE.
     */
    RALDETEC_VARIANT_1(R.string.Benefits_Genuss_EmptyView_EmptyList_Variant1_Message, R.drawable.img_dark_bg_android_emptystates_emptystates_01, ImageView.ScaleType.CENTER_CROP, Flavor.RALDETEC),
    RALDETEC_VARIANT_2(R.string.Benefits_Genuss_EmptyView_EmptyList_Variant2_Message, R.drawable.img_dark_bg_android_emptystates_emptystates_02, ImageView.ScaleType.CENTER_CROP, Flavor.RALDETEC),
    TRINKGUT_VARIANT_1(R.string.Benefits_Genuss_EmptyView_EmptyList_Variant1_Message, R.drawable.img_dark_bg_android_emptystates_emptystates_03, ImageView.ScaleType.CENTER_INSIDE, Flavor.TRINKGUT),
}
