/*
 * Draws the contact screen's service info string as a Compose Text in the theme's caption2 style,
 * padded 16 dp above and 24 dp at the end, with no start or bottom padding of its own.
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

object ServiceInfoTextComposable {

    @Composable
    fun composeServiceInfo() {
        val serviceInfo = stringResource(R.string.Contact_ServiceInfo)
        val styles = localTextStyles()
        Text(
                text = serviceInfo,
                modifier = Modifier
                        .padding(
                                top = 16.dp,
                                end = 24.dp),
                style = styles.caption2
        )
    }
}
