/*
 * Builds the checkout screen in Compose from a Checkout.ViewModel. It reads the view model's State
 * and StateFlow values, lays them out in a ConstraintLayout and sends clicks back to the view
 * model's handlers. Start-up work runs once when the screen enters composition, and screen
 * tracking runs on every resume. The layout stacks a close button, the selected shop, an optional
 * identity image, a stretching active card and a bottom inactive card, and both cards cross-fade
 * when the mode changes. yellowGradient supplies a two-colour vertical brush taken from the theme.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.widget.Toast
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.Lifecycle
import de.raldetec.data.payment.PaymentType
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.ThemeColors

@Composable
fun CheckoutScreen(viewModel: Checkout.ViewModel) {
    val context = LocalContext.current
    HandleStatusBarTransparency()
    // Keyed on Unit, so start and the shop Wi-Fi check run once when the screen first composes,
    // not on recomposition. The effect's own scope is handed to checkShopWifi, so anything
    // launched there is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.start()
        viewModel.checkShopWifi(context, this)
    }
    // Only ON_RESUME is acted on, so the screen is tracked again each time it comes back to the
    // foreground, and every other lifecycle event is ignored.
    OnLifecycleEvent { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                viewModel.trackScreen()
            }
            else -> {}
        }
    }

    // StateFlows are turned into State with collectAsState and plain State values are read through
    // value; either way a change recomposes this function with the new data.
    val activeCardState = viewModel.activeViewState.collectAsState()

    val mode = viewModel.mode.value

    val shopName = viewModel.shopName.value
    val shopAddress = viewModel.shopAddress.value

    val paymentType = viewModel.paymentType.value

    val token = viewModel.token.value
    val timeLeft = viewModel.tokenTimeLeft.collectAsState()
    val raldetecId = viewModel.raldetecId.collectAsState()
    val paybackCardId = viewModel.paybackCardId.collectAsState()
    val isSmallDevice = booleanResource(id = R.bool.smallScreen)
    val isPaybackEnabled = viewModel.isPaybackEnabled.value
    val isPaymentProviderZW = viewModel.isPaymentProviderZW.value

    // Test tags follow the mode. In Payment mode the inactive card is tagged
    // Checkout_CollectPoints and the active card CollectAndPay; in any other mode they become
    // Checkout_CollectAndPay and CollectPoints.
    val identityActiveTestTagName =
        when (viewModel.mode.value) {
            CheckoutScreenMode.Payment -> "Checkout_CollectPoints"
            else -> "Checkout_CollectAndPay"
        }

    val activeTestTag = when (viewModel.mode.value) {
        CheckoutScreenMode.Payment -> "CollectAndPay"
        else -> "CollectPoints"
    }

    ConstraintLayout(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)
        .testTag("screen_Checkout")) {
        // Vertical chain: the close button sits at top start, the title under it and the points
        // row under the title. The inactive card is pinned to the bottom, and the active card
        // stretches between the points row and the inactive card.
        val (closeButton, title, points, remaining, inactiveCard) = createRefs()

        // Gap kept between the bottom of the active card and the top of the inactive card.
        val endMargin = dimensionResource(id = R.dimen.Margin_Checkout_Cards)

        // TopStartConstraint adds no margins, so this 24 by 16 dp padding gives the close button
        // its inset from the screen edges.
        Box(modifier = Modifier
            .constrainAs(closeButton, TopStartConstraint)
            .padding(horizontal = 24.dp, vertical = 16.dp)){
            IconButton(
                onClick = viewModel::onCloseClicked,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("TAG_CLOSE_BUTTON")
            ) {}
        }

        Box(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(closeButton.bottom)
            }
        ) {
            SelectedShopComposable(
                shopName = shopName,
                shopAddress = shopAddress,
                onChangeShopClicked = viewModel::onChangeShopClicked
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(points) {
                    top.linkTo(title.bottom)
                }
                .padding(
                    vertical = if (viewModel.isPaybackEnabled.value) 8.dp else 0.dp
                ),
            contentAlignment = Alignment.Center
        ) {
            if (viewModel.isPaybackEnabled.value) {
                // An alpha of 0 hides the image but keeps its size, so a payment type other than
                // QRCODE does not move the cards.
                Image(
                    painter = painterResource(id = R.drawable.ic_payback_identity),
                    contentDescription = null,
                    alpha = if (paymentType == PaymentType.QRCODE) 1f else 0f
                )
            }
        }

        // Width and height fill the space left between the points row and the inactive card, inset
        // 32 dp on each side like the inactive card.
        val activeCardConstraintModifier = Modifier.constrainAs(remaining) {
            top.linkTo(points.bottom)
            bottom.linkTo(inactiveCard.top, margin = endMargin)

            start.linkTo(parent.start, margin = 32.dp)
            end.linkTo(parent.end, margin = 32.dp)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }

        // Both cards get the Crossfade's own state it instead of mode, so during the one-second
        // fade the outgoing and incoming modes are each drawn and blended.
        Crossfade(
            targetState = mode,
            modifier = Modifier.constrainAs(inactiveCard, ConstrainBottomFullWidth),
            animationSpec = tween(durationMillis = 1000)
        ) {
            InactiveCardComposable(
                it,
                Modifier
                    .constrainAs(inactiveCard, ConstrainBottomFullWidth)
                    .testTag(identityActiveTestTagName),
                isSmallDevice,
                isPaybackEnabled,
                viewModel::onSwitchModeClicked
            )
        }

        Crossfade(
            targetState = mode,
            modifier = activeCardConstraintModifier,
            animationSpec = tween(durationMillis = 1000)
        ) {
            // Arguments are positional up to onActiveCouponsClicked, so their order must match the
            // parameter order of ActiveCardComposable.
            ActiveCardComposable(
                activeCardConstraintModifier.testTag(activeTestTag),
                activeCardState.value,
                it,
                paymentType,
                token,
                timeLeft.value,
                10,
                "200€",
                raldetecId.value,
                paybackCardId.value,
                isPaybackEnabled,
                isPaymentProviderZW,
                viewModel::onRefreshTokenClicked,
                onActiveCouponsClicked = {
                    Toast.makeText(context, "Will get implemented in a further ticket.", Toast.LENGTH_SHORT).show()
                }
            )
        }
    }
}

/**
 * Returns a top-to-bottom gradient from the theme's checkout card start colour to its end colour.
 * Because it is composable, it can only be called during composition.
 */
@Composable
fun yellowGradient(): Brush {
    val colors = ThemeColors()
    return Brush.verticalGradient(
        listOf(
            colors.paymentCheckoutCardStart,
            colors.paymentCheckoutCardEnd
        )
    )
}
