/*
 * Holds two composable lambdas as top-level values so the account screen can pass them as slot
 * content: a close icon and the unregister label.
 */
package de.raldetec.deutschlandcard.ui.account

import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import de.raldetec.deutschlandcard.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.colors

@Suppress("UNUSED_PARAMETER")
internal val closeButtonIcon: @Composable () -> Unit = { 
            Image(painter = painterResource(id = R.drawable.ic_close_white), contentDescription = "")
}

/**
 * The text style and colour are read from LocalTheme during composition, so the label follows
 * whatever theme is provided above it.
 */
@Suppress("UNUSED_PARAMETER")
internal val unregisterButtonText: @Composable () -> Unit = { 
            Text(text = stringResource(R.string.DeutschlandCardDetails_Unregister), style = LocalTheme.current.textStyles.footnote1, color = colors(LocalTheme).white)
}
