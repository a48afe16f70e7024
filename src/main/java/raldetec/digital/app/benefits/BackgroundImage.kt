/*
 * Holds one background picture: a stable id, a drawable resource and a scale type.
 */
package raldetec.digital.app.benefits

import android.widget.ImageView

data class BackgroundImage(
    val id: Int,
    val backgroundImageResId: Int,
    val scaleType: ImageView.ScaleType
)
