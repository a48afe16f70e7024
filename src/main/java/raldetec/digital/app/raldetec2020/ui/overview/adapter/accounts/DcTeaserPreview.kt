/*
 * Shows DcTeaser in the Android Studio preview with a background, passing only a modifier that
 * fixes its width at 200 dp.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
fun DcTeaserPreview() {
    DcTeaser(Modifier.width(200.dp))
}
