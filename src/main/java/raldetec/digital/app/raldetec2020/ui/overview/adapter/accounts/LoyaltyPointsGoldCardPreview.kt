/*
 * Previews GenussPointsCard for a gold-status DbUser with 1234 points at 200 dp. It uses the same
 * width and card as the bronze and silver previews, so the gold variant can be compared with them.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.User

@Preview(showBackground = true)
@Composable
internal fun LoyaltyPointsGoldCardPreview() {
    val modifier = Modifier
        .width(width = 200.dp)
    val dbUser = DbUser.Builder(User.Status.GOLD)
        .apply { points = 1234 }
        .build()
    GenussPointsCard(modifier, dbUser)
}
