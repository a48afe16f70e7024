/*
 * Builds a full error screen in Compose with a random illustration and a retry card. ErrorScreen
 * sets up the primary theme, status-bar handling, a collapsing toolbar with a back button and a
 * background box, then hands off to ErrorContent. ErrorContent picks one ErrorState entry for the
 * dark or light variant and draws its optional image above an InfoCard. The card's title comes
 * from that entry, the caller's text becomes the subtitle, and the retry and back callbacks pass
 * straight through.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.statusBarsPadding

import de.raldetec.util.isRaldetec

import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.toolbar.CollapsingToolbar
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors

@Composable
fun ErrorContent(
    modifier: Modifier = Modifier,
    imageModifier: Modifier = Modifier,
    showImage: Boolean,
    @DrawableRes iconRes: Int? = R.drawable.ic_attention,
    text: String? = "",
    dark: Boolean = true,
    onRetryClicked: () -> Unit,
) {

    // Picks a random matching error state once and keeps it across recompositions
    val state = remember {
        // At least one ErrorState entry must match both dark and the fixed flavor value, or
        // first() throws NoSuchElementException. Because remember has no key, changing dark after
        // the first composition keeps the original pick.
        ErrorState.values()
            .toList()
            .filter { it.dark == dark }
            .filter { it.flavor.value == "trinkgut" }
            .shuffled()
            .first()
    }

    // Both the drawable and its content scale come from the randomly chosen state, so the image
    // can vary between screen instances.
    if (showImage) {
        Image(
            painter = painterResource(state.image),
            contentDescription = "",
            contentScale = state.contentScale,
            modifier = imageModifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = dimensionResource(id = R.dimen.TopPadding_Error_Screen))
        )
    }

    // The heading is resolved from the chosen state's string resource, not from the caller; caller
    // text only reaches the subtitle.
    val title = stringResource(id = state.title)

    // A null iconRes leaves icon null, so the card is built without an icon.
    val icon: InfoCardIconData? = iconRes?.let { iconRes ->
        infoCardIcon(iconRes)
    }

    // Only the isRaldetec build gets a raised card. Otherwise it lies flat.
    val elevation = if (isRaldetec()) {
        24.dp
    } else {
        0.dp
    }

    // The dark branch keeps InfoCard's default gradient, while the light branch sets both gradient
    // ends to white, giving a plain white card.
    if (dark) {
        InfoCard(
            modifier = modifier,
            titleText = title,
            subtitleText = text,
            icon = icon,
            primaryButton = InfoCardButtonData(
                onClick = onRetryClicked
            ),
            elevation = elevation,
        )
    } else {
        InfoCard(
            modifier = modifier,
            titleText = title,
            subtitleText = text,
            icon = icon,
            gradientStartColor = R.color.white,
            gradientEndColor = R.color.white,
            primaryButton = InfoCardButtonData(
                onClick = onRetryClicked
            ),
            elevation = elevation,
        )
    }

}

/**
 * dark defaults to isRaldetec(), so callers that omit it get the dark card only in that build.
 */
@ExperimentalMaterialApi
@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    title: String? = "",
    description: String? = "",
    @DrawableRes iconRes: Int = R.drawable.ic_attention,
    @DrawableRes backIconRes: Int = R.drawable.ic_menu_back,
    dark: Boolean = isRaldetec(),
    onBackNavigationClicked: () -> Unit,
    onRetryClicked: () -> Unit,
    showImage: Boolean = true,
) {
    // Everything below runs inside this theme, so the localColors() lookups resolve against the
    // primary theme data.
    Theme(theme = ThemeData.Primary()) {
        HandleStatusBarTransparency()
        // The status-bar padding comes before the background in the chain, so the background fills
        // only the area below the status bar.
        val modifier = modifier
            .statusBarsPadding()
            .background(color = localColors().receiptsOverviewScreenBg)

        CollapsingToolbar(
            title = title.orEmpty(),
            icon = backIconRes,
            textAlign = TextAlign.Start,
            onBackClick = onBackNavigationClicked,
            modifier = modifier,
        ) {
            // In isRaldetec builds the box stays transparent and shows whatever lies behind it;
            // other builds fill it with the lighter grey.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        if (isRaldetec()) {
                            Color.Transparent
                        } else {
                            localColors().greyLighter
                        }
                    ),
            ) {
                // The divider is drawn first inside the box, along its top edge.
                Divider()

                // The content's top padding uses the same dimension resource as the image's top
                // padding. imageModifier relies on this Box's scope to align the image to
                // CenterEnd.
                ErrorContent(
                    modifier = Modifier.padding(
                        start = 24.dp,
                        top = dimensionResource(id = R.dimen.TopPadding_Error_Screen),
                        end = 24.dp,
                        bottom = 24.dp
                    ),
                    imageModifier = Modifier.align(alignment = Alignment.CenterEnd),
                    showImage = showImage,
                    iconRes = iconRes,
                    text = description,
                    dark = dark,
                    onRetryClicked = onRetryClicked,
                )
            }
        }
    }
}

/**
 * The preview passes empty lambdas for both callbacks, so back and retry do nothing here.
 */
@ExperimentalMaterialApi
@Composable
@Preview
fun ErrorScreenPreview() {
    // showImage follows isRaldetec, so the preview shows the image only in that build.
    ErrorScreen(
        title = "Topbar Title",
        description = "Empty screen message",
        iconRes = R.drawable.ic_attention,
        backIconRes = R.drawable.ic_menu_back,
        onBackNavigationClicked = {
        },
        onRetryClicked = {

        },
        showImage = isRaldetec(),
    )
}
