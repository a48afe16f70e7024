package raldetec.digital.app.loyalty.ui.foodkreis

import androidx.annotation.DrawableRes

/**
 * Image model in the foodkreis.
 * - [width] The image's width
 * - [height] The image's height
 * - [x] The x offset of the top left corner of the image.
 * - [y] The y offset of the top left corner of the image.
 * - [zIndex] The z-index of the image.
 * - [imageUnchecked] The unchecked state image.
 * - [imageChecked] The checked state image.
 *
 */
internal data class FoodkreisImage(
    val width: Int,
    val height: Int,
    val x: Int,
    val y: Int,
    val zIndex: Int,
    @DrawableRes val imageUnchecked: Int,
    @DrawableRes val imageChecked: Int
)
