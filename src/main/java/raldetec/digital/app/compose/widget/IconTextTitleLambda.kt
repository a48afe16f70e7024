/*
 * Holds a composable lambda that renders IconText with a bare Modifier, a literal title, the
 * title1 style from localTextStyles and the ic_point drawable.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import raldetec.digital.app.compose.R
import raldetec.digital.theme.localTextStyles

val IconTextTitleLambda: @Composable () -> Unit = {
   IconText(Modifier, title = "title", textstyle = localTextStyles().title1, icon = R.drawable.ic_point)
}
