/*
 * Builds the Compose settings screen: a themed header with a close action and an optional message
 * card, above a scrolling white list of rows for push notifications, privacy, app rating, version,
 * build and open-source licences. All state comes from a SettingsScreen.ViewModel, which
 * SettingsScreen loads and tracks when it enters composition. Navigation goes through a
 * DestinationNavController<Destination>. Rows that lead elsewhere take only an onNavigate callback
 * and pass it a fixed Destination. On each resume the screen asks the view model to recheck
 * permission while its checkIfPermissionGranted flag is set. A push-disabled dialog is composed
 * whenever showPushInfo is true.
 */
package raldetec.digital.app.raldetec2020.ui.settings

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.raldetec.util.isRaldetec
import raldetec.digital.app.compose.dialog.ShowPushDisabledDialog
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.app.compose.navigation.DestinationNavController
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.Destination
import raldetec.digital.theme.raldetecSwitchColors
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.common.MessageCard

/**
 * Entry composable for the screen. Effects, the dialog and the layout are all driven by the view
 * model's State values, so any change to those states recomposes the affected parts.
 */
@Composable
fun SettingsScreen(
    viewModel: SettingsScreen.ViewModel,
    navController: DestinationNavController<Destination>
) {
    // Captured during composition because the lifecycle callback below runs outside composition
    // and cannot read LocalContext itself.
    val context = LocalContext.current
    val systemUiController = rememberSystemUiController()

    // Runs once when the screen enters composition, not on recomposition, so data is loaded and
    // the screen tracked once per visit. Only the isRaldetec() flavour makes the status bar
    // transparent, with light icons.
    LaunchedEffect(Unit) {
        if (isRaldetec()) { systemUiController.setStatusBarColor(Color.Transparent, false) }
        viewModel.loadData()
        viewModel.trackScreen()
    }

    // ON_RESUME also fires when the user comes back from another screen, such as the AppSetting
    // destination offered by the dialog. The flag limits the permission recheck to the times the
    // view model has asked for one.
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (viewModel.checkIfPermissionGranted.value) {
                viewModel.checkPermission(context)
            }
        }
    }

    // Reading .value subscribes this composable to the flag, so the dialog stays composed until
    // showPushInfo turns false. Dismissal only calls onDismissDialog; the confirm action navigates
    // to Destination.AppSetting.
    if (viewModel.showPushInfo.value) {
        ShowPushDisabledDialog(onDialogDismissed = viewModel::onDismissDialog, onNavigate = { navController.onNavigate(Destination.AppSetting) })
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .testTag("screen_Settings"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Inside this wrapper, localColors() and localTextStyles() resolve from ThemeData.Primary.
        // The rows below use whatever theme surrounds the screen.
        Theme(ThemeData.Primary()) {
            Header(
                onCloseClicked = navController::navigateUp,
                viewModel = viewModel
            )
        }

        // Only this inner column scrolls, so the header stays fixed at the top. fillMaxSize here
        // takes the height left over after the header.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .padding(start = 24.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // Rows appear in the order they are called here. Each row, including the last, is
            // followed by a greyWhite divider.
            PushNotificationRow(viewModel = viewModel)

            Divider(color = localColors().greyWhite)

            // The row chooses the Destination and this lambda forwards it unchanged to the nav
            // controller. The rate and licence rows below work the same way.
            PrivacySettingsRow {
                navController.onNavigate(it)
            }

            Divider(color = localColors().greyWhite)

            RateAppRow {
                navController.onNavigate(it)
            }

            Divider(color = localColors().greyWhite)

            VersionRow(viewModel = viewModel)

            Divider(color = localColors().greyWhite)

            BuildRow(viewModel = viewModel)

            Divider(color = localColors().greyWhite)

            OpenSourceLicencesRow {
                navController.onNavigate(it)
            }

            Divider(color = localColors().greyWhite)
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Preview(showBackground = false)
@Composable
fun SettingsScreenPreview() {
    SettingsScreen(
        viewModel = object : SettingsScreen.ViewModel {
            override val pushEnabledState: State<Boolean> = mutableStateOf(true)
            // first decides whether the header message card is shown and second is the string
            // resource id of its text. With false here the preview shows no card.
            override val pushMessageCardState: MutableState<Pair<Boolean, Int>> =
                mutableStateOf(Pair(false, R.string.UserProfile_Notifications_EnabledSuccess))
            override val showPushInfo: MutableState<Boolean> = mutableStateOf(false)
            override val checkIfPermissionGranted: MutableState<Boolean> = mutableStateOf(false)

            override fun trackScreen() {}

            override fun loadData() {}

            override fun onDismissDialog() {}

            override val versionNumber: String
                get() = "PLACEHOLDER"

            override val buildNumber: String
                get() = "PLACEHOLDER"

            override fun checkPermission(context: Context) {}

            override fun pushCheckedChange(enabled: Boolean) {}
        },
        navController = object : DestinationNavController<Destination> {
            override val onFinishActivity: () -> Unit
                get() = TODO("Not yet implemented")

            override val navController: NavController
                get() = TODO("Not yet implemented")

            override fun onNavigate(destination: Destination) {}

            override fun onNavigationIconClicked() {}

            override fun onCurrentScreenChanged(nextScreen: NavDestination) {}

            override val currentScreen: State<String>
                get() = TODO("Not yet implemented")

        }
    )
}

/**
 * The Switch is controlled: checked comes only from pushEnabledState, and a tap only calls
 * pushCheckedChange. For example, if the state is true and the user taps, pushCheckedChange(false)
 * runs, but the switch stays on until the view model sets the state to false.
 */
@Composable
fun PushNotificationRow(viewModel: SettingsScreen.ViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 56.dp, end = 16.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Groups the icon and label on the left. SpaceBetween on the outer row pushes the switch
        // to the far end, 16dp from the edge.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = "",
                colorFilter = ColorFilter.tint(localColors().greyLight)
            )

            Text(
                text = stringResource(id = R.string.UserProfile_Notifications_Switch),
                modifier = Modifier
                    .padding(start = 24.dp),
                style = localTextStyles().title1
            )
        }

        Switch(checked = viewModel.pushEnabledState.value,
            modifier = Modifier
                .testTag("switch_PushNotifications"),
            colors = raldetecSwitchColors(),
            onCheckedChange = {
                viewModel.pushCheckedChange(it)
            })
    }
}

/**
 * Label on the left, with the view model's versionNumber string pushed to the right by
 * SpaceBetween. The value is read again on every recomposition of this row.
 */
@Composable
fun VersionRow(viewModel: SettingsScreen.ViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.Settings_Version),
            style = localTextStyles().title1
        )

        Text(
            text = viewModel.versionNumber,
            style = localTextStyles().title2
        )
    }
}

/**
 * Same layout as VersionRow, showing buildNumber under the Settings_Build label.
 */
@Composable
fun BuildRow(viewModel: SettingsScreen.ViewModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.Settings_Build),
            style = localTextStyles().title1
        )

        Text(
            text = viewModel.buildNumber,
            style = localTextStyles().title2
        )
    }
}

/**
 * Fixed-height header box. The close icon, claim image and title are positioned by the
 * ConstraintLayout, and the optional message card is drawn on top of it.
 */
@Composable
private fun Header(
    onCloseClicked: () -> Unit,
    viewModel: SettingsScreen.ViewModel
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(184.dp)
            .statusBarsPadding()
            .background(localColors().settingsHeaderBg),
        contentAlignment = Alignment.TopStart
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            // Destructures three references that the constrainAs blocks below use to link the
            // elements to each other and to the parent.
            val (closeIcon, claimImage, title) = createRefs()

            // The close icon is pinned to the top-start corner and calls onCloseClicked, which
            // SettingsScreen wires to navigateUp. The icon resource differs for the isRaldetec()
            // flavour, and the tint comes from the Primary theme's onBackground.
            Image(
                modifier = Modifier
                    .clickable(onClick = onCloseClicked)
                    .size(24.dp)
                    .constrainAs(closeIcon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                painter = painterResource(id = if (isRaldetec()) R.drawable.icon_dark_ic_dark_close else R.drawable.ic_close),
                contentDescription = "",
                colorFilter = ColorFilter.tint(localColors().onBackground)
            )

            Image(
                modifier = Modifier
                    .constrainAs(claimImage) {
                        // The claim image has only a vertical link and sits directly below the
                        // close icon. The title is anchored to the bottom of the header instead.
                        top.linkTo(closeIcon.bottom)
                    },
                painter = painterResource(id = R.drawable.img_header_claim),
                contentDescription = ""
            )

            Text(
                modifier = Modifier
                    .constrainAs(title) {
                        bottom.linkTo(parent.bottom)
                    },
                text = stringResource(id = R.string.Title_Settings),
                color = localColors().onBackground,
                style = localTextStyles().h2
            )
        }

        // Unpacks the Pair so that first gates the card and second supplies the text. Pair(true,
        // R.string.UserProfile_Notifications_EnabledSuccess) shows that message. With first false,
        // nothing is drawn and the id is ignored. The card is the Box's last child, so it overlays
        // the header, centred horizontally and 32dp from the top.
        with(viewModel.pushMessageCardState.value) {
            if (first) {
                MessageCard(
                    text = stringResource(id = second),
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .align(Alignment.TopCenter)
                )
            }
        }
    }
}

/**
 * The whole row is tappable and always navigates to Destination.PlayStore. clickable comes before
 * padding, so the padded area also responds to taps. Its 40dp top padding sets it further from the
 * divider above than the other rows.
 */
@Composable
fun RateAppRow(onNavigate: (Destination) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigate(Destination.PlayStore) }
            .padding(top = 40.dp, end = 24.dp, bottom = 24.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.UserProfile_Settings_RateApp_Title),
            style = localTextStyles().title1
        )

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            colorFilter = ColorFilter.tint(localColors().greyLight)
        )
    }
}

/**
 * Always navigates to Destination.OpenSource. The test tag lets UI tests find the row.
 */
@Composable
fun OpenSourceLicencesRow(onNavigate: (Destination) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigate(Destination.OpenSource) }
            .padding(top = 24.dp, end = 24.dp, bottom = 24.dp)
            .testTag("OpenSourceLicences"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = R.string.Settings_OpenSourceLicences),
            style = localTextStyles().title1
        )

        Image(
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            colorFilter = ColorFilter.tint(localColors().greyLight)
        )
    }
}

/**
 * Always navigates to Destination.PrivacyConsent. Unlike the other rows, the row itself has no end
 * padding; the trailing arrow carries end = 24dp instead, so the arrow lines up with the other
 * rows.
 */
@Composable
fun PrivacySettingsRow(onNavigate: (Destination) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onNavigate(Destination.PrivacyConsent) }
            .padding(top = 24.dp, bottom = 24.dp)
            .testTag("PrivacySettings"),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 24dp end padding on the icon spaces it from the label, matching the gap
            // PushNotificationRow creates with start padding on its label.
            Image(
                modifier = Modifier
                    .padding(end = 24.dp),
                painter = painterResource(id = R.drawable.action_tracking),
                contentDescription = "",
                colorFilter = ColorFilter.tint(localColors().greyLight)
            )

            Text(
                text = stringResource(id = R.string.Settings_Tracking_Title),
                style = localTextStyles().title1
            )
        }

        Image(
            modifier = Modifier
                .padding(end = 24.dp),
            painter = painterResource(id = R.drawable.ic_arrow_left),
            contentDescription = "",
            colorFilter = ColorFilter.tint(localColors().greyLight)
        )
    }
}
