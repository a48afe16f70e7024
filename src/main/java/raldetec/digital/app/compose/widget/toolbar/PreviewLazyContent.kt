/*
 * Supplies a lazily laid out list of thirty text rows, which gives the toolbar previews content
 * that scrolls.
 */
package raldetec.digital.app.compose.widget.toolbar

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Sample list content for the toolbar previews.
 */
@Composable
fun PreviewLazyContent() {
    LazyColumn {
        // The rows are labelled Item 0 to Item 29, and each spans the full width with 16dp padding
        // on every side.
        items(30) { index ->
            Text(text = "Item $index", modifier = Modifier.fillMaxWidth().padding(16.dp))
        }
    }
}
