/*
 * Shows a square-cornered snackbar with a padded, top-start text column. The background colour
 * comes from the caller's theme, while the text style comes from a nested primary theme.
 */
package raldetec.digital.app.compose.snackbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

@Composable
fun ThemeSnackBar(text: String) {
    // This LocalTheme lookup runs outside the nested Theme below, so the snackbar colour follows
    // whatever theme the caller provides.
    Snackbar(shape = RoundedCornerShape(0.dp), backgroundColor = LocalTheme.current.colors.snackBarColor) {
        // LocalTheme lookups inside this block resolve against what Theme provides for
        // ThemeData.Primary().
        Theme(ThemeData.Primary()) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = text,
                    style = LocalTheme.current.textStyles.footnote1,
                )
            }
        }
    }
}
