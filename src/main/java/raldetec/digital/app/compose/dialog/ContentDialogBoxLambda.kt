/*
 * Draws a full-width light-gray Box that is 100 dp tall, with no children, state or inputs.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object ContentDialogBoxLambda {
    @Composable
    fun renderBox() {
        // Without the fixed height, an empty Box would measure to zero height and show nothing.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(100.dp)
                .background(Color.LightGray)
        )
    }
}
