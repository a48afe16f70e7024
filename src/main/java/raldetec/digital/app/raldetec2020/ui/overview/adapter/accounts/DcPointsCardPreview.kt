/*
 * Renders DcPointsCard in the Android Studio preview at a fixed 200 dp width. It uses a
 * bronze-status DbUser built with 9999 dc points, so the card can be checked without live data.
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
internal fun DcPointsCardPreview() {
    val modifier = Modifier
        .width(width = 200.dp)
    val dbUser = DbUser.Builder(User.Status.BRONZE)
        .apply { dcPoints = 9999 }
        .build()
    DcPointsCard(modifier, dbUser)
}
