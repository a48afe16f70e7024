/*
 * Previews PaybackUnlinkedCard in Android Studio at a 200 dp width. Unlike the linked card
 * preview, which needs an AccountBalanceResponse, it takes no data.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun PaybackUnlinkedCardPreview() {
    PaybackUnlinkedCard(Modifier.width(200.dp))
}
