/*
 * Hero-area variants for a benefit card. Image and ResolvableImage both expose a placeholder
 * drawable through ImageWithPlaceholder. Image holds a nullable URL, while ResolvableImage gets
 * its URL from a suspend call taking two Int values.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

sealed interface HeroViewModel {

    sealed interface ImageWithPlaceholder : HeroViewModel {
        @get:DrawableRes
        val placeholder: Int
    }

    data class Image(
        @DrawableRes override val placeholder: Int,
        val imageUrl: String?,
    ) : ImageWithPlaceholder

    /**
     * The color is a composable lambda, so it is read inside composition.
     */
    data class Text(
        val text: String,
        val color: @Composable () -> Color,
    ) : HeroViewModel

    data class LocalImage(@DrawableRes val imageRes: Int) : HeroViewModel

    data class ResolvableImage(
        @DrawableRes override val placeholder: Int,
        val resolveImageUrlForSize: suspend (Int, Int) -> String,
    ) : ImageWithPlaceholder
}
