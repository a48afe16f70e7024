/*
 * Adds buildUri extensions to three navigation argument types, each building a URI on the main
 * host with a screen-specific path taken from string resources. The landing page URI may carry the
 * promotion code as a query parameter, and the benefits URI carries its destination as an extra
 * path segment.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode

import android.content.Context
import android.net.Uri
import de.raldetec.app.util.UriGenerator
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.benefits.BenefitsFragmentArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationArgs
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPageArgs

fun PromotionCodeLandingPageArgs.buildUri(context: Context): Uri {
    return UriGenerator
        .getUriBuilder(context, R.string.host_main, context.getString(R.string.path_promotioncodes))
        .also {
            // The query parameter is added only when promotionCode is non-null, so a null code
            // yields the bare landing page path.
            promotionCode?.let { promotionCode -> it.appendQueryParameter("promotion_code", promotionCode) }
        }
        .build()
}

fun PromotionCodeAuthenticationArgs.buildUri(context: Context): Uri {
    return UriGenerator
        .getUriBuilder(context, R.string.host_main, context.getString(R.string.path_promotion_code_authentication))
        .build()
}

/**
 * destination is appended as one further path segment after the benefits path.
 */
fun BenefitsFragmentArgs.buildUri(context: Context): Uri {
    return UriGenerator
        .getUriBuilder(context, R.string.host_main, context.getString(R.string.path_benefits))
        .appendPath(this.destination)
        .build()
}
