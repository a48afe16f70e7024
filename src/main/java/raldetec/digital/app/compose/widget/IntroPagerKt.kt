/*
 * Renders a swipeable intro sequence where each page shows a full-screen cropped background image
 * under a gradient panel holding its title and description. An overlay with progress markers and
 * an optional secondary button is drawn above the pager. The pager and the overlay share one
 * PagerState: HorizontalPager lays out one page per item, and the overlay reads state.currentPage
 * to decide whether to appear. Only the last page carries the primary button, and both buttons
 * call the same close callback. A preview builds four pages from string and drawable resources.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.compose.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

/**
 * The modifier parameter is applied to each page's inner Box, not to the outer Box. The default
 * state starts at page 0; callers can pass their own state to control or observe paging. With an
 * empty list, currentPage 0 is not below -1, so no overlay is drawn. With a single item, page 0 is
 * also the last page, so it shows the primary button and no overlay.
 */
@Composable
@OptIn(ExperimentalPagerApi::class)
fun IntroPager(
    modifier: Modifier = Modifier,
    items: List<IntroPagerItemData>,
    primaryButtonText: String,
    secondaryButtonText: String? = null,
    state: PagerState = rememberPagerState(initialPage = 0),
    onCloseCallback: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        HorizontalPager(
            count = items.size,
            state = state
        ) { page ->
            val data = items.get(page)

             Box(
                 modifier = modifier.fillMaxSize(),
                 contentAlignment = Alignment.BottomCenter
             ) {

                Image(
                    painter = painterResource(id = data.backgroundRes),
                    contentDescription = data.title,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )

                 Theme(ThemeData.Primary()) {
                     Column(
                         modifier = Modifier
                             .gradientBackground(
                                 colors = listOf(
                                     localTheme.current.colors.backgroundGradientStart,
                                     localTheme.current.colors.backgroundGradientEnd),
                                 angle = 225f
                             )
                             .align(Alignment.BottomCenter)
                             .padding(start = 24.dp, top = 32.dp, end = 24.dp, bottom = 40.dp),
                         verticalArrangement = Arrangement.Top,
                         horizontalAlignment = Alignment.Start,
                     ) {
                         Text(
                             text = data.title,
                             style = localTextStyles().h2
                         )
                         HeightSpacer(height = 16.dp)
                         Text(
                             text = data.description,
                             style = localTextStyles().body2
                         )
                         // Pages before the last reserve 96dp of empty space, where the overlay's
                         // markers and optional link button are drawn above the panel. The last
                         // page uses a shorter 48dp gap and then its own primary button. With four
                         // items, pages 0 to 2 take the spacer branch and page 3 shows the button.
                         if(page < items.size - 1) {
                             HeightSpacer(height = 96.dp)
                         } else {
                             HeightSpacer(height = 48.dp)
                             RaldetecButton(
                                 style = RaldetecButtonStyle.PRIMARY,
                                 modifier = Modifier.align(Alignment.CenterHorizontally),
                                 text = primaryButtonText,
                                 onClick = onCloseCallback
                             )
                         }
                     }
                 }
            }
        }


        // The overlay is hidden while the last page is current, because that page shows its own
        // button. With four items it appears only for currentPage 0, 1 and 2.
        if(state.currentPage < items.size - 1) {
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every index except the last gets a DotIndicator, highlighted when it matches
                    // the current page. The last index gets a tinted check icon instead, so four
                    // items produce three dots followed by a check. Because the overlay is hidden
                    // on the last page, the check never marks the current page.
                    for(i in items.indices) {
                        if(i < items.size - 1) {
                            DotIndicator(i == state.currentPage)
                        } else {
                            Image(
                                painter = painterResource(id = R.drawable.ic_ok_transparent),
                                contentDescription = null,
                                colorFilter = ColorFilter.tint(color = localColors().loyaltyIntroCheckColor)
                            )
                        }
                    }
                }

                // When secondaryButtonText is null, the link button and its spacer are left out.
                // When present, the link calls the same onCloseCallback as the primary button, so
                // it ends the intro from any earlier page.
                if(secondaryButtonText != null) {
                    HeightSpacer(height = 24.dp)

                    RaldetecButton(
                        style = RaldetecButtonStyle.PRIMARY_LINK,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = secondaryButtonText,
                        onClick = onCloseCallback
                    )
                }
            }
        }
    }
}

/**
 * Preview with four resource-backed pages and literal button texts, using an empty callback so the
 * buttons do nothing.
 */
@Composable
@Preview
fun IntroPagerPreview() {
    IntroPager(
        items = listOf(
            IntroPagerItemData(
                title = stringResource(id = R.string.LoyaltyStatusIntro_FirstPage_Title),
                description = stringResource(id = R.string.LoyaltyStatusIntro_FirstPage_Message),
                backgroundRes = R.drawable.loyalty_intro_01
            ),
            IntroPagerItemData(
                title = stringResource(id = R.string.LoyaltyStatusIntro_SecondPage_Title),
                description = stringResource(id = R.string.LoyaltyStatusIntro_SecondPage_Message),
                backgroundRes = R.drawable.loyalty_intro_02
            ),
            IntroPagerItemData(
                title = stringResource(id = R.string.LoyaltyStatusIntro_ThirdPage_Title),
                description = stringResource(id = R.string.LoyaltyStatusIntro_ThirdPage_Message),
                backgroundRes = R.drawable.loyalty_intro_03
            ),
            IntroPagerItemData(
                title = stringResource(id = R.string.LoyaltyStatusIntro_FourthPage_Title),
                description = stringResource(id = R.string.LoyaltyStatusIntro_FourthPage_Message),
                backgroundRes = R.drawable.loyalty_intro_04
            ),
        ),
        primaryButtonText = "Los geht's!",
        secondaryButtonText = "\u00dcberspringen",
        onCloseCallback = {}
    )
}
