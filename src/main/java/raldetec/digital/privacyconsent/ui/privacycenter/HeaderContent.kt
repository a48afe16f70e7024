/*
 * Draws the privacy dialog header inside a Surface: a headline, a description, and a privacy link,
 * with 24dp padding and 8dp gaps. elevation defaults to 0dp, so the header is flat unless the
 * caller lifts it. onPrivacyClicked is handed unchanged to PrivacyLinkView.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import raldetec.digital.privacyconsent.R
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun HeaderContent(elevation: Dp = 0.dp, onPrivacyClicked: () -> Unit) {
    // The elevation parameter only affects this Surface, so the caller can raise the header by
    // itself.
    Surface(elevation = elevation) {
        Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(text = stringResource(R.string.PrivacyConsent_Dialog_Headline_Text), style = localTheme.current.textStyles.h2)
            HeightSpacer(height = 8.dp)
            Text(text = stringResource(R.string.PrivacyConsent_Dialog_Description_Text), style = localTheme.current.textStyles.body2)
            HeightSpacer(height = 8.dp)
            // The link comes last in the column, and its click handling is exactly the callback
            // the caller supplied.
            PrivacyLinkView(onPrivacyClicked)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun HeaderContentPreview() {
    // The preview uses the default 0dp elevation and a no-op callback, so tapping the link does
    // nothing here.
    HeaderContent(onPrivacyClicked = {})
}
