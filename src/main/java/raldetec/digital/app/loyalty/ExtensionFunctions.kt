/*
 * Maps a FoodkreisCategory's name to a background drawable and a two-color gradient. Only exact
 * "SILVER" and "GOLD" match, and any other name falls back to bronze.
 */
package raldetec.digital.app.loyalty

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

import raldetec.digital.app.loyalty.ui.foodkreis.FoodkreisCategory

@get:DrawableRes
val FoodkreisCategory.trinkgutBackgroundImage: Int
  get() = when (name) {
    "SILVER" -> R.drawable.bg_silber_img
    "GOLD" -> R.drawable.bg_gold_img
    else -> R.drawable.bg_bronze_img
  }

/**
 * The darker color comes first in each pair.
 */
val FoodkreisCategory.trinkgutGradientColorList: List<Color>
  get() = when (name) {
    "SILVER" -> listOf(Color(0xFFAAAAAA), Color(0xFFF5F5F5))
    "GOLD" -> listOf(Color(0xFFDAB574), Color(0xFFFCEFCE))
    else -> listOf(Color(0xFFE0A886), Color(0xFFF3DDCD))
  }
