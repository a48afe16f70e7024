/*
 * Draws the contact screen's label string as a Compose Text in the theme's h2 style, inset 24 dp
 * from the start and 56 dp from the top.
 */
package de.raldetec.app.ui.contact

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.raldetec.app.R

import raldetec.digital.theme.localTextStyles

object LabelTextComposable {

    @Composable
    fun composeLabel() {
        // stringResource resolves against the current configuration, so the text follows locale
        // changes on recomposition.
        val label = stringResource(R.string.Contact_Label)
        val styles = localTextStyles()
        Text(
                text = label,
                modifier = Modifier
                        .padding(
                                start = 24.dp,
                                top = 56.dp),
                style = styles.h2
        )
    }
}
