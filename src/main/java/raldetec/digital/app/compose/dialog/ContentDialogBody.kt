/*
 * Lays out a dialog body: an optional full-width header row holding only a close button at its
 * start, then a padded column with the caller's content, both on the theme background. In
 * ContentDialog, onClose is the dialog's onDismissRequest, so the button dismisses the dialog.
 */
package raldetec.digital.app.compose.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import raldetec.digital.theme.LocalTheme

class ContentDialogBody(
    private val showHeader: Boolean,
    private val onClose: () -> Unit,
    private val closeDescription: String?,
    private val content: @Composable () -> Unit,
) {

    @Composable
    fun composeBody() {
        if (showHeader) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(LocalTheme.current.colors.background),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                CloseIconContent(onClose, closeDescription).composeCloseIcon()
            }
        }

        Column(
            modifier = Modifier
                .background(LocalTheme.current.colors.background)
                .padding(
                    start = 16.dp,
                    top = if (showHeader) 0.dp else 16.dp,
                    end = 16.dp,
                    bottom = 16.dp,
                )
        ) {
            content()
        }
    }
}
