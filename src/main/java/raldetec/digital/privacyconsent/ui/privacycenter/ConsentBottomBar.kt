/*
 * Draws the elevated bottom action bar of the privacy consent screen. It shows a secondary
 * save-selection button and a primary allow-all button, centred side by side. Each button hands
 * its click to the caller's callback, and a preview renders the bar with no-op callbacks.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.privacyconsent.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun ConsentBottomBar(onSave: () -> Unit, onAcceptAll: () -> Unit) {
    Surface(elevation = 16.dp) {
        // Padding comes before background, so the white fill covers only the area inside the 16dp
        // inset, and the outer band shows the Surface colour.
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(16.dp)
                .background(Color.White),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // This button's 8dp end padding plus the next button's 8dp start padding leave a 16dp
            // gap between them; the test tags let UI tests find each button.
            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY,
                modifier = Modifier.padding(end = 8.dp)
                    .testTag("saveSelectionButton"),
                text = stringResource(R.string.PrivacyConsent_Dialog_ActionButton_SaveSelection_Text),
                onClick = { onSave() }
            )
            RaldetecButton(
                style = RaldetecButtonStyle.PRIMARY,
                modifier = Modifier.padding(start = 8.dp)
                    .testTag("AllowAll"),
                text = stringResource(R.string.PrivacyConsent_Dialog_ActionButton_AllowAll_Text),
                onClick = { onAcceptAll() }
            )
        }
    }
}

@Composable
@Preview
fun ConsentBottomBarPreview() {
    ConsentBottomBar({ }, { })
}
