/*
 * Draws a full-width error bar with an icon, a message, an optional subtext and an optional action
 * button, placed with ConstraintLayout. The flags hasButton and hasSubtext decide which optional
 * parts are composed. They are also passed to MessageConstraints, so the message attaches either
 * to those parts or to the parent edges. Each child gets its constraints from a separate
 * constraint object: IconConstraints and ButtonConstraints are shared singletons, while the
 * message and subtext constraints are remembered instances built from the layout references.
 */
package raldetec.digital.app.benefits.detail.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout

import raldetec.digital.app.benefits.R
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.dp
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun ErrorSnackbar(
    modifier: Modifier = Modifier,
    errorMessage: String,
    subtext: String? = null,
    buttonText: String? = null,
    onButtonClick: (() -> Unit)? = null,
    icon: Painter = painterResource(R.drawable.ic_attention),
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(localColors().snackBarColor)
            .padding(8.dp())
    ) {
        //region Creating of layout references
        val (iconRef, messageRef, subtextRef, buttonRef) = createRefs()
        //endregion

        val hasButton = !buttonText.isNullOrEmpty() && onButtonClick != null
        val hasSubtext = !subtext.isNullOrEmpty()

        //region Composables' configuration
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier
                .constrainAs(iconRef, IconConstraints)
                .padding(start = 8.dp(), end = 24.dp()),
            tint = localColors().white
        )

        // The remember keys match the constructor arguments, so a new constraint object is built
        // only when visibility or references change. For example, going from buttonText = null to
        // a real text makes the message end at the button instead of the parent.
        val messageConstraints = remember(iconRef, hasButton, buttonRef, hasSubtext, subtextRef) {
            MessageConstraints(iconRef, hasButton, buttonRef, hasSubtext, subtextRef)
        }
        Text(
            text = errorMessage,
            modifier = Modifier
                .constrainAs(messageRef, messageConstraints)
                .padding(end = 16.dp()),
            color = localColors().white,
            style = localTextStyles().footnote1
        )

        // This repeats the hasSubtext condition; if the two ever differ, the message would link
        // its bottom to a subtext that is never placed.
        if (!subtext.isNullOrEmpty()) {
            val subtextConstraints = remember(iconRef, messageRef) {
                SubtextConstraints(iconRef, messageRef)
            }
            Text(
                text = subtext,
                modifier = Modifier
                    .constrainAs(subtextRef, subtextConstraints)
                    .padding(top = 4.dp()),
                color = localColors().white,
                style = localTextStyles().footnote2
            )
        }

        // This must stay equal to hasButton, so that the message only ends at buttonRef when the
        // button is actually composed.
        if (!buttonText.isNullOrEmpty() && onButtonClick != null) {
            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY_MEDIUM,
                modifier = Modifier
                    .constrainAs(buttonRef, ButtonConstraints)
                    .padding(start = 16.dp()),
                text = buttonText,
                onClick = onButtonClick
            )
        }
        //endregion
    }
}

//region Preview
@Composable
@Preview
fun ErrorSnackbarPreview() {
    // Shows every optional part at once in the primary theme, so the widest layout case can be
    // checked.
    Theme(ThemeData.Primary()) {
        ErrorSnackbar(
            errorMessage = "Ups, ein Fehler ist aufgetreten...",
            subtext = "Bitte versuchen Sie es erneut.",
            buttonText = "Erneut versuchen",
            onButtonClick = {},
        )
    }
}
//endregion
