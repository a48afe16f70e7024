/*
 * Collects the app's vector icons in one object; Phone returns Material's filled phone icon.
 */
package raldetec.digital.theme.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Vector icons of the app.
 */
object RaldetecIcons {
    val Phone: ImageVector get() = Icons.Filled.Phone
}
