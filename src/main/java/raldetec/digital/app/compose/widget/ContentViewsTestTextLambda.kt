/*
 * Holds a composable lambda that renders a Text showing the fixed string testContent.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

val ContentViewsTestTextLambda: @Composable () -> Unit = {
   Text("testContent")
}
