/*
 * Builds the loyalty row of the accounts overview: a Genuss points card on the left and, on the
 * right, a Payback card, a DeutschlandCard card or empty space, chosen from the section payload.
 * LoyaltyPointsSection reads the payload's user, shop, Payback flag, Payback data and
 * DeutschlandCard login state. It picks the right-hand composable and wires each card's click to
 * the matching listener method. GenussPointsCard turns the user's status and points into a status
 * image, a German-formatted point count, an optional "/ max" label and a progress bar. Every card
 * or spacer in the row carries the same weight, so the two slots share the width.
 */
package raldetec.digital.app.raldetec2020.ui.overview.adapter.accounts

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.model.DcLoginState
import de.raldetec.extensions.gradientBackground
import de.raldetec.sdk.User

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData

import java.text.NumberFormat
import java.util.Locale

/**
 * Both children of the row take this weight, so two 0.5 slots split the Row width evenly and each
 * card ends up half the width.
 */
const val CARD_WIDTH_WEIGHT = 0.5f

/**
 * A null user still renders a full card: the bronze image and bar colour, a count of 0, no max
 * label and an empty progress bar.
 */
@Composable
fun GenussPointsCard(
    modifier: Modifier = Modifier,
    user: DbUser?
) {
    Card(
        modifier = modifier
            .height(80.dp)
            .padding(start = 24.dp, end = 4.dp)
            .testTag("GenussTeaser"),
        shape = RoundedCornerShape(8.dp)
    ) {
        Box(
            modifier = Modifier.gradientBackground(
                listOf(
                    colorResource(id = R.color.card_primary_bg_gradient_end_color),
                    colorResource(id = R.color.card_primary_bg_gradient_start_color)
                ),
                225f
            )
        ) {
            // The 16dp bottom padding keeps the text and icon above the 8dp progress bar that is
            // aligned to the bottom of the surrounding Box.
            ConstraintLayout(
                Modifier.padding(bottom = 16.dp)
            ) {
                val (title, icon, points, maxPoints) = createRefs()
                Text(
                    text = stringResource(id = R.string.Benefits_Genuss_LoyaltyStatus_Title),
                    style = LocalTheme.current.textStyles.caption1.copy(fontSize = 12.sp, lineHeight = 16.sp),
                    color = colorResource(id = R.color.loyalty_points_title),
                    modifier = Modifier
                        .constrainAs(title) {
                            start.linkTo(parent.start, margin = 8.dp)
                            top.linkTo(parent.top, margin = 4.dp)
                        }
                        .padding(top = 2.dp)
                )
                Image(
                    painter = painterResource(
                        when (user?.status) {
                            User.Status.GOLD -> R.drawable.img_status_03_gold
                            User.Status.SILVER -> R.drawable.img_status_02_silber
                            else -> R.drawable.img_status_01_bronze
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .testTag("CurrentStatus")
                        .size(width = 34.dp, height = 32.dp)
                        .constrainAs(icon) {
                            start.linkTo(parent.start, margin = 10.dp)
                            top.linkTo(title.bottom, margin = 12.dp)
                        }
                )

                // The German integer format groups thousands with dots, so 12345 points shows as
                // "12.345". A missing user shows "0".
                val pointsText = NumberFormat.getIntegerInstance(Locale.GERMANY).format(user?.points ?: 0)

                Text(
                    text = pointsText,
                    style = LocalTheme.current.textStyles.h2,
                    color = colorResource(id = R.color.white),
                    modifier = Modifier
                        .constrainAs(points) {
                            // Top is tied below the title and bottom to the icon's bottom, so the
                            // number is placed between those two anchors, 24dp right of the icon.
                            start.linkTo(icon.end, margin = 24.dp)
                            top.linkTo(title.bottom, margin = 12.dp)
                            bottom.linkTo(icon.bottom)
                        }
                )

                // The "/ max" label appears only for a known user below gold. A gold user or a
                // null user shows the point count alone.
                if (user != null && user.status != User.Status.GOLD) {
                    Text(
                        text = "/ " + user?.status?.maxPoints,
                        style = LocalTheme.current.textStyles.h2.copy(fontSize = 16.sp),
                        color = colorResource(id = R.color.loyalty_points_title),
                        modifier = Modifier
                            .constrainAs(maxPoints) {
                                // The label is bottom-aligned to the point count, raised 4dp, so
                                // the smaller 16sp text sits near the baseline of the larger
                                // number.
                                start.linkTo(points.end, margin = 4.dp)
                                bottom.linkTo(points.bottom, margin = 4.dp)
                            }
                    )
                }
            }
            // Gold always fills the bar. Other users get points divided by their status's
            // maxPoints, so 250 of 1000 gives 0.25. A null user gives 0.
            val notificationProgress = if (user?.status == User.Status.GOLD) {
                1f
            } else if (user != null) {
                user.points.toFloat() / user.status.maxPoints
            } else {
                0f
            }
            LinearProgressIndicator(
                progress = notificationProgress,
                modifier = Modifier
                    .height(8.dp)
                    .align(Alignment.BottomCenter),
                color = when (user?.status) {
                    // The bar colour uses the same status mapping as the image, with bronze as the
                    // fallback.
                    User.Status.GOLD -> colorResource(id = R.color.loyalty_points_progressBar_gold)
                    User.Status.SILVER -> colorResource(id = R.color.loyalty_points_progressBar_silver)
                    else -> colorResource(id = R.color.loyalty_points_progressBar_bronze)
                },
                backgroundColor = colorResource(id = R.color.white_40)
            )
        }
    }
}

/**
 * This preview renders the card with a null user, so it shows the bronze fallback state.
 */
@Preview
@Composable
fun GenussPointsCardBronzePreview() {
    Theme(ThemeData.Primary()) {
        GenussPointsCard(user = null)
    }
}

@Preview
@Composable
fun GenussPointsCardGoldPreview() {
    Theme(ThemeData.Primary()) {
        GenussPointsCard(user = null)
    }
}

@Preview
@Composable
fun GenussPointsCardSilverPreview() {
    Theme(ThemeData.Primary()) {
        GenussPointsCard(user = null)
    }
}

@Composable
fun LoyaltyPointsSection(item: LoyaltyPointsSectionSourceItem) {
    val user = item.payload.user
    val shop = item.payload.shop
    // A null shop counts as having neither DeutschlandCard nor Payback.
    val hasDeutschlandCard =
        shop?.hasDeutschlandCard() ?: false
    val hasPayback = shop?.hasPayback() ?: false
    // A null isPaybackEnabled is treated as disabled, which sends the row to the DeutschlandCard
    // branch.
    val isPaybackEnabled = item.payload.isPaybackEnabled == true
    val paybackPointsData = item.payload.paybackPointsData
    // a card number of 0 counts as no linked card
    val showPaybackCard =
        paybackPointsData != null && paybackPointsData.cardNumber != 0L
    val isDcLoggedIn =
        item.payload.dcLoginState == DcLoginState.LOGGED_IN

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        GenussPointsCard(
            modifier = Modifier
                .weight(CARD_WIDTH_WEIGHT)
                .clickable {
                    item.loyaltyCardsListener.onGenussAccountClick()
                },
            user = user
        )

        // The Payback flag decides which program fills the right slot. When it is true, no
        // DeutschlandCard card is ever shown, whatever the login state.
        if (isPaybackEnabled) {
            when {
                // Linked Payback data takes precedence over the shop's hasPayback flag, so a
                // linked card shows even when the shop is null or lacks Payback.
                showPaybackCard -> PaybackLinkedCard(
                    modifier = Modifier
                        .weight(CARD_WIDTH_WEIGHT)
                        .clickable {
                            item.loyaltyCardsListener.onPaybackLinkedAccountClick()
                        },
                    response = item.payload.paybackPointsData
                )

                // Reached only without a linked card, when the shop reports Payback support.
                hasPayback -> PaybackUnlinkedCard(
                    modifier = Modifier
                        .weight(CARD_WIDTH_WEIGHT)
                        .clickable {
                            item.loyaltyCardsListener.onPaybackUnlinkedAccountClick()
                        }
                )

                else -> Spacer(
                    modifier = Modifier
                        .weight(CARD_WIDTH_WEIGHT)
                )
            }
        } else {
            when {
                // a logged-in DeutschlandCard is shown regardless of the shop's hasDeutschlandCard flag
                isDcLoggedIn -> {
                    // The logged-in DeutschlandCard card is given the Genuss user object, not
                    // separate DeutschlandCard data.
                    DcPointsCard(
                        modifier = Modifier
                            .weight(CARD_WIDTH_WEIGHT)
                            .clickable(enabled = true) {
                                item.loyaltyCardsListener.onDCAccountClick()
                            },
                        user = user
                    )
                }

                // if user is not logged in but has deutschlandcard
                hasDeutschlandCard -> {
                    // The teaser and the logged-in card both call onDCAccountClick, so the
                    // listener must handle both states.
                    DcTeaser(
                        modifier = Modifier
                            .weight(CARD_WIDTH_WEIGHT)
                            .clickable(enabled = true) {
                                item.loyaltyCardsListener.onDCAccountClick()
                            }
                    )
                }

                else -> {
                    // empty space
                    Spacer(
                        modifier = Modifier
                            .weight(CARD_WIDTH_WEIGHT)
                    )
                }
            }
        }
    }
}
