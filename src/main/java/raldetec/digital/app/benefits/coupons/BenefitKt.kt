/*
 * Renders one coupon card as a Compose ConstraintLayout and takes all its text, colours and state
 * from a BenefitViewModel and the sub-view-models it exposes. The card is clipped to rounded
 * corners, filled with a gradient and bordered. A tap anywhere on it runs the view model's click
 * handler in a coroutine tied to the composition. The header and hero sit on the left, the tags at
 * the top right and the text content to the right of the hero. The activation and shopping list
 * buttons run along the bottom, and an optional grey overlay covers everything.
 */
package raldetec.digital.app.benefits.coupons

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.raldetec.extensions.gradientBackground
import raldetec.digital.app.benefits.coupons.viewmodel.BenefitViewModel
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * When compact is true, AppPriceTag is not shown and the standard text column runs to the card's
 * end instead of stopping at the main tag.
 */
@Composable
fun Benefit(
    modifier: Modifier = Modifier,
    viewModel: BenefitViewModel,
    compact: Boolean = false
) {
    val coroutineScope = rememberCoroutineScope()

    val contentViewModel = viewModel.contentViewModel
    val contentColorScheme = contentViewModel.contentColorScheme()

    // The caller's modifier comes first, so its padding (10 in the preview) lies outside the
    // clipped, coloured area. The clip comes before the gradient, so the fill takes the rounded
    // shape.
    val benefitModifier = modifier
        .clip(RoundedCornerShape(8.dp()))
        .gradientBackground(contentColorScheme.background.asList(), 45f)
        .clickable { launchBenefitClick(coroutineScope, viewModel) }

    // Border colours are optional in the scheme; without them, a two-stop transparent gradient
    // keeps the 4 dp stroke but makes it invisible.
    val border = BorderStroke(
        width = 4.dp(),
        brush = Brush.verticalGradient(
            contentViewModel.contentColorScheme().border?.asList()
                ?: listOf(Color.Transparent, Color.Transparent)
        )
    )

    // The border uses the same 8 dp corner radius as the clip, so the stroke follows the rounded
    // fill.
    ConstraintLayout(modifier = benefitModifier.border(border, RoundedCornerShape(8.dp()))) {
        // All eleven references are created on every composition, even for children that are
        // composed conditionally. Unused ones, such as appPriceTag in compact mode or overlay on
        // an enabled card, are simply never constrained.
        val (overlay,
            header,
            mainTag,
            appPriceTag,
            hero,
            contentHeadline,
            contentTitle,
            contentSubTitle,
            activation,
            shoppingListButton,
            customContent) = createRefs()

        // chain content items: only those laid out below (none with custom content, no subtitle
        // without a headline); constraintlayout-compose 1.1 fails the whole card's measure on a
        // chain holding an item that is not placed
        if (!contentViewModel.customContent) {
            // takeIf returns null for an empty headline, and listOfNotNull drops it. For example,
            // headline "" gives [contentHeadline, contentTitle], while a non-empty headline gives
            // all three. This test must stay the same as the guard around the subtitle Text below.
            val chained = listOfNotNull(contentHeadline, contentTitle, contentSubTitle.takeIf { contentViewModel.headline().isNotEmpty() })
            // Packed style keeps the chained texts together and centres them as one block between
            // the header's bottom and the hero's bottom.
            val chainBox = createVerticalChain(*chained.toTypedArray(), chainStyle = ChainStyle.Packed)
            constrain(chainBox) {
                top.linkTo(header.bottom)
                bottom.linkTo(hero.bottom)
            }
        }

        // Header Component
        with(viewModel.headerViewModel) {
            // Positions
            Header(
                Modifier.constrainAs(header) {
                    // Header is pinned top-left; the hero, custom content and text references hang
                    // from its bottom edge.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                },
                this
            )
        }

        // MainTag Component
        with(viewModel.tagsViewModel) {
            MainCouponTag(
                Modifier.constrainAs(mainTag) {
                    // The main tag is pinned top-right, and in non-compact mode its start edge is
                    // where the title and validity text stop.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                this
            )
        }

        // AppPriceTag Component
        with(viewModel.tagsViewModel) {
            // In compact mode the price tag is not composed at all; since no other child links to
            // appPriceTag, leaving it out moves nothing.
            if (!compact) {
                AppPriceTag(
                    Modifier.constrainAs(appPriceTag) {
                        top.linkTo(mainTag.bottom)
                        // The tag spans from the main tag's left edge to the card's right edge, so
                        // its width is that whole column rather than just the main tag.
                        linkTo(start = mainTag.start, end = parent.end)
                        width = Dimension.fillToConstraints
                    },
                    this
                )
            }
        }

        // Hero
        with(viewModel.heroViewModel) {
            Hero(
                modifier = Modifier.constrainAs(hero) {
                    start.linkTo(parent.start)
                    // The hero's end edge is the left bound of every content text, and its bottom
                    // edge is the upper limit of the activation area.
                    top.linkTo(header.bottom)
                },
                viewModel = this
            )
        }

        // Content
        if (contentViewModel.customContent) {
            // Custom content replaces the chained texts and is not part of the chain. It fills
            // from the hero to the card's end whether or not compact is set.
            Column(
                modifier = Modifier.constrainAs(customContent) {
                    linkTo(hero.end, parent.end)
                    top.linkTo(header.bottom)
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The headline is painted with the border colours, mirrored as the linear gradient
                // tiles beyond its end.
                Text(
                    modifier = Modifier
                        .padding(top = 12.0.dp()),
                    text = contentViewModel.headline(),
                    style = localTextStyles().h1.copy(
                        brush = Brush.linearGradient(
                            colors = contentViewModel.contentColorScheme().border?.asList()
                                ?: listOf(Color.Transparent, Color.Transparent),
                            tileMode = TileMode.Mirror
                        )
                    )
                )

                // The validity line keeps to one line and ends in an ellipsis when the column is
                // too narrow.
                Text(
                    modifier = Modifier
                        .padding(end = 0.dp())
                        .wrapContentWidth(align = Alignment.Start),
                    text = contentViewModel.validityText(),
                    style = localTextStyles().caption1.copy(
                        color = contentColorScheme.textColorValidity,
                        fontSize = 14.0.sp(),
                        fontWeight = FontWeight(600),
                        lineHeight = 20.0.sp()
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

            }
        } else {
            // In the standard layout, the reference named contentHeadline holds the validity text
            // and heads the chain. Its constraint width is the full span from the hero to
            // mainTag.start, or to parent.end with 12 dp end padding when compact.
            // wrapContentWidth then shrinks it, and bias 0 keeps it at the left edge.
            Text(
                modifier = Modifier
                    .constrainAs(contentHeadline) {
                        linkTo(hero.end, if (compact) parent.end else mainTag.start, bias = 0f)
                        top.linkTo(header.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .padding(end = if (compact) 12.0.dp() else 0.dp())
                    .wrapContentWidth(align = Alignment.Start),
                text = contentViewModel.validityText(),
                style = localTextStyles().caption1.copy(
                    color = contentColorScheme.textColorValidity,
                    fontSize = 14.0.sp(),
                    fontWeight = FontWeight(600),
                    lineHeight = 20.0.sp()
                ),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The title uses the same horizontal bounds as the validity line, allows two lines,
            // and takes its style from the view model.
            Text(
                modifier = Modifier
                    .constrainAs(contentTitle) {
                        linkTo(hero.end, if (compact) parent.end else mainTag.start, bias = 0f)
                        top.linkTo(contentHeadline.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .padding(end = if (compact) 12.0.dp() else 0.dp())
                    .wrapContentWidth(align = Alignment.Start),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                text = contentViewModel.title(),
                style = contentViewModel.titleTextStyle(),
            )

            // The subtitle repeats headline(). Unlike the lines above, it always extends to
            // parent.end, even in non-compact mode.
            if (contentViewModel.headline().isNotEmpty()) {
                Text(
                    modifier = Modifier
                        .constrainAs(contentSubTitle) {
                            linkTo(hero.end, parent.end, bias = 0f)
                            top.linkTo(contentTitle.bottom)
                            width = Dimension.fillToConstraints
                        }
                        .padding(end = 12.0.dp())
                        .wrapContentWidth(align = Alignment.Start),
                    text = contentViewModel.headline(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = localTextStyles().caption2.copy(
                        color = contentColorScheme.textColorSecondary,
                    ),
                )
            }
        }

        // Activation Button
        with(viewModel.activationViewModel) {
            // Bias 1 pushes the button to the bottom of the space between the hero and the card's
            // bottom. Its width fills up to the shopping list button's start, and the 12 dp
            // padding lies inside that width.
            BenefitActivation(
                modifier = Modifier
                    .testTag(BenefitsTestTags.getTagPrefixByUniqueKey(viewModel.uniqueKey) + "_Activation_Button")
                    .constrainAs(activation) {
                        linkTo(start = parent.start, end = shoppingListButton.start)
                        linkTo(top = hero.bottom, bottom = parent.bottom, bias = 1f)
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = 12.0.dp(), end = 12.0.dp(), top = 12.0.dp(), bottom = 12.0.dp()),
                this
            )
        }

        // ShoppingListButton Component
        with(viewModel.shoppingListButtonViewModel) {
            // This test tag is built from the title text, so two cards with the same title get the
            // same tag.
            ShoppingListButton(
                modifier = Modifier
                    .testTag("Coupon_Ekl_" + contentViewModel.title().text)
                    .constrainAs(shoppingListButton) {
                        end.linkTo(parent.end)
                        // The padding is applied after constrainAs, so the activation reference
                        // includes it. Centring between its top and the card's bottom lines this
                        // button up with the activation row.
                        linkTo(top = activation.top, bottom = parent.bottom)
                    },
                model = this
            )
        }

        // The overlay appears only for activatable benefits that are not enabled. It is composed
        // last, so it draws above every other child, and it fills the parent on both axes to cover
        // the whole card.
        if (viewModel.isActivatable && !viewModel.benefit.enabled)
            Box(Modifier
                .background(Color(0x99DCDCDC))
                .constrainAs(overlay) {
                    linkTo(start = parent.start, end = parent.end)
                    linkTo(top = parent.top, bottom = parent.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            )
    }
}

/**
 * The preview shows four cards stacked in a column under the Primary theme. Each card is 350 wide
 * with 10 padding outside its clip.
 */
@Preview(showBackground = true, backgroundColor = 0xFF343638)
@Composable
fun BenefitPreview() {
    val modifier = Modifier
        .padding(10.dp)
        .width(350.dp)
    Theme(ThemeData.Primary()) {
        Column {
            Benefit(modifier = modifier, viewModel = viewModelFixed)
            Benefit(modifier = modifier, viewModel = viewModelDCCouponNotActive)
            Benefit(modifier = modifier, viewModel = viewModelGiftPercentNotActive)
            Benefit(modifier = modifier, viewModel = viewModelPayback)
        }
    }
}

/**
 * The click runs in the scope from rememberCoroutineScope, so work still running when the card
 * leaves the composition is cancelled. Because the call is wrapped in with(viewModel),
 * onBenefitClick resolves with the view model as its receiver.
 */
private fun launchBenefitClick(coroutineScope: CoroutineScope, viewModel: BenefitViewModel) {
    coroutineScope.launch {
        with(viewModel) {
            onBenefitClick()
        }
    }
}
