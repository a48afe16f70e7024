/*
 * Pairs a drawable resource with the scale type used to show it.
 */
package raldetec.digital.app.recyclerview.background

import android.widget.ImageView
import androidx.annotation.DrawableRes

data class BackgroundImage(
    @DrawableRes val backgroundImageResId: Int,
    val scaleType: ImageView.ScaleType
)
