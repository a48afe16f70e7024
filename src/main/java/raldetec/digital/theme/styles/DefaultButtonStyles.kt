/*
 * Supplies the theme's default button styles and renders a themed Material button from a style
 * choice. ThemeButton maps a RaldetecButtonStyle to a ButtonStyle, mostly by copying the primary
 * or secondary style read through LocalTheme. It then lays out an optional leading icon and the
 * text inside a ConstraintLayout, with a loading animation centred on top. The text is shrunk in
 * 10% steps over repeated layout passes, its drawing is held back until it fits, and the fitted
 * style is reported to the caller. Because styles are fetched through
 * LocalTheme.current.buttonStyles, the theme's ButtonStyles instance decides their values, which
 * need not be this one.
 */
package raldetec.digital.theme.styles

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.ButtonAnimation
import raldetec.digital.theme.common.drawColoredShadow
import raldetec.digital.theme.dp

/**
 * Open so a theme can subclass it and override single styles; the full-size style functions build
 * plain ButtonStyle values, and the tiny ones delegate to them.
 */
open class DefaultButtonStyles : ButtonStyles {
    // Shrinks the font by 10% on every height overflow; the text is only drawn once it fits.
    private fun shrinkFontOnOverflow(
        textStyleState: MutableState<TextStyle>,
        readyToDrawState: MutableState<Boolean>,
        textLayoutResult: TextLayoutResult
    ) {
        // Each overflowing pass writes a new style, which triggers another layout; 20sp becomes
        // 18sp, then 16.2sp, and so on until a pass fits.
        if (textLayoutResult.didOverflowHeight) {
            textStyleState.value = textStyleState.value.copy(
                fontSize = textStyleState.value.fontSize * 0.9
            )
        } else {
            // Only a pass that fits sets the flag, and nothing here sets it back to false, so a
            // fresh false flag only comes from the remember keys changing.
            readyToDrawState.value = true
        }
    }

    @Composable
    override fun ThemeButton(
        buttonStyle: RaldetecButtonStyle,
        modifier: Modifier,
        text: String,
        onTextLayout: (TextStyle) -> Unit,
        enabled: Boolean,
        leadingIcon: @Composable () -> Unit,
        isLoading: Boolean,
        onClick: () -> Unit
    ) {

        val buttonStyles = LocalTheme.current.buttonStyles

        // Both base styles are built with an empty Modifier so each branch can put the caller's
        // modifier first and append the style's own chain after it.
        val primary = buttonStyles.primary(Modifier)
        val secondary = LocalTheme.current.buttonStyles.secondary(Modifier)

        val style = when (buttonStyle) {
            // PRIMARY_LINK and PAYBACK pass the caller's modifier straight to their style
            // functions instead of copying a base style.
            RaldetecButtonStyle.PRIMARY_LINK -> LocalTheme.current.buttonStyles.primaryLink(modifier)
            RaldetecButtonStyle.PRIMARY -> {
                if (enabled) {
                    primary.copy(
                        modifier = modifier.drawColoredShadow(primary.backgroundColor).then(primary.modifier)
                    )
                } else {
                    // Disabled primary drops the coloured shadow and greys the text; the
                    // background falls back to Button's disabled colour, since buttonColors below
                    // sets only backgroundColor.
                    primary.copy(
                        textColor = LocalTheme.current.colors.greyMedium,
                        modifier = modifier.then(primary.modifier)
                    )
                }
            }
            RaldetecButtonStyle.PRIMARY_TINY -> {
                if (enabled) {
                    // height(32) comes before primary.modifier, so that chain's height(48) is
                    // measured inside a 32dp constraint and the button ends up 32dp high.
                    primary.copy(
                        textStyle = LocalTheme.current.textStyles.caption1,
                        modifier = modifier.drawColoredShadow(primary.backgroundColor)
                            .height(dp(32))
                            .then(primary.modifier),
                        contentPaddingValues = PaddingValues(horizontal = dp(12.0), vertical = dp(6))
                    )
                } else {
                    primary.copy(
                        textStyle = LocalTheme.current.textStyles.caption1,
                        textColor = LocalTheme.current.colors.appBlack,
                        modifier = modifier
                            .height(dp(32))
                            .then(primary.modifier),
                        contentPaddingValues = PaddingValues(horizontal = dp(12.0), vertical = dp(6))
                    )
                }
            }
            RaldetecButtonStyle.PRIMARY_NANO -> {
                // Only the shadow depends on enabled here; unlike PRIMARY and PRIMARY_TINY, the
                // text colour stays the primary one when disabled.
                val baseModifier = if (enabled) {
                    modifier.drawColoredShadow(primary.backgroundColor)
                } else {
                    modifier
                }
                primary.copy(
                    textStyle = LocalTheme.current.textStyles.footnote3,
                    modifier = baseModifier
                        .height(dp(24))
                        .then(primary.modifier),
                    contentPaddingValues = PaddingValues(horizontal = dp(4), vertical = dp(4))
                )
            }
            RaldetecButtonStyle.SECONDARY -> {
                secondary.copy(
                    modifier = modifier.then(secondary.modifier)
                )
            }
            RaldetecButtonStyle.SECONDARY_TINY -> {
                // As in PRIMARY_TINY, the 32dp height placed ahead of the base chain overrides the
                // secondary style's 48dp.
                secondary.copy(
                    textStyle = LocalTheme.current.textStyles.caption1,
                    modifier = modifier
                        .defaultMinSize(minWidth = dp(64))
                        .height(dp(32))
                        .then(secondary.modifier),
                    contentPaddingValues = PaddingValues(horizontal = dp(12.0), vertical = dp(6))
                )
            }
            RaldetecButtonStyle.SECONDARY_MEDIUM -> {
                secondary.copy(
                    textStyle = LocalTheme.current.textStyles.caption1,
                    modifier = modifier
                        .defaultMinSize(minWidth = 96.dp)
                        .height(40.dp)
                        .then(secondary.modifier),
                    contentPaddingValues = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
                )
            }
            RaldetecButtonStyle.PAYBACK -> LocalTheme.current.buttonStyles.payback(modifier)
        }
        // Keyed on the style and text, so the shrunk size persists across recompositions until
        // either of them changes.
        val textStyleState = remember(style.textStyle, text) { mutableStateOf(style.textStyle) }
        val readyToDrawState = remember(style.textStyle, text) { mutableStateOf(false) }
        // Remembered so the same lambda instance is passed to Text on every recomposition while
        // onTextLayout stays the same. Both states it captures are remembered too. Once the text
        // fits, onTextLayout receives the style it is drawn with.
        val handleTextLayout = remember(textStyleState, readyToDrawState, onTextLayout) {
            { result: TextLayoutResult ->
                shrinkFontOnOverflow(textStyleState, readyToDrawState, result)
                // The callback fires on every layout pass that fits, not only the first, so it may
                // receive the same style more than once.
                if (readyToDrawState.value) onTextLayout(textStyleState.value)
            }
        }
        // This local shadows the parameter, so Button below gets the style's modifier, which
        // already contains the caller's, with a 120dp minimum width appended after it.
        val modifier = style.modifier
            .defaultMinSize(minWidth = dp(120))

        val buttonColors = ButtonDefaults.buttonColors(
            backgroundColor = style.backgroundColor
        )
        // Button's own padding is cut to 2dp at the bottom; the style's padding is applied to the
        // inner Row instead, so it surrounds only the icon and text.
        Button(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled,
            elevation = style.elevation,
            colors = buttonColors,
            contentPadding = PaddingValues(bottom = dp(2))
        ) {
            // The ConstraintLayout wraps the Row, so the animation filled to its constraints
            // covers the content area.
            ConstraintLayout {
                val (contentRef, loaderRef) = createRefs()

                Row(
                    modifier = Modifier
                        .alpha(
                            if (isLoading) {
                                0f
                            } else {
                                1f
                            }
                        )
                        .padding(style.contentPaddingValues)
                        .constrainAs(contentRef) {
                            centerTo(parent)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    leadingIcon()
                    Text(
                        text = text,
                        modifier = Modifier.drawWithContent {
                            // Layout still runs while the flag is false, so overflow is detected,
                            // but the intermediate shrink steps are never painted.
                            if (readyToDrawState.value) drawContent()
                        },
                        color = style.textColor,
                        textAlign = TextAlign.Center,
                        onTextLayout = handleTextLayout,
                        style = textStyleState.value
                    )
                }
                // The animation is composed only while loading and is centred in the same parent
                // as the content.
                if (isLoading) {
                    ButtonAnimation(
                        Modifier
                            .constrainAs(loaderRef) {
                                centerTo(parent)
                                width = Dimension.fillToConstraints
                                height = Dimension.fillToConstraints
                            }
                    )
                }
            }
        }
    }

    /**
     * Same text style, text colour, elevation and size as primary; only the background colour
     * differs.
     */
    @Composable
    override fun payback(modifier: Modifier) = ButtonStyle(
        textStyle = LocalTheme.current.textStyles.title1,
        textColor = LocalTheme.current.colors.white,
        backgroundColor = LocalTheme.current.colors.paybackBlue,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 2.dp,
            pressedElevation = 0.dp
        ),
        modifier = modifier.height(dp(48)).defaultMinSize(minWidth = dp(112))
    )

    @Composable
    override fun primary(modifier: Modifier) = ButtonStyle(
        textStyle = LocalTheme.current.textStyles.title1,
        textColor = LocalTheme.current.colors.white,
        backgroundColor = LocalTheme.current.colors.appPrimary,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 2.dp,
            pressedElevation = 0.dp
        ),
        modifier = modifier.height(dp(48)).defaultMinSize(minWidth = dp(112))
    )

    /**
     * A null elevation leaves the link without a raised shadow, the transparent background leaves
     * only the text visible, and the caller's modifier is used as is, with no height or minimum
     * width.
     */
    @Composable
    override fun primaryLink(modifier: Modifier) = ButtonStyle(
        textStyle = LocalTheme.current.textStyles.footnote1,
        textColor = LocalTheme.current.colors.onBackground,
        backgroundColor = Color.Transparent,
        elevation = null,
        modifier = modifier
    )

    /**
     * Returns the full-size primary style; the smaller text, height and padding come only from the
     * PRIMARY_TINY branch of ThemeButton.
     */
    @Composable
    override fun primaryTiny(modifier: Modifier) = primary(modifier)

    @Composable
    override fun secondary(modifier: Modifier) = ButtonStyle(
        textStyle = LocalTheme.current.textStyles.title1,
        textColor = LocalTheme.current.colors.appBlack,
        backgroundColor = LocalTheme.current.colors.white,
        elevation = ButtonDefaults.elevation(
            defaultElevation = 2.dp,
            pressedElevation = 0.dp
        ),
        modifier = modifier.height(dp(48)).defaultMinSize(minWidth = dp(112))
    )

    /**
     * Returns the full-size secondary style; the smaller values come only from the SECONDARY_TINY
     * branch of ThemeButton.
     */
    @Composable
    override fun secondaryTiny(modifier: Modifier) = secondary(modifier)
}
