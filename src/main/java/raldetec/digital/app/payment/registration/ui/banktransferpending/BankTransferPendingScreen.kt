/*
 * Draws the screen shown while a bank transfer confirmation is pending, as a single lazy list item
 * holding one ConstraintLayout. The layout shows a title, a description and three how-to bullets,
 * then a button that opens a webview with the view model's url. Below that come a reset link that
 * calls resetPaymentRegistration and a hotline button that opens the dialer, followed by a
 * disclaimer. The elements form one vertical chain: each top links to the bottom of the element
 * above, and the last bottom links to the parent. The list state is written into
 * localRaldetecClaimComposition, so code holding that composition local can follow this list's
 * scroll position.
 */
package raldetec.digital.app.payment.registration.ui.banktransferpending

import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.raldetec.app.ui.webview.WebviewActivity
import raldetec.digital.app.payment.registration.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.common.UnderlineTextBox
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.widget.localRaldetecClaimComposition

/**
 * The contract the composable relies on: the close and reset callbacks plus the url handed to the
 * webview.
 */
interface BankTransferPendingScreen {
    interface ViewModel : PaymentRegistration.ViewModel {
        fun onCloseClicked()
        fun resetPaymentRegistration()
        /**
         * In BankTransferPendingViewModel this is the cached identificationUrl, or an empty string
         * when none is cached.
         */
        val url: String
    }
}

@Composable
fun BankTransferPendingScreen(
    viewModel: BankTransferPendingScreen.ViewModel
) {
    // Captured here because the click lambdas inside buildItems need a Context to start
    // activities.
    val context = LocalContext.current

    // Keyed on Unit, so trackScreen runs once each time the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreen()
    }

    // rememberLazyListState keeps the same instance across recompositions, so each recomposition
    // writes the same object into the shared state.
    val listState = rememberLazyListState()
    localRaldetecClaimComposition.current.lazyListState.value = listState

    LazyColumn(
        modifier = Modifier.fillMaxSize().scrollable(rememberScrollState(), Orientation.Vertical),
        state = listState
    ) {
        buildItems(context, viewModel)
    }
}

/**
 * Everything is placed in one item, so the whole ConstraintLayout scrolls as a single block rather
 * than as separate list rows.
 */
private fun LazyListScope.buildItems(context: Context, viewModel: BankTransferPendingScreen.ViewModel) {
    item {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Every reference is created up front, which is why resetButton can point at
            // hotlineButton even though that button is declared further down.
            val (
                title, description, subtitle, bulletList,
                resetVerificationTitle, resetButton,
                hotlineTitle, underlineBox,
                hotlineButton, hotlineDisclaimer
            ) = createRefs()

            Text(
                stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_Title),
                modifier = Modifier.constrainAs(title) {
                    // With 24dp margins on both sides and fillToConstraints, a 360dp-wide parent
                    // leaves 312dp for the text.
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(parent.top, 64.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                },
                style = localTextStyles().h2,
                textAlign = TextAlign.Start
            )
            Text(
                stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_Description),
                modifier = Modifier.constrainAs(description) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(title.bottom, 32.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                },
                style = localTextStyles().body2,
                textAlign = TextAlign.Start
            )
            Text(
                stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_SubTitle),
                modifier = Modifier.constrainAs(subtitle) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(description.bottom, 24.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                },
                style = localTextStyles().body1,
                textAlign = TextAlign.Start
            )
            // The bullet column uses the same 24dp side margins as the texts, and each row after
            // the first adds 24dp of top padding.
            Column(modifier = Modifier.constrainAs(bulletList) {
                start.linkTo(parent.start, 24.dp)
                top.linkTo(subtitle.bottom, 16.dp)
                end.linkTo(parent.end, 24.dp)
                width = Dimension.fillToConstraints
            }, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.ic_aufzaehlung_1), contentDescription = "")
                    Text(
                        stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_Howto_BulletPoint1),
                        modifier = Modifier.padding(start = 24.dp),
                        color = localColors().greyMedium,
                        style = localTextStyles().caption2
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.ic_aufzaehlung_2), contentDescription = "")
                    Text(
                        stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_Howto_BulletPoint2),
                        modifier = Modifier.padding(start = 24.dp),
                        color = localColors().greyMedium,
                        style = localTextStyles().caption2
                    )
                }
                Row(
                    modifier = Modifier.padding(top = 24.dp),
                    horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(painter = painterResource(R.drawable.ic_aufzaehlung_3), contentDescription = "")
                    Text(
                        stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_Howto_BulletPoint3),
                        modifier = Modifier.padding(start = 24.dp),
                        color = localColors().greyMedium,
                        style = localTextStyles().caption2
                    )
                }
            }

            // Linked to hotlineButton's start and end with fillToConstraints, so this button's
            // width follows the hotline button's measured width instead of the parent's.
            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY,
                text = stringResource(id = R.string.PaymentRegistration_BankAccountConfirmationPending_Button_Howto),
                modifier = Modifier.constrainAs(resetButton) {
                    start.linkTo(hotlineButton.start)
                    top.linkTo(bulletList.bottom, 32.dp)
                    end.linkTo(hotlineButton.end)
                    width = Dimension.fillToConstraints
                },
            ) {
                // viewModel.url is read at click time, so the webview gets whatever identification
                // URL is cached at that moment.
                val intent = WebviewActivity.getStartIntent(
                    context,
                    WebviewActivity.WebviewPage.PAYMENT_REGISTRATION_PENDING,
                    viewModel.url
                )
                context.startActivity(intent)
            }
            Text(
                stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_ResetVerification_Title),
                modifier = Modifier.constrainAs(resetVerificationTitle) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(resetButton.bottom, 40.dp)
                    end.linkTo(parent.end, 24.dp)
                    width = Dimension.fillToConstraints
                },
                style = localTextStyles().body1,
                textAlign = TextAlign.Start
            )
            // The box spans the full width between the margins and centers the UnderlineTextBox
            // inside it.
            Box(modifier = Modifier.constrainAs(underlineBox) {
                top.linkTo(resetVerificationTitle.bottom, 24.dp)
                start.linkTo(parent.start, 24.dp)
                end.linkTo(parent.end, 24.dp)
                width = Dimension.fillToConstraints
            }, contentAlignment = Alignment.Center) {
                // The click only calls resetPaymentRegistration; any navigation afterwards is left
                // to the view model.
                UnderlineTextBox(
                    textView = {
                        Text(
                            stringResource(R.string.PaymentRegistration_BankAccountConfirmationPending_ResetVerification_ButtonTitle)
                        )
                    },
                    onClick = { viewModel.resetPaymentRegistration() }
                )
            }
            // No width is set, so the title wraps its content and sits centered between the two
            // 24dp margins at ConstraintLayout's default bias.
            Text(
                stringResource(R.string.PaymentRegistration_Hotline_Title),
                modifier = Modifier.constrainAs(hotlineTitle) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(underlineBox.bottom, 40.dp)
                    end.linkTo(parent.end, 24.dp)
                },
                style = localTextStyles().caption1,
                textAlign = TextAlign.Start
            )
            // The 72dp side links without fillToConstraints make the button wrap its content and
            // center horizontally, and resetButton takes its width from this button.
            RaldetecButton(
                style = RaldetecButtonStyle.SECONDARY,
                text = stringResource(id = R.string.PaymentRegistration_Hotline_Number),
                modifier = Modifier.constrainAs(hotlineButton) {
                    start.linkTo(parent.start, 72.dp)
                    top.linkTo(hotlineTitle.bottom, 16.dp)
                    end.linkTo(parent.end, 72.dp)
                },
                content = {
                    Icon(Icons.Filled.Phone, contentDescription = null)
                }
            ) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                val intent = Intent(Intent.ACTION_DIAL)
                // The same string resource serves as the button label and as the number in the
                // tel: URI, so both stay in step.
                intent.data = Uri.parse("tel:${context.getString(R.string.PaymentRegistration_Hotline_Number)}")
                context.startActivity(intent)
            }
            Text(
                stringResource(R.string.PaymentRegistration_Hotline_Disclaimer),
                modifier = Modifier.constrainAs(hotlineDisclaimer) {
                    start.linkTo(parent.start, 24.dp)
                    top.linkTo(hotlineButton.bottom, 12.dp)
                    end.linkTo(parent.end, 24.dp)
                    // This bottom link closes the vertical chain, giving the layout a defined
                    // height with 68dp of space below the disclaimer.
                    bottom.linkTo(parent.bottom, 68.dp)
                },
                style = localTextStyles().footnote3,
                textAlign = TextAlign.Start
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun BankAccountVerificationScreenPreview() {
    // Passes a no-op view model with an empty url so the layout renders without a backing view
    // model.
    BankTransferPendingScreen(object : BankTransferPendingScreen.ViewModel {

        override val url: String
            get() = ""

        override fun onCloseClicked() {
        }

        override fun resetPaymentRegistration() {
        }

        // Declared as a var here because the interface property is mutable and the real view model
        // assigns it later.
        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {
        }
    })
}
