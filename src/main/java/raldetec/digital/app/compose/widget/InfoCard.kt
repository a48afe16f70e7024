/*
 * Draws a card with rounded corners and elevation whose body is a diagonal two-color gradient, and
 * places an overline, title, subtitle, corner icon, highlight arrow and up to two buttons on it in
 * a ConstraintLayout. Each optional part is composed only when its argument is non-null, or when
 * isHighlighted is true; the overline is the exception, always composed but set Gone when its text
 * is null. Texts hang on 24dp start, end and top guidelines, and a bottom barrier over title and
 * subtitle puts the buttons below whichever of the two ends lower. infoCardIcon and
 * infoCardButtonData build the holders the card reads, and the previews render sample combinations
 * under the Primary and Secondary themes.
 */
package raldetec.digital.app.compose.widget

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import de.raldetec.extensions.gradientBackground
import de.raldetec.util.isTrinkgut

import raldetec.digital.app.compose.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * isHighlighted is nullable, and only an explicit true turns on the arrow and the white overline,
 * so null acts like false. The titleColor and subtitleColor defaults read LocalTheme where the
 * card is composed, so they follow the surrounding Theme unless the caller passes a color.
 */
@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    titleText: String,
    subtitleText: String? = null,
    overlineText: String? = null,
    icon: InfoCardIconData? = null,
    isHighlighted: Boolean? = false,
    titleColor: Color = LocalTheme.current.textStyles.h3.color,
    subtitleColor: Color = LocalTheme.current.textStyles.caption1.color,
    @ColorRes gradientStartColor: Int = R.color.card_primary_bg_gradient_start_color,
    @ColorRes gradientEndColor: Int = R.color.card_primary_bg_gradient_end_color,
    primaryButton: InfoCardButtonData? = null,
    secondaryButton: InfoCardButtonData? = null,
    elevation: Dp = dimensionResource(id = R.dimen.EmptyState_CardElevation)
) {
    // The card's own background is the theme's transparentGradientEnd color, and the gradient Box
    // is drawn over it. The Card's 16dp shape clips that Box to the rounded corners.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        backgroundColor = LocalTheme.current.colors.transparentGradientEnd,
        elevation = elevation,
    ) {
        // The list starts with gradientEndColor and then gradientStartColor, so the color named
        // end is the first one handed to gradientBackground at the 225 degree angle.
        Box(
            modifier = Modifier.gradientBackground(
                colors = listOf(
                    colorResource(id = gradientEndColor),
                    colorResource(id = gradientStartColor),
                ),
                angle = 225f,
            )
        ) {
            // Only the bottom gets padding here. The top and side insets come from the guidelines,
            // so the icon can still sit 16dp from the parent's top and end.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 24.dp),
            ) {
                // All seven references are created on every composition, even when the matching
                // composable is skipped. A skipped part's reference simply carries no constraints.
                val (overlineRef, titleRef, subtitleRef, iconRef, highlightArrowRef, primaryButtonRef, secondaryButtonRef) = createRefs()
                val startGuideline = createGuidelineFromStart(24.dp)
                val endGuideline = createGuidelineFromEnd(24.dp)
                // The overline hangs on this guideline. When the overline is Gone it collapses at
                // this point, so the title's 8dp top margin then counts from roughly 24dp down.
                val guideTop = createGuidelineFromTop(24.dp)
                // The barrier follows the lower bottom edge of title and subtitle, so the buttons
                // start 24dp below the text block however many lines it wraps to.
                val barrier = createBottomBarrier(titleRef, subtitleRef)

                // Without icon data, iconRef is never constrained: the overline and title then end
                // at the end guideline.
                icon?.let {
                    // The button is enabled only when onClick is non-null. The same size is
                    // applied to the button and to the image inside it.
                    IconButton(
                        onClick = { it.onClick?.invoke() },
                        modifier = Modifier
                            .size(it.size)
                            .constrainAs(iconRef) {
                                top.linkTo(parent.top, 16.dp)
                                end.linkTo(parent.end, 16.dp)
                                // The title's end links to iconRef.start and the icon's start
                                // links to titleRef.end, so the two form a horizontal chain. With
                                // fillToConstraints the title takes the width left between the
                                // start guideline and the icon.
                                start.linkTo(titleRef.end, 16.dp)
                            },
                        enabled = icon.onClick != null,
                    ) {
                        // ContentScale.Inside keeps the drawable no larger than the given size,
                        // and the tint recolors it with iconColor.
                        Image(
                            modifier = Modifier.size(it.size),
                            painter = painterResource(id = it.iconRes),
                            contentDescription = "",
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Inside,
                            colorFilter = ColorFilter.tint(it.iconColor),
                        )
                    }
                }

                // The comparison with true is needed because isHighlighted is a nullable Boolean.
                if (isHighlighted == true) {
                    Image(
                        modifier = Modifier
                            .size(size = 40.dp)
                            .constrainAs(highlightArrowRef) {
                                // The arrow sits 16dp after the primary button's end and its top
                                // is aligned with the title's bottom.
                                start.linkTo(primaryButtonRef.end, margin = 16.dp)
                                top.linkTo(titleRef.bottom)
                            },
                        painter = painterResource(id = R.drawable.img_dark_pfeil),
                        contentDescription = ""
                    )
                }

                // The overline is white only when the card is highlighted and isTrinkgut() returns
                // true; otherwise it is greyMedium.
                Text(
                    modifier = Modifier.constrainAs(overlineRef) {
                        top.linkTo(guideTop)
                        start.linkTo(startGuideline)
                        // The end uses the same rule as the title's, so the overline and the title
                        // share one right edge: the icon's start when there is an icon, the end
                        // guideline when there is not.
                        end.linkTo(if (icon != null) iconRef.start else endGuideline)
                        width = Dimension.fillToConstraints
                        visibility =
                            if (overlineText == null) Visibility.Gone else Visibility.Visible
                    },
                    text = overlineText.orEmpty(),
                    color = if (isHighlighted == true && isTrinkgut()) localColors().white
                    else localColors().greyMedium,
                    style = LocalTheme.current.textStyles.caption1,
                )

                // The title is always composed, since titleText is the only text parameter that is
                // not nullable.
                Text(
                    modifier = Modifier.constrainAs(titleRef) {
                        // This 8dp is the gap below the overline, or below its collapsed point
                        // when the overline is Gone.
                        top.linkTo(overlineRef.bottom, 8.dp)
                        start.linkTo(startGuideline)
                        end.linkTo(if (icon != null) iconRef.start else endGuideline)
                        width = Dimension.fillToConstraints
                    },
                    text = titleText,
                    color = titleColor,
                    style = LocalTheme.current.textStyles.h3,
                )

                subtitleText?.let {
                    Text(
                        modifier = Modifier.constrainAs(subtitleRef) {
                            top.linkTo(titleRef.bottom, 16.dp)
                            // Unlike overline and title, the subtitle spans the full width between
                            // both guidelines, including the area under the icon.
                            linkTo(startGuideline, endGuideline)
                            width = Dimension.fillToConstraints
                        },
                        text = it,
                        color = subtitleColor,
                        style = LocalTheme.current.textStyles.caption1,
                    )
                }

                // Inside the let block, primaryButton is the same non-null value as it.
                primaryButton?.let {
                    RaldetecButton(
                        style = primaryButton.buttonStyle,
                        modifier = Modifier.constrainAs(primaryButtonRef) {
                            // The primary button's top edge sits 24dp below the barrier.
                            top.linkTo(barrier, margin = 24.dp)
                            // The button is bounded between the start guideline and 8dp before the
                            // secondary button's start, and bias 0 pins it to the start guideline.
                            // With both buttons shown, the primary sits left, the secondary sits
                            // right, and there is at least 8dp between them.
                            linkTo(startGuideline, secondaryButtonRef.start, endMargin = 8.dp, bias = 0f)
                        },
                        text = stringResource(id = primaryButton.textId),
                        enabled = primaryButton.enabled,
                        onClick = primaryButton.onClick,
                    )
                }

                secondaryButton?.let {
                    RaldetecButton(
                        style = secondaryButton.buttonStyle,
                        modifier = Modifier.constrainAs(secondaryButtonRef) {
                            // With bias 1 between the barrier and the parent bottom, this button
                            // is pushed to the bottom edge, 24dp above it because of the layout's
                            // bottom padding.
                            linkTo(barrier, parent.bottom, topMargin = 24.dp, bias = 1f)
                            // The secondary button's right edge lines up with the texts' 24dp end
                            // guideline.
                            end.linkTo(endGuideline)
                        },
                        text = stringResource(id = secondaryButton.textId),
                        enabled = secondaryButton.enabled,
                        onClick = secondaryButton.onClick,
                    )
                }
            }
        }
    }
}

/**
 * Remember is keyed on all arguments, so the icon data is rebuilt whenever any of them changes.
 */
@Composable
fun infoCardIcon(
    @DrawableRes iconRes: Int,
    iconColor: Color = localTextStyles().caption1.color,
    size: Dp = 40.dp,
    onClick: (() -> Unit)? = null
) = remember(iconRes, iconColor, size, onClick) { InfoCardIconData(iconRes, iconColor, size, onClick) }

/**
 * Button data for an InfoCard; without onClick the button does nothing.
 */
fun infoCardButtonData(
    @StringRes textId: Int = R.string.Network_Unreachable_Retry,
    buttonStyle: RaldetecButtonStyle = RaldetecButtonStyle.PRIMARY_TINY,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) = InfoCardButtonData(textId, buttonStyle, enabled, onClick)

/**
 * Preview of overline, title and two buttons, without subtitle or icon.
 */
@Preview
@Composable
fun InfoCardPreview() {
    // The Theme wrapper supplies the LocalTheme values that InfoCard's default colors and styles
    // read.
    Theme(ThemeData.Primary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            overlineText = "Overline",
            titleText = "Headline",
            primaryButton = infoCardButtonData(textId = R.string.calendar_manage_events),
            secondaryButton = infoCardButtonData(textId = R.string.calendar_show_contact),
        )
    }
}

/**
 * Preview with every part except the highlight arrow: overline, title, subtitle, a clickable icon
 * and two buttons.
 */
@Preview
@Composable
fun InfoCardPreviewWithHeadline() {
    Theme(ThemeData.Primary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            overlineText = "Overline",
            titleText = "Headline",
            subtitleText = "hjgdkhgxbx khzcbz kjfzdbhj ckldßölksz jkldögkj  - awd",
            icon = infoCardIcon(iconRes = R.drawable.ic_checkmark, onClick = { }),
            primaryButton = infoCardButtonData(textId = R.string.calendar_manage_events),
            secondaryButton = infoCardButtonData(textId = R.string.calendar_show_contact),
        )
    }
}

/**
 * Preview with a single full-size PRIMARY button. No secondaryButtonRef is composed, so the
 * primary button's end links to an unplaced reference.
 */
@Preview
@Composable
fun InfoCardPreviewWithRetry() {
    Theme(ThemeData.Primary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            overlineText = "Overline",
            titleText = "Headline",
            subtitleText = "hjgdkhgxbx khzcbz kjfzdbhj ckldßölksz jkldögkj  - awd",
            icon = infoCardIcon(iconRes = R.drawable.ic_checkmark, onClick = { }),
            primaryButton = infoCardButtonData(
                textId = R.string.mobile_raldetec_retry,
                buttonStyle = RaldetecButtonStyle.PRIMARY
            ),
        )
    }
}

/**
 * Same layout as the retry preview, but with the log-in text on the button.
 */
@Preview
@Composable
fun InfoCardPreviewWithLogin() {
    Theme(ThemeData.Primary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            overlineText = "Overline",
            titleText = "Headline",
            subtitleText = "hjgdkhgxbx khzcbz kjfzdbhj ckldßölksz jkldögkj  - awd",
            icon = infoCardIcon(iconRes = R.drawable.ic_checkmark, onClick = { }),
            primaryButton = infoCardButtonData(
                textId = R.string.account_title_log_in,
                buttonStyle = RaldetecButtonStyle.PRIMARY
            ),
        )
    }
}

/**
 * Preview with no overline, so the overline is Gone, and with a disabled primary button.
 */
@Preview
@Composable
fun InfoCardPreviewWithButtonDisabled() {
    Theme(ThemeData.Primary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            titleText = "Headline",
            subtitleText = "hjgdkhgxbx khzcbz kjfzdbhj ckldßölksz jkldögkj  - awd",
            icon = infoCardIcon(iconRes = R.drawable.ic_checkmark, onClick = { }),
            primaryButton = infoCardButtonData(
                textId = R.string.account_title_log_in,
                buttonStyle = RaldetecButtonStyle.PRIMARY,
                enabled = false,
            ),
        )
    }
}

@Preview
@Composable
fun InfoCardPreviewOnWhite() {
    // Renders the disabled-button layout under ThemeData.Secondary, so the theme-derived title,
    // subtitle and card colors come from that theme.
    Theme(ThemeData.Secondary()) {
        InfoCard(
            modifier = Modifier
                .padding(all = 24.dp)
                .fillMaxWidth(),
            overlineText = "Overline",
            titleText = "Headline",
            subtitleText = "hjgdkhgxbx khzcbz kjfzdbhj ckldßölksz jkldögkj  - awd",
            icon = infoCardIcon(iconRes = R.drawable.ic_checkmark, onClick = { }),
            primaryButton = infoCardButtonData(
                textId = R.string.account_title_log_in,
                buttonStyle = RaldetecButtonStyle.PRIMARY,
                enabled = false,
            ),
        )
    }
}
