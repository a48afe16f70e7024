package raldetec.digital.app.benefits

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import de.raldetec.util.isTrinkgut

/**
 * Trinkgut gets the dark pencil with a light gray tint, others white; empty description marks it
 * decorative.
 */
internal val shopHeaderEditIcon: @Composable () -> Unit = {
    val pencil = if (isTrinkgut()) {
        painterResource(R.drawable.icon_dark_ic_edit)
    } else {
        painterResource(R.drawable.ic_edit)
    }
    Icon(pencil, "", tint = if (isTrinkgut()) Color.LightGray else Color.White)
}
