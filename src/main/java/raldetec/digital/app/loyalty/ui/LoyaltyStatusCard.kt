/*
 * Renders the loyalty status section: a header, then one card for each User.Status, stacked so
 * that each card overlaps the one before it, with at most one card expanded at a time.
 * LoyaltyStatusCard keeps the expanded status in saveable state. It passes each StatusCard a
 * selected flag and an onClick that replaces that state, so the last card tapped is the one that
 * is open. StatusCard compares its own status ordinal with the user's to choose the theme, the
 * background and the badge. When selected, it animates open the subtitle, the benefits and a
 * tooltip built from either the expiration text or an upgrade or downgrade message. Confetti
 * appears only on the gold card of a gold user, and only outside tests and when isTrinkgut() is
 * false.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import de.raldetec.extensions.isRunningTest
import de.raldetec.sdk.User
import de.raldetec.util.CoreUtils
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.loyalty.R
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.util.HeightSpacer
import java.util.concurrent.TimeUnit
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size

/**
 * Because the when below is an expression with no else branch, it must name every status, so the
 * list rendered here is exactly BRONZE, SILVER and GOLD. rememberSaveable has no keys, so the
 * initial expanded status is derived only once; if userStatus changes later, the stored selection
 * is kept rather than recomputed.
 */
@Composable
fun LoyaltyStatusCard(
    modifier: Modifier = Modifier,
    userStatus: User.Status,
    statusExpiration: String,
    points: Int,
    otherPoints: Int,
) {
    // Initially expanded: the status above the user's one, or Gold at the top
    val expandedStatus = rememberSaveable {
        when (userStatus) {
            User.Status.BRONZE -> mutableStateOf(User.Status.SILVER)
            User.Status.SILVER,
            User.Status.GOLD,
            -> mutableStateOf(User.Status.GOLD)
        }
    }
    // Primary theme here only styles the header, because each StatusCard opens its own Primary or
    // Secondary theme.
    Theme(ThemeData.Primary()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.LoyaltyStatusBenefits_Header),
                style = localTextStyles().h3,
                modifier = Modifier.testTag("LoyaltyStatusHeader"),
            )
            HeightSpacer(24.dp)
            // values() returns the statuses in ordinal order, which is the same order StatusCard
            // relies on when it compares ordinals to tell higher statuses from lower ones.
            val statuses = User.Status.values()
            statuses.forEachIndexed { index, status ->
                val isLast = index >= statuses.size - 1
                // Offset is LIST_PADDING_OFFSET_IN_DP times index, so index 0 moves 0dp, index 1
                // moves -24dp and index 2 moves -48dp. Each card therefore slides up over the 48dp
                // bottom padding of the card above it. The offset moves only where a card is
                // drawn, not its measured size, so the Column still reserves the unshifted height.
                StatusCard(
                    modifier = Modifier
                        .offset(y = LIST_PADDING_OFFSET_IN_DP.times(index).dp),
                    status = status,
                    userStatus = userStatus,
                    selected = status == expandedStatus.value,
                    statusExpiration = statusExpiration,
                    points = points,
                    otherPoints = otherPoints,
                    isLast = isLast,
                    onClick = {
                        expandedStatus.value = status
                    },
                )
            }
        }
    }
}

/**
 * Starts with SILVER, so the GOLD card is expanded and shows a points-missing badge of 500, which
 * comes from otherPoints.
 */
@Composable
@Preview
fun LoyaltyStatusCardPreview() {
    LoyaltyStatusCard(
        userStatus = User.Status.SILVER,
        statusExpiration = "Noch 5 Monate und 17 Tage",
        points = 1000,
        otherPoints = 500,
    )
}

/**
 * Draws one status card; status is the card's own tier and userStatus is the member's tier.
 * Tapping a card only reports the tap through onClick; whether the body is expanded is decided
 * entirely by the caller through selected.
 */
@Composable
fun StatusCard(
    modifier: Modifier = Modifier,
    status: User.Status,
    userStatus: User.Status,
    selected: Boolean,
    statusExpiration: String,
    points: Int,
    otherPoints: Int,
    isLast: Boolean = false,
    onClick: () -> Unit,
) {
    // Supplies the icon, title, subtitle, benefits, testTag and optional upgrade and downgrade
    // string ids used below.
    val data = StatusCardData.byUserStatus(status)
    // True only for tiers ranked above the user's: for a SILVER user only the GOLD card is
    // primary, and for a GOLD user no card is.
    val isPrimaryCard = userStatus.ordinal < status.ordinal
    Theme(
        if (isPrimaryCard) {
            ThemeData.Primary()
        } else {
            ThemeData.Secondary()
        },
    ) {
        // The card's own background comes from the theme, while the Box inside paints the visible
        // gradient or plain background.
        Card(
            modifier = modifier.clickable(onClick = onClick).testTag(data.testTag),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = LocalTheme.current.colors.transparentGradientEnd,
            elevation = dimensionResource(R.dimen.LoyaltyStatus_CardElevation),
        ) {
            Box(
                modifier = if (isPrimaryCard) {
                    Modifier.background(
                        Brush.verticalGradient(
                            listOf(
                                colorResource(R.color.loyaltyStatusCard_primary_bg_gradient_start_color),
                                colorResource(R.color.loyaltyStatusCard_primary_bg_gradient_end_color),
                            ),
                        ),
                    )
                } else {
                    Modifier.background(localColors().background)
                },
                contentAlignment = Alignment.TopStart,
            ) {
                // Confetti for gold members on their own status card
                if (!LocalContext.current.isRunningTest() && status == User.Status.GOLD && userStatus == status && !isTrinkgut()) {
                    // Colors are converted to ARGB ints, because the konfetti Party model takes
                    // plain color ints rather than Compose colors.
                    val colors = listOf(
                        colorResource(R.color.confetti_gold_1).toArgb(),
                        colorResource(R.color.confetti_gold_2).toArgb(),
                        colorResource(R.color.confetti_gold_3).toArgb(),
                    )
                    // The first two positional arguments are konfetti's angle and spread; a spread
                    // of 360 emits in every direction. Particles start along the top edge, from
                    // relative (0,0) to (1,0), at 150 per second for one hour, so the effect lasts
                    // for as long as the card stays on screen.
                    val party = Party(
                        90,
                        360,
                        speed = 0f,
                        maxSpeed = 10f,
                        damping = 0.95f,
                        colors = colors,
                        emitter = Emitter(duration = 1, TimeUnit.HOURS).perSecond(150),
                        position = Position.Relative(0.0, 0.0).between(Position.Relative(1.0, 0.0)),
                        size = listOf(
                            Size(sizeInDp = 2, mass = 2F),
                            Size(sizeInDp = 4, mass = 3F),
                            Size(sizeInDp = 4, mass = 3F),
                            Size(sizeInDp = 6, mass = 4F),
                        ),
                    )
                    // matchParentSize fills the Box without changing its measured size, and
                    // because the view comes before the Column, the text is drawn above the
                    // confetti.
                    KonfettiView(
                        modifier = Modifier.matchParentSize(),
                        parties = listOf(party),
                    )
                }
                // Every card except the last gets 48dp of bottom padding; this is the space the
                // next card's negative offset overlaps.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            top = 24.dp,
                            end = 24.dp,
                            bottom = if (isLast.not()) 48.dp else 24.dp,
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Image(
                            painter = painterResource(data.icon),
                            contentDescription = "",
                            modifier = Modifier.size(40.dp),
                        )
                        Text(
                            text = stringResource(data.title),
                            modifier = Modifier.padding(start = 16.dp),
                            style = localTextStyles().h2,
                        )
                        // Weighted empty Box takes up the leftover row width, which pushes the
                        // badge to the end of the row.
                        Box(modifier = Modifier.weight(1f))
                        // Badge rule: the user's own tier shows the current-status label, higher
                        // tiers show the points still missing, and lower tiers show no badge.
                        if (status == userStatus) {
                            Card(
                                shape = RoundedCornerShape(16.dp),
                                backgroundColor = localColors().loyaltyCurrentStatusBackground,
                                content = {
                                    Text(
                                        text = stringResource(id = R.string.LoyaltyStatusDetails_StatusCard_CurrentStatus),
                                        modifier = Modifier.padding(
                                            vertical = 4.dp,
                                            horizontal = 16.dp,
                                        ),
                                        style = localTextStyles().h5,
                                    )
                                },
                            )
                        } else if (userStatus.ordinal < status.ordinal) {
                            Box(
                                modifier = Modifier.background(
                                    brush = Brush.horizontalGradient(
                                        listOf(
                                            localColors().yellowGradientStart,
                                            localColors().yellowGradientEnd,
                                        ),
                                    ),
                                    shape = RoundedCornerShape(16.dp),
                                ),
                                contentAlignment = Alignment.TopStart,
                            ) {
                                // GOLD shows otherPoints and any other higher tier shows points,
                                // so a BRONZE user sees points on the SILVER card and otherPoints
                                // on the GOLD card.
                                Text(
                                    text = stringResource(
                                        id = R.string.LoyaltyStatusDetails_StatusCard_Badge_PointsMissing,
                                        if (status == User.Status.GOLD) otherPoints.toString() else points.toString(),
                                    ),
                                    modifier = Modifier.padding(
                                        vertical = 4.dp,
                                        horizontal = 16.dp,
                                    ),
                                    style = localTextStyles().h5,
                                )
                            }
                        }
                    }
                    // Because only one status is selected at a time, tapping another card
                    // collapses the open one while the new one expands from its top edge. Tapping
                    // the open card keeps it open.
                    AnimatedVisibility(
                        visible = selected,
                        enter = expandVertically(expandFrom = Alignment.Top),
                        exit = shrinkVertically(shrinkTowards = Alignment.Top),
                        content = {
                            val cardContentColors = if (isPrimaryCard) {
                                localColors().onBackground
                            } else {
                                localColors().greyLight
                            }
                            Column(horizontalAlignment = Alignment.Start) {
                                Text(
                                    text = stringResource(id = data.subtitle),
                                    modifier = Modifier.padding(vertical = 24.dp),
                                    style = localTextStyles().body1,
                                )
                                // Each benefit is a string resource id and is rendered as its own
                                // bulleted row.
                                data.benefits.forEach {
                                    Row(
                                        modifier = Modifier.padding(bottom = 40.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Image(
                                            painter = painterResource(id = R.drawable.ic_point),
                                            colorFilter = ColorFilter.tint(cardContentColors),
                                            contentDescription = null,
                                        )
                                        Text(
                                            text = stringResource(id = it),
                                            modifier = Modifier.padding(start = 24.dp),
                                            style = localTextStyles().caption2,
                                        )
                                    }
                                }
                                // The tooltip is the expiration text on the user's own tier. On a
                                // lower tier it is the downgrade message with that tier's
                                // maxPoints. On a higher tier it is the upgrade message with the
                                // maxPoints of the tier one ordinal below it. Otherwise there is
                                // no tooltip.
                                val tooltip = when {
                                    status == userStatus -> {
                                        statusExpiration
                                    }
                                    userStatus.ordinal > status.ordinal && data.downgrade != null -> {
                                        stringResource(id = data.downgrade, CoreUtils.formatGenussPoints(status.maxPoints))
                                    }
                                    // status.ordinal - 1 cannot go below zero here, because this
                                    // branch requires status to rank above userStatus. For
                                    // example, a SILVER user viewing GOLD gets SILVER.maxPoints.
                                    userStatus.ordinal < status.ordinal && data.upgrade != null -> {
                                        stringResource(
                                            id = data.upgrade,
                                            CoreUtils.formatGenussPoints(User.Status.values()[status.ordinal - 1].maxPoints),
                                        )
                                    }
                                    else -> null
                                }
                                // An empty statusExpiration hides the tooltip card as well, not
                                // just a null tooltip.
                                if (tooltip != null && tooltip.isNotEmpty()) {
                                    Card(
                                        modifier = Modifier
                                            .align(Alignment.CenterHorizontally)
                                            .padding(bottom = 16.dp),
                                        shape = RoundedCornerShape(16.dp),
                                        backgroundColor = localColors().tooltip,
                                        content = {
                                            Text(
                                                text = tooltip,
                                                modifier = Modifier.padding(
                                                    vertical = 4.dp,
                                                    horizontal = 16.dp,
                                                ),
                                                style = localTextStyles().caption1.copy(
                                                    color = if (isTrinkgut()) localColors().white else localColors().greyMedium,
                                                ),
                                                textAlign = TextAlign.Center,
                                            )
                                        },
                                    )
                                }
                            }
                        },
                    )
                }
            }
        }
    }
}

/**
 * This value is negative so that multiplying it by the list index pulls each later card upward.
 */
private const val LIST_PADDING_OFFSET_IN_DP = -24
