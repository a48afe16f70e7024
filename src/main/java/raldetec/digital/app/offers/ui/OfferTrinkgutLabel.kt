/*
 * Picks one promotional badge image for an offer from its criteria list and draws it inside a Box.
 * Criterion ids 1065 to 1069 are searched for, and the first one found chooses a drawable pair.
 * The isLarge flag then selects the large or the regular drawable of that pair. When no criterion
 * matches, the Box stays empty.
 */
package raldetec.digital.app.offers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource

import de.raldetec.sdk.model.edekaapi.offers.OfferCriteria

import raldetec.digital.app.offers.R

@Composable
fun OfferTrinkgutLabel(
    modifier: Modifier,
    offerCriteria: List<OfferCriteria>?,
    isLarge: Boolean = false
) {

    // Takes the first criterion in list order whose id is one of the five known ones. If several
    // match, list order decides, not id value. A null or empty list gives null.
    val offerBannerResId =
        offerCriteria?.filter {
            it.id == 1069 || it.id == 1067 || it.id == 1068 || it.id == 1066 || it.id == 1065
        }?.firstOrNull()?.id

    // -1 means no badge, and it also covers the null id from the step above.
    val imageResId = when (offerBannerResId) {
        1069 -> when {
            isLarge -> R.drawable.img_badge_large_eins_zwei_drei
            else -> R.drawable.img_badge_eins_zwei_drei
        }
        1067 -> when {
            isLarge -> R.drawable.img_badge_large_wein_der_woche
            else -> R.drawable.img_badge_wein_der_woche
        }
        1068 -> when {
            isLarge -> R.drawable.img_badge_large_wein_des_monats
            else -> R.drawable.img_badge_wein_des_monats
        }
        1066 -> when {
            isLarge -> R.drawable.img_badge_large_bier_der_woche
            else -> R.drawable.img_badge_bier_der_woche
        }
        1065 -> when {
            isLarge -> R.drawable.img_badge_large_star_der_woche
            else -> R.drawable.img_badge_star_der_woche
        }
        else -> -1
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Large badges fill the Box height and are aligned to its bottom-left. Regular badges keep
        // their intrinsic size at the top-left.
        if (imageResId != -1) Image(
            modifier = if (isLarge) Modifier
                .fillMaxHeight()
                .align(Alignment.BottomStart)
            else Modifier,
            painter = painterResource(imageResId),
            contentDescription = "",
            contentScale = ContentScale.FillHeight,
        )
    }
}
