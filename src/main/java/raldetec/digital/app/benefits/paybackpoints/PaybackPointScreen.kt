/*
 * Renders the payback points detail screen: a top bar, then a loading animation or a scrollable
 * details column, depending on which details state the view model supplies. The composable reads
 * only the passed-in state and never changes it. Each tappable row or link calls one of the
 * private helpers at the bottom of the file, which resolve a target URI from string resources or
 * route helpers. Most helpers hand the URI to the NavController, while the benefits button
 * launches a view intent directly.
 */
package raldetec.digital.app.benefits.paybackpoints

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigateToActivity

import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.util.UriGenerator

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.paybackpoints.composables.PaybackPointTopBar
import raldetec.digital.app.benefits.paybackpoints.composables.PaybackPointsCard
import raldetec.digital.app.benefits.paybackpoints.composables.PaybackPointsSingleLineEntry
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.colors
import raldetec.digital.theme.common.UnderlineTextWithCustomOffsets
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.widget.LoadingAnimation

/**
 * Stateless screen whose rendering depends only on viewModelState. The caller owns navigation and
 * closing: onFinishActivity goes to the top bar, and navController goes to the link helpers.
 */
@Composable
fun PaybackPointScreen(
    viewModelState: PaybackPointsState,
    onFinishActivity: () -> Unit,
    navController: NavController
) {
    // The context is read once here because the click lambdas and helpers are not composable and
    // cannot read LocalContext themselves. They need it for getString and startActivity.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(top = 40.dp)
    ) {
        // The top bar sits outside the when block, so it is drawn in every details state and shows
        // the dataUpdateError flag.
        PaybackPointTopBar(
            modifier = Modifier,
            dataUpdateError = viewModelState.dataUpdateError,
            onFinishActivity = onFinishActivity
        )
        // Only the Loading and Available cases draw anything below the top bar.
        when (val details = viewModelState.paybackPointDetails) {
            is PaybackPointDetails.Loading -> {
                LoadingAnimation()
            }

            is PaybackPointDetails.Available -> {
                // Padding comes before verticalScroll, so the side and bottom insets stay fixed
                // while the content inside them scrolls.
                Column(
                    modifier = Modifier
                        .padding(start = 24.dp, end = 24.dp, bottom = 40.dp)
                        .verticalScroll(rememberScrollState())
                ) {
                    PaybackPointsCard(details.paybackPoints, modifier = Modifier.padding(top = 32.dp))

                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp))

                    // Each entry's trailing lambda runs the matching helper with the context
                    // captured above.
                    PaybackPointsSingleLineEntry(icon = R.drawable.payback_points_allpayback_coupons_icon, text = stringResource(id = R.string.PaybackPoints_Details_AllCoupons)) {
                        openAllCoupons(navController, context)
                    }

                    PaybackPointsSingleLineEntry(icon = R.drawable.payback_points_all_transactions_icon, text = stringResource(id = R.string.PaybackPoints_Details_AllTransactions)) {
                        openAllTransactions(navController, context)
                    }

                    PaybackPointsSingleLineEntry(icon = R.drawable.payback_points_services_raldetec_icon, text = stringResource(id = R.string.PaybackPoints_Details_Raldetec_Services)) {
                        openUserProfile(navController, context)
                    }

                    // The interaction source is remembered so it keeps the same instance across
                    // recompositions. The ripple reports presses on the benefits button.
                    val interactionSource = remember { MutableInteractionSource() }
                    val shape = RoundedCornerShape(4.dp)
                    val benefitsIndication = ripple()
                    // Modifier order matters here. The top padding is applied first, so the gap
                    // stays outside the blue area. Clip follows the shaped background, so the
                    // ripple from clickable stays inside the rounded corners.
                    Column(
                        modifier = Modifier
                            .padding(top = 64.dp)
                            .align(Alignment.CenterHorizontally)
                            .background(localColors().paybackBlue, shape)
                            .clip(shape)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = benefitsIndication
                            ) { openPaybackBenefits(context) }
                    ) {
                        Text(
                            text = stringResource(id = R.string.PaybackPoints_Details_Raldetec_Benefits),
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                            style = localTextStyles().title1.copy(color = localColors().white),
                        )
                    }

                    // A centred, underlined link in the theme's paybackBlue. Its trailing lambda
                    // opens the more-info URL.
                    UnderlineTextWithCustomOffsets(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(top = 32.dp, bottom = 24.dp),
                        style = LocalTheme.current.textStyles.title1.copy(color = colors(LocalTheme).paybackBlue),
                        text = stringResource(id = R.string.PaybackPoints_Details_Payback_Moreinfo),
                        verticalOffset = 4.dp
                    ) {
                        openMoreInfo(navController, context)
                    }
                }
            }
        }
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
@Preview(showBackground = false)
fun PaybackPointsScreenPreview() {
    // Sample data for the preview: no update error and an Available state built from the numbers
    // 100, 80 and 20.
    PaybackPointScreen(
        viewModelState = PaybackPointsState(false, PaybackPointDetails.Available(PaybackPointData(100, 80, 20))),
        onFinishActivity = {

        },
        navController = rememberNavController()
    )
}

/**
 * Parses a URL kept in a string resource and lets the NavController route to whichever activity
 * handles it. The transactions and more-info helpers below follow the same pattern.
 */
private fun openAllCoupons(navController: NavController, context: Context) {
    navController.navigateToActivity(
        Uri.parse(
            context.getString(R.string.PaybackPoints_Details_AllCouponsUrl)
        )
    )
}

private fun openAllTransactions(navController: NavController, context: Context) {
    navController.navigateToActivity(
        Uri.parse(
            context.getString(R.string.PaybackPoints_Details_AllTransactionsUrl)
        )
    )
}

/**
 * The URI comes from UriDestination.UserManagement rather than a string resource.
 */
private fun openUserProfile(navController: NavController, context: Context) {
    navController.navigateToActivity(
        UriDestination.UserManagement(context).profileUri
    )
}

/**
 * Builds the benefits URI from three resource ids instead of one stored URL.
 */
private fun openPaybackBenefits(context: Context) {
    val uri = UriGenerator.buildUriWithIds(
        context,
        R.string.host_main,
        R.string.path_benefits,
        R.string.host_payback,
    )
    // Setting the package limits intent resolution to this app. If no activity in the app matches,
    // startActivity throws ActivityNotFoundException.
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).apply {
        `package` = context.packageName
    })
}

private fun openMoreInfo(navController: NavController, context: Context) {
    navController.navigateToActivity(
        Uri.parse(
            context.getString(R.string.PaybackPoints_Details_Payback_MoreInfoUrl)
        )
    )
}
