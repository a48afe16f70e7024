/*
 * Previews GenussPointsCard at 200 dp width for a bronze-status DbUser holding 123 points. The
 * builder's apply block sets points after the status is given, and every other field keeps the
 * builder's defaults.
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
internal fun LoyaltyPointsCardPreview() {
    val modifier = Modifier
        .width(width = 200.dp)
    val dbUser = DbUser.Builder(User.Status.BRONZE)
        .apply { points = 123 }
        .build()
    GenussPointsCard(modifier, dbUser)
}
