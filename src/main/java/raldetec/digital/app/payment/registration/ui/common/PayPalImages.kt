package raldetec.digital.app.payment.registration.ui.common

import androidx.annotation.DrawableRes
import raldetec.digital.app.payment.registration.R

/**
 * Bitmap images of the payment screens (loaded with imageResource, so they are raster images).
 */
object PayPalImages {
    @DrawableRes
    val darkLeadingPhone: Int = R.drawable.img_dark_leading_phone
}
