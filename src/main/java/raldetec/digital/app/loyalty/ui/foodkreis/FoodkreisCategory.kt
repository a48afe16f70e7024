package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.annotation.DrawableRes
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import raldetec.digital.app.loyalty.R

/**
 * The Foodkreis (Trinkgut) status levels, lowest first: the badge shown for a reached level and
 * the size of the points number on the gauge.
 */
enum class FoodkreisCategory(
    @DrawableRes val badgeImage: Int,
    val pointsTextSize: TextUnit,
) {
    BRONZE(R.drawable.img_status_bronze, 48.sp),
    SILVER(R.drawable.img_status_silver, 44.sp),
    GOLD(R.drawable.img_status_gold, 40.sp),
}
