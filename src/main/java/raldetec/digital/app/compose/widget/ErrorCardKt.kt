/*
 * Draws an error card from the active theme: a rounded, elevated card with a gradient background
 * holds a padded column of optional parts. The column shows a title, a message, a button and an
 * error-code line, and each part appears only when its input calls for it. Colors and text styles
 * come from LocalTheme, so ErrorCard must be called inside a Theme block, as each preview does.
 * The three previews show the card under the primary and secondary themes, once with a button and
 * no code line.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import de.raldetec.extensions.gradientBackground
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * Empty titleText or messageText skips that Text, a null buttonData skips the button, and
 * showErrorCode alone decides the code line, so the defaults still print "Error: 0".
 */
@Composable
fun ErrorCard(
    titleText: String,
    messageText: String,
    errorCode: Int = 0,
    showErrorCode: Boolean = true,
    buttonData: InfoCardButtonData? = null
) {
    // The 16.dp pads the whole content, and half of it (8.dp) pads above and below the message.
    val innerPadding = 16.dp
    val combinedShapes = RoundedCornerShape(16.dp)

    Card(
        shape = combinedShapes,
        backgroundColor = LocalTheme.current.colors.transparentGradientEnd,
        elevation = 8.dp
    ) {
        // The gradient runs from backgroundGradientEnd to backgroundGradientStart in that order
        // and is painted on the Box, on top of the Card's own transparentGradientEnd background.
        Box(
            Modifier
                .gradientBackground(
                    listOf(
                        LocalTheme.current.colors.backgroundGradientEnd,
                        LocalTheme.current.colors.backgroundGradientStart
                    ),
                    225f
                ),
            contentAlignment = Alignment.TopStart
        ) {

            ConstraintLayout(
                Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
            ) {
                // SpaceAround shares the free height around whichever children are present, so
                // leaving parts out spreads the rest out rather than leaving gaps.
                Column(
                    Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    if (titleText.isNotEmpty()) {
                        // The title overrides the column's centering and sits at the start edge.
                        Text(
                            modifier = Modifier.align(Alignment.Start),
                            text = titleText,
                            style = LocalTheme.current.textStyles.h3
                        )
                    }

                    if (messageText.isNotEmpty()) {
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(vertical = innerPadding.div(2)),
                            text = messageText,
                            style = LocalTheme.current.textStyles.caption1
                        )
                    }

                    buttonData?.let {
                        // The label is resolved from textId at composition, and the button's
                        // onClick is passed on unchanged.
                        RaldetecButton(
                            modifier = Modifier.align(Alignment.CenterHorizontally),
                            style = it.buttonStyle,
                            text = stringResource(id = it.textId),
                            onClick = it.onClick
                        )
                    }

                    // With errorCode = 400 this reads "Error: 400".
                    if (showErrorCode) Text(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        text = "Error: $errorCode",
                        style = LocalTheme.current.textStyles.footnote1
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun ErrorCardPreview() {
    // Primary theme, with the default showErrorCode, so the code line shows.
    Theme(ThemeData.Primary()) {
        ErrorCard(
            titleText = "Sample Title",
            messageText = "Es ist ein Fehler aufgetreten. Wir bitten um Entschuldigung. Bitte versuchen Sie es erneut.",
            errorCode = 400
        )
    }
}

@Preview
@Composable
fun ErrorCardPreviewOnWhite() {
    // The same content under the secondary theme, for comparing colors.
    Theme(ThemeData.Secondary()) {
        ErrorCard(
            titleText = "Sample Title",
            messageText = "Es ist ein Fehler aufgetreten. Wir bitten um Entschuldigung. Bitte versuchen Sie es erneut.",
            errorCode = 400
        )
    }
}

@Preview
@Composable
fun ErrorCardPreviewWithButton() {
    Theme(ThemeData.Secondary()) {
        // showErrorCode = false hides the code line, and the trailing empty lambda is the button's
        // onClick, so tapping does nothing.
        ErrorCard(
            titleText = "Sample Title",
            messageText = "Es ist ein Fehler aufgetreten. Wir bitten um Entschuldigung. Bitte versuchen Sie es erneut.",
            errorCode = 400,
            showErrorCode = false,
            buttonData = InfoCardButtonData(
                buttonStyle = RaldetecButtonStyle.PRIMARY,
                textId = android.R.string.ok
            ) {

            }
        )
    }
}
