/*
 * Draws one consent category as a row with a localized title and a switch, followed by its
 * description, all spaced vertically. The switch shows the category's allowed flag and reports
 * each toggle through onClick; it keeps no state of its own, so the caller must supply an updated
 * category for the switch to move. createTestTag gives the switch a tag chosen by category id.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import raldetec.digital.privacyconsent.R
import raldetec.digital.privacyconsent.data.PrivacyConsentCategory
import raldetec.digital.privacyconsent.data.adjustPrivacyConsentCategory
import raldetec.digital.privacyconsent.data.atiPrivacyConsentCategory
import raldetec.digital.theme.raldetecSwitchColors
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun ConsentListItem(privacyConsentCategory: PrivacyConsentCategory, onClick: (Boolean) -> Unit) {
    // Vertical spacing is 24dp above the row, 8dp between the row and the description, and 24dp
    // below.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        HeightSpacer(height = 24.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = privacyConsentCategory.title),
                style = localTheme.current.textStyles.title1
            )
            val colors = raldetecSwitchColors()
            // checked comes only from privacyConsentCategory.allowed, so calling onClick by itself
            // does not flip the switch. Recomposing with a category whose allowed value has
            // changed does.
            Switch(
                checked = privacyConsentCategory.allowed,
                onCheckedChange = { onClick(it) },
                modifier = Modifier
                    .height(24.dp)
                    .testTag(createTestTag(privacyConsentCategory)),
                enabled = !privacyConsentCategory.needed,
                colors = colors
            )
        }
        HeightSpacer(height = 8.dp)
        Text(
            text = stringResource(id = privacyConsentCategory.description),
            style = localTheme.current.textStyles.caption2
        )
        HeightSpacer(height = 24.dp)
    }
}

@Preview(showBackground = true)
@Composable
fun ConsentListItemPreview() {
    // The preview stores toggles here, but the category passed in is built with allowed = false
    // each time, so the previewed switch stays off.
    val checkedState = remember { mutableStateOf(value = false) }
    ConsentListItem(
        privacyConsentCategory = PrivacyConsentCategory(
            0,
            false,
            false,
            R.string.PrivacyConsent_Dialog_Category1_Title,
            R.string.PrivacyConsent_Dialog_Category1_Description
        ),
        onClick = { checkedState.value = it },
    )
}

/**
 * The category id is compared with the ids of the two named categories in order. Any id that
 * matches neither, for example one not in the data set, falls through to the
 * essential-technologies tag.
 */
fun createTestTag(privacyConsentCategory: PrivacyConsentCategory): String {
    return when (privacyConsentCategory.id) {
        atiPrivacyConsentCategory.id -> "switch_ATInternet"
        adjustPrivacyConsentCategory.id -> "switch_Adjust"
        else -> "switch_EssentialTechnologies"
    }
}
