/*
 * Previews PaybackLinkedCard at 200 dp width with a default-constructed AccountBalanceResponse, so
 * the card shows whatever that response holds when nothing is set.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.app.data.payback.model.AccountBalanceResponse

@Composable
@Preview(showBackground = true)
internal fun PaybackLinkedCardPreview() {
    PaybackLinkedCard(Modifier.width(200.dp), AccountBalanceResponse())
}
