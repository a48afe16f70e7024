/*
 * Renders the camera-permission explanation screen: a photo icon at the top end, a title beside
 * it, explanatory text below and a bottom button whose clicks go to the view model. Layout rules
 * come from the constraint classes in this package, each a (ConstrainScope) -> Unit handed to
 * constrainAs. The view model hears when the screen enters and leaves composition.
 */
package raldetec.digital.app.payment.registration.ui.explainpermission

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration
import raldetec.digital.theme.ThemeColors
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.styles.RaldetecButtonStyle

@Composable
fun ExplainPermissionScreen(viewModel: ExplainPermission) {
    // Keyed on Unit, so onScreenStarted runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) { viewModel.onScreenStarted() }
    DisposableEffect(Unit) {
        // Runs when the screen leaves composition, pairing with the start call above.
        onDispose { viewModel.onScreenStopped() }
    }
    // The 24 dp padding shrinks the box that every parent link refers to, so parent edges here are
    // the padded edges.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp)
    )
    {
        // The title sits in the icon's row to its left, the text sits below the title and the
        // button is pinned to the bottom; remember keyed on each anchor ref reuses those
        // constraint objects across recompositions.
        val (header, contentText, icon, button) = createRefs()

        //region header icon
        Icon(
            painter = painterResource(id = R.drawable.ic_photo),
            contentDescription = null,
            modifier = Modifier
                .constrainAs(icon, TopEndConstraint.topEndConstraint),
            tint = ThemeColors().greyLight
        )
        //endregion

        //region title
        Text(
            text = stringResource(id = R.string.PaymentRegistration_CameraPermissionExplanation_Title),
            modifier = Modifier.constrainAs(header, remember(icon) { ReferenceRowConstraint(icon) }),
            style = localTheme.current.textStyles.h2
        )
        //endregion

        //region explanation text
        Text(
            text = stringResource(id = R.string.PaymentRegistration_CameraPermissionExplanation_Text),
            modifier = Modifier.constrainAs(contentText, remember(header) { BelowReferenceConstraint(header) }),
            style = localTheme.current.textStyles.body2
        )
        //endregion

        //region GoTo settings button
        RaldetecButton(
            modifier = Modifier.constrainAs(button, BottomCenterConstraint.bottomCenterConstraint),
            text = stringResource(id = R.string.PaymentRegistration_CameraPermissionExplanation_Button),
            onClick = GoToSettingsAction(viewModel),
            style = RaldetecButtonStyle.PRIMARY
        )
        //endregion
    }
}

@Composable
@Preview()
fun ExplainPermissionScreenPreview() {
    // Empty ExplainPermission implementation so the layout renders in the preview with no
    // behaviour attached.
    ExplainPermissionScreen(object : ExplainPermission {
        override fun onGoToSettingsClicked() {}
        override fun onCameraPermissionGranted() {}
        override var onNavigate: (PaymentRegistration.NavDestination) -> Unit = {}
        override fun onScreenStarted() {}
        override fun onScreenStopped() {}
    })
}
