/*
 * Draws the Payback points header. A full-width column holds a first row with the close button and
 * the screen title, both in the Payback blue, and an optional second row with the error note. The
 * close button only forwards the tap to onFinishActivity, so what happens on close is up to the
 * caller. The dataUpdateError flag alone decides whether the second row exists; nothing else in
 * the bar depends on it.
 */
package raldetec.digital.app.benefits.paybackpoints.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import raldetec.digital.app.benefits.R
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * Title bar of the Payback points screen with its close button. When the points could not be
 * updated, a line below says that the last known points are shown.
 */
@Composable
fun PaybackPointTopBar(
    modifier: Modifier = Modifier,
    dataUpdateError: Boolean,
    onFinishActivity: () -> Unit,
) {
    // The caller's modifier is applied to the outer column only, and the inner rows build their
    // own modifiers. Padding passed in therefore surrounds the whole bar, error line included.
    Column(modifier = modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // UI tests find and click the close button through this test tag, so renaming the tag
            // breaks those lookups.
            IconButton(onClick = onFinishActivity, modifier = Modifier.testTag("paybackpoints_close")) {
                Icon(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.Button_Close),
                    tint = localColors().paybackBlue,
                )
            }
            // The row uses Start arrangement with no spacing, so the 8dp horizontal padding is all
            // that separates the title from the icon button.
            Text(
                text = stringResource(R.string.PaybackPoints_Details_Title),
                style = localTextStyles().h3,
                color = localColors().paybackBlue,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
        // When the flag is false nothing is composed here and the bar is one row high. When it is
        // true, the bar grows by the error line.
        if (dataUpdateError) {
            // The 24dp side padding indents the note further than the title's 8dp. Its test tag
            // lets tests check whether the note is present.
            Text(
                text = stringResource(R.string.PaybackPoints_Details_UpdateError),
                style = localTextStyles().footnote1,
                color = localColors().error,
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 8.dp)
                    .testTag("paybackpoints_update_error"),
            )
        }
    }
}
