/*
 * Shows a loyalty-status intro as a four-page pager with a close icon in the top-start corner. The
 * outer Box stacks the icon above the pager, and both the pager and the icon report dismissal
 * through the one callback the caller passes in.
 */
package raldetec.digital.app.loyalty.ui.intro

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.IntroPager
import raldetec.digital.app.compose.widget.IntroPagerItemData
import raldetec.digital.theme.localColors

/**
 * Builds its content on each composition: string resources are resolved here, so the pages follow
 * the current locale and configuration.
 */
@Composable
fun LoyaltyIntroScreen(onCloseCallback: () -> Unit) {

    // The navigation-bar inset is applied to the whole stack, so both the pager and the close icon
    // stay clear of the system navigation bar.
    Box(modifier = Modifier.navigationBarsPadding(), contentAlignment = Alignment.TopStart) {

        // Each of the four entries pairs a title and a message string with its own background
        // drawable, and their list order is the order in which they are passed to the pager.
        IntroPager(
            items = listOf(
                IntroPagerItemData(
                    title = stringResource(id = R.string.LoyaltyStatusIntro_FirstPage_Title),
                    description = stringResource(id = R.string.LoyaltyStatusIntro_FirstPage_Message),
                    backgroundRes = R.drawable.loyalty_intro_01,
                ),
                IntroPagerItemData(
                    title = stringResource(id = R.string.LoyaltyStatusIntro_SecondPage_Title),
                    description = stringResource(id = R.string.LoyaltyStatusIntro_SecondPage_Message),
                    backgroundRes = R.drawable.loyalty_intro_02,
                ),
                IntroPagerItemData(
                    title = stringResource(id = R.string.LoyaltyStatusIntro_ThirdPage_Title),
                    description = stringResource(id = R.string.LoyaltyStatusIntro_ThirdPage_Message),
                    backgroundRes = R.drawable.loyalty_intro_03,
                ),
                IntroPagerItemData(
                    title = stringResource(id = R.string.LoyaltyStatusIntro_FourthPage_Title),
                    description = stringResource(id = R.string.LoyaltyStatusIntro_FourthPage_Message),
                    backgroundRes = R.drawable.loyalty_intro_04,
                ),
            ),
            primaryButtonText = stringResource(id = R.string.LoyaltyStatusIntro_DismissButton_Title),
            secondaryButtonText = stringResource(id = R.string.LoyaltyStatusIntro_SkipButton_Title),
            onCloseCallback = onCloseCallback,
        )

        // Declared after the pager, so Box draws it on top; the status-bar inset plus 8 dp keeps
        // the icon below the status bar and off the left edge.
        Box(modifier = Modifier
            .statusBarsPadding()
            .padding(start = 8.dp)) {
            // Reuses the pager's callback, so tapping the icon runs the same close action the
            // pager is given.
            IconButton(onClick = onCloseCallback) {
                // Tinting with the theme's onBackground color makes the icon match the current
                // color scheme.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp),
                    colorFilter = ColorFilter.tint(color = localColors().onBackground)
                )
            }
        }
    }
}

@Preview
@Composable
fun LoyaltyIntroScreenPreview() {
    // An empty lambda is enough here, because the preview only renders the layout.
    LoyaltyIntroScreen(onCloseCallback = {})
}
