/*
 * Previews GenussPointsCard for a silver-status DbUser with 999 points at a 200 dp width. Only the
 * status and the points value differ from the gold and bronze previews in this package.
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
internal fun LoyaltyPointsSilverCardPreview() {
    val modifier = Modifier
        .width(width = 200.dp)
    val dbUser = DbUser.Builder(User.Status.SILVER)
        .apply { points = 999 }
        .build()
    GenussPointsCard(modifier, dbUser)
}
