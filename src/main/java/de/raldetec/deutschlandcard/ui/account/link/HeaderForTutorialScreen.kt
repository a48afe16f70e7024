package de.raldetec.deutschlandcard.ui.account.link

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import raldetec.digital.theme.localTextStyles

/**
 * The header of a tutorial-like screen: a headline line above a title line, and below them a
 * description when one is given. Styled by the surrounding theme.
 */
@Composable
fun HeaderForTutorialScreen(
    @StringRes resolveHeadline: Int,
    @StringRes resolveTitle: Int,
    description: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 32.dp)
    ) {
        Text(text = stringResource(id = resolveHeadline), style = localTextStyles().body2)
        Text(text = stringResource(id = resolveTitle), style = localTextStyles().h2)
        if (description.isNotEmpty()) {
            Text(
                text = description,
                modifier = Modifier.padding(top = 16.dp),
                style = localTextStyles().body2
            )
        }
    }
}
