/*
 * Shows a Compose screen where the user can change or delete a payment method, driven by an
 * EditPaymentScreen.ViewModel. On first composition it reports the screen to tracking. It then
 * lays out a title, a subtitle, an optional loading animation and two buttons in a
 * ConstraintLayout. Each button opens a confirmation dialog on the hosting Activity, blurred
 * through BlurUtils, and the dialog's callback forwards to the matching view model method. A
 * preview renders the screen with a stub view model that is always loading.
 */
package raldetec.digital.app.payment.registration.ui.editpaymentdata

import android.app.Activity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.widget.LoadingAnimation

@Composable
internal fun EditPaymentScreen(viewModel: EditPaymentScreen.ViewModel) {
    // Keying on Unit runs trackScreen once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.trackScreen()
    }
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // loadingIndicator is constrained only while isLoading is true, and the buttons link to
        // each other, so their order in the chain matters.
        val (title, subtitle, changeButton, deleteButton, loadingIndicator) = createRefs()
        val context = LocalContext.current

        Text(
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top, margin = 64.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.fillToConstraints
            },
            text = stringResource(
                id = R.string.UserProfile_ChangePayment_Title
            ),
            style = localTextStyles().h2,
            textAlign = TextAlign.Start
        )

        Text(
            modifier = Modifier.constrainAs(subtitle) {
                top.linkTo(title.bottom, margin = 32.dp)
                start.linkTo(parent.start, margin = 24.dp)
                end.linkTo(parent.end, margin = 24.dp)
                width = Dimension.fillToConstraints
            },
            text = stringResource(
                id = R.string.UserProfile_ChangePayment_Subtitle
            ),
            style = localTextStyles().body2,
            textAlign = TextAlign.Start,
        )

        // Reading value here subscribes the composition, so the animation appears and disappears
        // as the view model updates isLoading. The buttons stay clickable while it shows.
        if (viewModel.isLoading.value) {
            LoadingAnimation(
                modifier = Modifier
                    .constrainAs(loadingIndicator) {
                        top.linkTo(subtitle.bottom, margin = 32.dp)
                        start.linkTo(parent.start, 24.dp)
                        end.linkTo(parent.end, 24.dp)
                    }
                    .width(dimensionResource(id = de.raldetec.app.R.dimen.Animation_Loading_Large))
            )
        }

        // The button has no top constraint. It sits 16dp above the delete button, which is pinned
        // 24dp from the bottom, so both buttons stay at the foot of the screen. Both click
        // handlers cast LocalContext to Activity, so this screen must be hosted directly by an
        // Activity or the cast throws ClassCastException.
        RaldetecButton(
            modifier = Modifier.constrainAs(changeButton) {
                centerHorizontallyTo(parent)
                bottom.linkTo(deleteButton.top, margin = 16.dp)
            },
            style = RaldetecButtonStyle.PRIMARY,
            text = stringResource(id = R.string.UserProfile_ChangePayment_Buttons_Change),
            onClick = {
                showChangePaymentDialog(context as Activity) { viewModel.onEditPaymentConfirmed() }
            },
        )

        RaldetecButton(
            modifier = Modifier.constrainAs(deleteButton) {
                // The delete button copies the change button's start and end edges, so both
                // buttons have the same width.
                start.linkTo(changeButton.start)
                end.linkTo(changeButton.end)
                width = Dimension.fillToConstraints
                bottom.linkTo(parent.bottom, 24.dp)
            },
            style = RaldetecButtonStyle.SECONDARY,
            text = stringResource(id = R.string.UserProfile_ChangePayment_Buttons_Delete),
            onClick = {
                showDeletePaymentDialog(context as Activity) { viewModel.onDeletePaymentConfirmed() }
            },
        )
    }
}

private fun showDeletePaymentDialog(activity: Activity, onConfirmClicked: () -> Unit) {
    // The dialog hands its callback an Int, which onDeleteDialogConfirmed drops before calling the
    // confirm action.
    val deleteDialog = getConfirmDeletePaymentMethod(activity) { onDeleteDialogConfirmed(onConfirmClicked, it) }
    BlurUtils.blurActivityForDialog(activity, deleteDialog)
}

/**
 * Adapts the dialog's Int-taking callback to a no-argument action. The Int has no effect on the
 * result.
 */
private fun onDeleteDialogConfirmed(onConfirmClicked: () -> Unit, @Suppress("UNUSED_PARAMETER") ignored: Int) {
    onConfirmClicked()
}

private fun showChangePaymentDialog(activity: Activity, onConfirmClicked: () -> Unit) {
    // Follows the same path as the delete flow, but builds the change-payment dialog.
    val changeDialog = getConfirmChangePaymentMethod(activity) { onChangeDialogConfirmed(onConfirmClicked, it) }
    BlurUtils.blurActivityForDialog(activity, changeDialog)
}

private fun onChangeDialogConfirmed(onConfirmClicked: () -> Unit, @Suppress("UNUSED_PARAMETER") ignored: Int) {
    onConfirmClicked()
}

@Preview
@Composable
internal fun EditPaymentScreenPreview() {
    EditPaymentScreen(
        viewModel = object : EditPaymentScreen.ViewModel {
            // The getter returns a no-op and the setter discards what it is given, so navigation
            // does nothing in the preview.
            override var onNavigate: (PaymentRegistration.NavDestination) -> Unit
                get() = {}
                set(value) {}

            // Each read creates a new state holding true, so the preview always shows the loading
            // animation.
            override val isLoading: MutableState<Boolean>
                get() = mutableStateOf(true)

            override fun onDeletePaymentConfirmed() {}

            override fun onEditPaymentConfirmed() {}
        }
    )
}
