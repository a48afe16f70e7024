/*
 * Draws a full-screen fallback for the benefits page when it is empty, failed to load or teasing a
 * login. BenefitsFallbackScreen applies the primary theme, picks a test tag and background, and
 * passes its flags to PageContent. PageContent picks the image, title, subtitle, icon and button
 * for the page state, then draws either a plain InfoCard or one inside the secondary theme. The
 * three previews show one page state each.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut

import raldetec.digital.app.benefits.PageContentState
import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.InfoCard
import raldetec.digital.app.compose.widget.InfoCardButtonData
import raldetec.digital.app.compose.widget.infoCardIcon
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.styles.RaldetecButtonStyle

@ExperimentalMaterialApi
@Preview
@Composable
fun BenefitScreenWithEmpty() {
    // The image flag follows isRaldetec(), so the preview shows the image only when that check is
    // true.
    BenefitsFallbackScreen(onButtonClicked = { }, showImage = isRaldetec(), pageState = PageState.EMPTY, isGenuss = true)
}

@ExperimentalMaterialApi
@Preview
@Composable
fun BenefitScreenWithError() {
    BenefitsFallbackScreen(onButtonClicked = { }, showImage = isRaldetec(), pageState = PageState.ERROR, isGenuss = true)
}

@ExperimentalMaterialApi
@Preview
@Composable
fun BenefitScreenWithLoginTease() {
    // Only this preview passes useInfoCard, but it passes the same isRaldetec() value that
    // BenefitsFallbackScreen uses as its default.
    BenefitsFallbackScreen(onButtonClicked = { }, showImage = isRaldetec(), useInfoCard = isRaldetec(), pageState = PageState.LOGINTEASER, isGenuss = true)
}

/**
 * useInfoCard defaults to isRaldetec() and decides which InfoCard branch PageContent draws.
 */
@ExperimentalMaterialApi
@Composable
fun BenefitsFallbackScreen(
    modifier: Modifier = Modifier,
    useInfoCard: Boolean = isRaldetec(),
    onButtonClicked: () -> Unit,
    buttonEnabled: Boolean = true,
    showImage: Boolean = true,
    pageState: PageState,
    isGenuss: Boolean
) {

    Theme(theme = ThemeData.Primary()) {
        // LOGINTEASER and any other state get an empty test tag, so tests can find only EMPTY and
        // ERROR screens by tag.
        val testTag = when (pageState) {
            PageState.EMPTY -> "screen_benefits_empty"
            PageState.ERROR -> "screen_benefits_error"
            else -> ""
        }
        // Raldetec lets whatever lies behind show through, while other builds fill the screen with
        // the theme's lighter grey.
        val background = if (isRaldetec()) {
            Color.Transparent
        } else {
            localColors().greyLighter
        }

        Box(
            modifier = modifier
                .testTag(testTag)
                .fillMaxSize()
                .background(background),
            contentAlignment = Alignment.TopStart
        ) {
            PageContent(
                modifier = Modifier.padding(24.dp),
                imageModifier = Modifier.align(if (isRaldetec() && pageState != PageState.LOGINTEASER) Alignment.TopCenter else Alignment.Center),
                showImage = showImage,
                buttonEnabled = buttonEnabled,
                useInfoCard = useInfoCard,
                onButtonClicked = onButtonClicked,
                pageState = pageState,
                isGenuss = isGenuss
            )
        }
    }
}

@Composable
fun PageContent(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    showImage: Boolean,
    buttonEnabled: Boolean,
    useInfoCard: Boolean = true,
    onButtonClicked: () -> Unit,
    pageState: PageState,
    isGenuss: Boolean
) {
    // Title and subtitle default to white and button text to the theme's black; only the Trinkgut
    // login teaser below changes all three.
    var titleColorRes = R.color.white
    var subTitleColor = R.color.white
    var buttonTextColor: Color = LocalTheme.current.colors.appBlack
    // Each branch yields a pair of the content variant and the string id that labels the button:
    // Login_Title for the teaser, the reload label otherwise.
    val content = when (pageState) {
        PageState.LOGINTEASER -> {
            if (isTrinkgut()) {
                titleColorRes = R.color.red
                subTitleColor = R.color.red
                buttonTextColor = LocalTheme.current.colors.white
            }
            PageContentState.LOGINTEASER to R.string.Login_Title
        }
        // Picks a random matching content variant once and keeps it across recompositions
        else -> remember {
            // Keeps only variants whose dark flag equals useInfoCard, whose flavor value is
            // "trinkgut" and which are not LOGINTEASER. first() throws if none of them matches.
            PageContentState.entries
                .asSequence()
                .filter { it.dark == useInfoCard }
                .filter { it.flavor.value == "trinkgut" && it.name != "LOGINTEASER" }
                .shuffled()
                .first()
        } to R.string.Offers_EmptyView_Error_Reload

    }
    // isGenuss picks between the Genuss messages and the generic offer messages; the login teaser
    // has no subtitle.
    val textSubTitle = when (pageState) {
        PageState.EMPTY -> {
            stringResource(
                id = if (isGenuss) {
                    R.string.Benefits_Genuss_EmptyView_EmptyList_Variant2_Message
                } else {
                    R.string.Offers_EmptyView_EmptyList_Description
                }
            )
        }
        PageState.ERROR -> {
            stringResource(
                id = if (isGenuss) {
                    R.string.Benefits_Genuss_EmptyView_Error_Variant1_Message
                } else {
                    R.string.Offers_EmptyView_Error_Description
                }
            )
        }
        else -> null
    }
    // Only the login teaser always gets an icon; ERROR gets one on Raldetec alone, and EMPTY never
    // gets one.
    val iconRes = when (pageState) {
        PageState.EMPTY -> {
            null
        }
        PageState.ERROR -> {
            // On Raldetec the icon comes from the Raldetec app's own R class, not this module's.
            if (isRaldetec()) de.raldetec.app.R.drawable.ic_exclamation else null
        }
        else -> R.drawable.img_dark_gutscheine
    }
    // The image and its content scale both come from the chosen variant; the empty content
    // description leaves the image without a spoken label.
    if (showImage) {
        Image(
            modifier = imageModifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(bottom = 84.dp),
            painter = painterResource(id = content.first.image),
            contentDescription = "",
            contentScale = content.first.contentScale
        )
    }
    // The sign-up layout enlarges the icon from 40dp to 64dp, adds the sign-up caption as overline
    // and drops the subtitle.
    val showSignUp = pageState == PageState.LOGINTEASER
    // This branch keeps the primary theme and the card's own colours and button style. The other
    // branch switches to the secondary theme and applies the colours chosen above.
    if (useInfoCard) {
        InfoCard(
            modifier = modifier,
            titleText = stringResource(id = content.first.title),
            subtitleText = if (pageState != PageState.LOGINTEASER) {
                textSubTitle
            } else {
                null
            },
            icon = iconRes?.let { infoCardIcon(iconRes = iconRes, size = if (showSignUp) 64.dp else 40.dp) },
            overlineText = if (showSignUp) stringResource(id = R.string.Menu_Item_Signup_Caption) else null,
            primaryButton = if (pageState == PageState.EMPTY) {
                null
            } else {
                InfoCardButtonData(
                    textId = content.second,
                    enabled = buttonEnabled,
                    onClick = onButtonClicked
                )
            }
        )
    } else {
        // Inside the secondary theme the card receives the title and subtitle colours set in the
        // LOGINTEASER branch, which are white unless the app is Trinkgut.
        Theme(theme = ThemeData.Secondary()) {
            InfoCard(
                modifier = modifier,
                titleColor = colorResource(titleColorRes),
                subtitleColor = colorResource(subTitleColor),
                titleText = stringResource(id = content.first.title),
                subtitleText = if (showSignUp) null else textSubTitle,
                icon = iconRes?.let { infoCardIcon(iconRes = iconRes, size = if (showSignUp) 64.dp else 40.dp) },
                overlineText = if (showSignUp) stringResource(id = R.string.Menu_Item_Signup_Caption) else null,
                primaryButton = if (pageState == PageState.EMPTY) {
                    null
                } else {
                    InfoCardButtonData(
                        textId = content.second,
                        enabled = buttonEnabled,
                        onClick = onButtonClicked,
                        buttonStyle = if (pageState == PageState.LOGINTEASER && isTrinkgut()) {
                            RaldetecButtonStyle.SECONDARY_TINY
                        } else {
                            RaldetecButtonStyle.PRIMARY_TINY
                        }
                    )
                }
            )
        }
    }
}
