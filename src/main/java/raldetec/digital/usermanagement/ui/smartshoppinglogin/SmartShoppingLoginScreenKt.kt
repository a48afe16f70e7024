/*
 * Shows a login screen that switches on a view state and renders one of four bodies inside a card:
 * a loading spinner, an error with a retry button, a success view with an Aztec code and a
 * countdown, or a timeout with a retry button. The top composable calls the tracking and loading
 * callbacks once, then hands the current state to one sub-composable. The error and timeout
 * buttons receive the same onLoadData callback, so a retry takes the same path as the first load.
 * The success view reads its countdown from state, so each new value recomposes the screen with
 * the updated remaining time.
 */
package raldetec.digital.usermanagement.ui.smartshoppinglogin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import raldetec.digital.app.compose.widget.AztecCode
import raldetec.digital.app.compose.widget.ContentTemplate
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.usermanagement.R
import raldetec.digital.widget.LoadingAnimation
import kotlin.time.Duration

/**
 * Entry point: the caller owns the view state and swaps it as loading progresses, and this
 * function only renders it and reports the first appearance through the two callbacks.
 */
@Composable
fun SmartShoppingLoginScreen(
    viewState: SmartShoppingLoginScreen.ViewState,
    onTrackScreen: () -> Unit,
    onLoadData: () -> Unit,
) {
    // The flag is remembered, so it outlives recompositions but resets if the screen leaves
    // composition and comes back, which makes both callbacks fire again. Without this guard, every
    // recomposition, such as the state moving from Loading to Success, would call onLoadData again
    // and restart loading.
    val isFirstLoad = remember { mutableStateOf(false) }
    if (!isFirstLoad.value) {
        // Tracking runs before loading, and the flag is set only after both calls return.
        onTrackScreen()
        onLoadData()
        isFirstLoad.value = true
    }

    ContentTemplate(
        modifier = Modifier.fillMaxHeight(),
        headlineText = stringResource(R.string.SmartShoppingLogin_Title),
        values = PaddingValues(vertical = 48.dp, horizontal = 24.dp),
        applyImeSpacing = false,
        content = {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                elevation = dimensionResource(id = R.dimen.EmptyState_CardElevation),
                content = {
                    Box(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 48.dp),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // Exactly one branch renders per state. Error and Timeout pass the
                        // screen's own onLoadData, so pressing retry reloads through the same
                        // callback as the first composition.
                        when (viewState) {
                            is SmartShoppingLoginScreen.ViewState.Loading -> {
                                SmartShoppingLoginScreenLoading()
                            }
                            is SmartShoppingLoginScreen.ViewState.Error -> {
                                SmartShoppingLoginScreenError(onLoadData = onLoadData)
                            }
                            is SmartShoppingLoginScreen.ViewState.Success -> {
                                SmartShoppingLoginScreenSuccess(viewState)
                            }
                            is SmartShoppingLoginScreen.ViewState.Timeout -> {
                                SmartShoppingLoginScreenTimeout(onLoadData = onLoadData)
                            }
                        }
                    }
                },
            )
        },
    )
}

@Composable
fun SmartShoppingLoginScreenLoading() {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The spinner centres itself inside the Box, even though the Box's default alignment is
        // TopStart.
        LoadingAnimation(
            modifier = Modifier.align(Alignment.Center),
        )
    }
}

@Composable
fun SmartShoppingLoginScreenError(
    onLoadData: () -> Unit
) {
    // Apart from its string resources, this layout matches the timeout layout: a title, a message
    // padded 16 dp below it, then a centred button.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.SmartShoppingLogin_Error_Title),
            style = localTextStyles().h3,
        )
        Text(
            text = stringResource(R.string.SmartShoppingLogin_Error_Message),
            modifier = Modifier.padding(top = 16.dp),
            style = localTextStyles().body2,
        )
        HeightSpacer(24.dp)
        // The per-child align overrides the Column's Start alignment, so only the button is
        // centred and the texts stay start-aligned.
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.SmartShoppingLogin_Error_Button),
            onClick = onLoadData,
        )
    }
}

@Composable
fun SmartShoppingLoginScreenSuccess(
    viewState: SmartShoppingLoginScreen.ViewState.Success,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The code string is drawn as a 150 dp Aztec symbol in the theme's black and centred
        // horizontally, while the text below stays start-aligned.
        AztecCode(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            content = viewState.code,
            size = 150.dp,
            color = localColors().appBlack,
        )
        HeightSpacer(24.dp)
        // The current countdown value fills the resource's placeholder. With the preview's "0:00",
        // the caption shows that string inside the remaining-time text.
        Text(
            text = stringResource(R.string.SmartShoppingLogin_RemainingTime, viewState.validityCountdown.value),
            style = localTextStyles().caption2,
        )
        HeightSpacer(24.dp)
        Text(
            text = stringResource(R.string.SmartShoppingLogin_ScanInfo),
            style = localTextStyles().body2,
        )
    }
}

@Composable
fun SmartShoppingLoginScreenTimeout(
    onLoadData: () -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.SmartShoppingLogin_Timeout_Title),
            style = localTextStyles().h3,
        )
        Text(
            text = stringResource(R.string.SmartShoppingLogin_Timeout_Message),
            modifier = Modifier.padding(top = 16.dp),
            style = localTextStyles().body2,
        )
        HeightSpacer(24.dp)
        // Same callback as the error retry, so a timed-out code is replaced by loading again.
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.SmartShoppingLogin_Timeout_Button),
            onClick = onLoadData,
        )
    }
}

@Composable
@Preview
fun SmartShoppingLoginScreenLoadingPreview() {
    Theme {
        SmartShoppingLoginScreenLoading()
    }
}

@Composable
@Preview
fun SmartShoppingLoginScreenErrorPreview() {
    Theme {
        SmartShoppingLoginScreenError(onLoadData = {})
    }
}

@Composable
@Preview
fun SmartShoppingLoginScreenTimeoutPreview() {
    Theme {
        SmartShoppingLoginScreenTimeout(onLoadData = {})
    }
}

@Composable
@Preview
fun SmartShoppingLoginScreenPreview() {
    Theme {
        // This preview renders the whole screen, template and card included, rather than only the
        // success body. Its callbacks do nothing, so the first-composition guard runs without side
        // effects.
        SmartShoppingLoginScreen(
            viewState = SmartShoppingLoginScreen.ViewState.Success(
                code = "",
                validityCountdown = remember { mutableStateOf("0:00") },
            ),
            onTrackScreen = { },
            onLoadData = { },
        )
    }
}
