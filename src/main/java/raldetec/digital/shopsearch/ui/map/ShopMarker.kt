package raldetec.digital.shopsearch.ui.map

import android.location.Location
import androidx.annotation.DrawableRes

data class ShopMarker(
  val location: Location,
  @DrawableRes
  val icon: Int,
  @DrawableRes
  val selectedIcon: Int = icon, // The icon to display when the marker is selected
  val onClick: () -> Unit = {}
)
