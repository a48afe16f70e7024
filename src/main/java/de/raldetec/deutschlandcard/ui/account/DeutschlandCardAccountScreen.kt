/*
 * Shows the DeutschlandCard account screen from a view model on a full-screen purple
 * ConstraintLayout: a close button, a top column with the logo, points and card number, and a
 * bottom column with a coupon button, a note and a disconnect link. The text is read from the view
 * model's State values (pointsFormatted, cardNumber, errorId), so reading them during composition
 * makes the screen recompose when they change. Each user action goes to a view model callback, and
 * the coupon and disconnect callbacks also receive the hosting Activity. After the layout, a
 * nonzero errorId asks the view model to show a failure dialog. A preview renders the screen with
 * a stub view model that returns fixed values and does nothing.
 */
package de.raldetec.deutschlandcard.ui.account

import android.app.Activity
import android.content.Context

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import de.raldetec.deutschlandcard.R
import de.raldetec.util.isTrinkgut

import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.colors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun DeutschlandCardAccountScreen(viewModel: DeutschlandCardAccount.ViewModel) {

    // The composition context is cast to Activity, and the cast throws if the screen is hosted in
    // a context that is not an Activity; the coupon, disconnect and dialog calls receive this
    // activity.
    val activity = LocalContext.current as Activity
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalTheme.current.colors.dcPurple)
    ) {
        // The top column is pinned to the parent's top and the bottom column to the parent's
        // bottom, so any spare height falls between them.
        val (topContent, bottomContent) = createRefs()

        // The background colour above is read from LocalTheme outside this Primary theme, while
        // everything inside uses the Primary theme.
        Theme(theme = ThemeData.Primary()) {

            // No constraints are given to the close button, so ConstraintLayout places it at the
            // top start corner, where it overlaps the top column; statusBarsPadding keeps it below
            // the status bar.
            IconButton(
                onClick = { viewModel.onCancelClicked() },
                modifier = Modifier.statusBarsPadding()
            ) {
                // The SrcIn tint keeps the icon's shape and paints its visible pixels white.
                Image(
                    imageVector = Icons.Default.Close,
                    colorFilter = ColorFilter.tint(Color.White, blendMode = BlendMode.SrcIn),
                    contentDescription = null,
                )
            }

            // This column also uses statusBarsPadding, so its 24dp spacer starts below the status
            // bar, level with the close button.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
                    .constrainAs(topContent) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                HeightSpacer(24.dp)

                Image(
                    painter = painterResource(id = R.drawable.ic_dc_logo_with_claim),
                    contentDescription = "",
                    modifier = Modifier
                        .height(64.dp)
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                )

                HeightSpacer(64.dp)

                // Points
                Text(
                    text = viewModel.pointsFormatted.value,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = localTextStyles().h0.copy(
                        textAlign = TextAlign.Center,
                        color = colors(LocalTheme).white
                    )
                )

                // Points label
                Text(
                    text = stringResource(id = R.string.DeutschlandCardDetails_Points),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .align(Alignment.CenterHorizontally),
                    style = localTextStyles().caption1.copy(
                        textAlign = TextAlign.Center,
                        color = colors(LocalTheme).white
                    )
                )

                // Card number
                Text(
                    text = stringResource(R.string.DeutschlandCardDetails_CardNumber, viewModel.cardNumber.value),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .align(Alignment.CenterHorizontally),
                    style = localTextStyles().body1.copy(
                        textAlign = TextAlign.Center,
                        color = colors(LocalTheme).white
                    )
                )

            }

            Column(
                modifier = Modifier
                    .constrainAs(bottomContent) {
                        start.linkTo(parent.start)
                        bottom.linkTo(parent.bottom)
                    },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The coupon button uses SECONDARY when isTrinkgut() returns true and PRIMARY
                // otherwise.
                val couponButtonStyle = if (isTrinkgut()) {
                    RaldetecButtonStyle.SECONDARY
                } else {
                    RaldetecButtonStyle.PRIMARY
                }

                RaldetecButton(
                    style = couponButtonStyle,
                    text = stringResource(R.string.DeutschlandCardDetails_CouponButton_Title),
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    // The Activity is passed where the callback expects a Context.
                    viewModel.onDcCouponsButtonClicked(activity)
                }

                HeightSpacer(32.dp)

                Text(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    text = stringResource(R.string.DeutschlandCardDetails_Note),
                    style = localTextStyles().footnote2.copy(color = Color.White)
                )

                HeightSpacer(32.dp)

                // Disconnect
                Box(
                    contentAlignment = Alignment.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 32.dp)
                ) {
                    // The label is given as a composable, and the trailing lambda forwards the
                    // Activity to onDisconnectClicked.
                    UnderlineTextBox(
                        textView = { Text(text = "Deutschland Card Konto trennen") },
                    ) {
                        viewModel.onDisconnectClicked(activity)
                    }

                }
                HeightSpacer(48.dp)
            }
        }
    }

    // This check sits in the composable body, not in an effect, so while errorId stays nonzero it
    // calls the dialog method again on every recomposition of this screen; 0 means no error.
    if (viewModel.errorId.value != 0) {
        // The error value is passed as messageResId, so a nonzero errorId is used as a string
        // resource id for the dialog text.
        viewModel.showRegistraitionFailedDialog(
            activity,
            viewModel.errorId.value
        )
    }

}

@Preview
@Composable
fun DeutschlandCardAccountScreenPreview() {
    // Each getter builds a new mutableStateOf on every read, so the preview's values stay fixed at
    // "0" and 0, and the 0 errorId keeps the dialog branch from running.
    DeutschlandCardAccountScreen(
        viewModel = object : DeutschlandCardAccount.ViewModel {
            // The navigation callback and all click handlers below are empty, so the preview's
            // buttons do nothing.
            override var onNavigate: (DeutschlandCardNav.NavDestination) -> Unit = {}
            override val cardNumber: State<String>
                get() = mutableStateOf("0")
            override val errorId: State<Int>
                get() = mutableStateOf(0)
            override val pointsFormatted: State<String>
                get() = mutableStateOf("0")

            override fun onCancelClicked() {
            }

            override fun onDcCouponsButtonClicked(context: Context) {
            }

            override fun onDisconnectClicked(activity: Activity) {
            }

            override fun showRegistraitionFailedDialog(activity: Activity, messageResId: Int) {
            }
        }
    )
}
