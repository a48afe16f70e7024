package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.ui.layout.ContentScale
import de.raldetec.util.Flavor
import raldetec.digital.app.compose.R

/**
 * The looks of the error screen: a picture and a headline, for the dark (coloured) or light card
 * and per brand. ErrorContent picks one of the matching states at random.
 */
enum class ErrorState(
    val dark: Boolean,
    val flavor: Flavor,
    @DrawableRes val image: Int,
    val contentScale: ContentScale,
    @StringRes val title: Int,
) {
    TRINKGUT_DARK(true, Flavor.TRINKGUT, R.drawable.img_dark_achtung, ContentScale.Fit, R.string.ErrorState_Title_Oops),
    TRINKGUT_DARK_AGAIN(true, Flavor.TRINKGUT, R.drawable.img_dark_pfeil, ContentScale.Fit, R.string.ErrorState_Title_TryAgain),
    TRINKGUT_LIGHT(false, Flavor.TRINKGUT, R.drawable.img_dark_achtung, ContentScale.Fit, R.string.ErrorState_Title_Oops),
    RALDETEC_DARK(true, Flavor.RALDETEC, R.drawable.img_dark_achtung, ContentScale.Crop, R.string.ErrorState_Title_Oops),
    RALDETEC_LIGHT(false, Flavor.RALDETEC, R.drawable.img_dark_pfeil, ContentScale.Crop, R.string.ErrorState_Title_TryAgain),
}
