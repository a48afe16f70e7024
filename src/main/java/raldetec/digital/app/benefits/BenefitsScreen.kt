/*
 * Renders the benefits screen as a collapsing toolbar with the shop header, above either two tabs
 * (coupons and offers) or the offer list alone, depending on how many sub-pages the view model
 * reports. Before the layout, it connects the coupon view model to the card components. It shows
 * the other-shop dialog or the shop Wi-Fi dialog when the view model's state calls for them. Both
 * Wi-Fi dialog buttons report the choice and checkbox value to the view model, then clear the flag
 * that shows the dialog, so later recompositions stop showing it.
 */
package raldetec.digital.app.benefits

import android.app.Activity
import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.ViewUtils
import de.raldetec.deutschlandcard.di.DcComponent
import de.raldetec.deutschlandcard.di.DcSessionComponent

import raldetec.digital.app.benefits.genuss.CouponList
import raldetec.digital.app.benefits.genuss.GenussBenefits
import raldetec.digital.app.benefits.offers.OfferBenefits
import raldetec.digital.app.benefits.offers.OfferList
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localTextStyles

import me.onebone.toolbar.CollapsingToolbarScaffold
import me.onebone.toolbar.rememberCollapsingToolbarScaffoldState
import me.onebone.toolbar.ScrollStrategy

@Composable
fun BenefitsScreen(
        viewModel: Benefits.ViewModel,
        genussBenefitsViewModel: GenussBenefits.ViewModel,
        offerBenefitsViewModel: OfferBenefits.ViewModel,
        dcComponent: DcComponent,
        dcSessionComponent: DcSessionComponent?,
) {
    // This is plain composable body code, so setupDc is called again on every recomposition of
    // BenefitsScreen, not only once; dcSessionComponent may be null here.
    genussBenefitsViewModel.setupDc(dcComponent, dcSessionComponent)

    // A dialog is emitted only while the result is non-null or the Wi-Fi flag is true; both are
    // checked before the themed layout.
    viewModel.chooseOtherShopResult.value?.also { result -> ShowChooseOtherShopDialog(result) }
    if (viewModel.showShopWifiDialog.value) ShowShopWifiDialog(viewModel)

    val scaffoldState = rememberCollapsingToolbarScaffoldState()
    Theme(ThemeData.Primary()) {
        // EnterAlways lets the toolbar come back as soon as the content scrolls up, not only at
        // the top of the list. The toolbar lambda casts to the concrete BenefitsViewModel, so any
        // other Benefits.ViewModel implementation throws there.
        CollapsingToolbarScaffold(
                modifier = Modifier
                        .testTag(BenefitsScreenTestTags.TAG_BENEFITS_SCREEN)
                        .background(color = Color.Transparent),
                state = scaffoldState,
                scrollStrategy = ScrollStrategy.EnterAlways,
                toolbarModifier = Modifier.statusBarsPadding(),
                toolbar = {
                    Spacer(
                            Modifier
                                    .height(8.dp)
                                    .background(color = Color.Transparent)
                                    .fillMaxWidth()
                    )
                    ShopHeader(viewModel as BenefitsViewModel)
                },
                body = {
                    if (viewModel.subPages.size > 1) {
                        // Taken only for more than one sub-page, so two sub-pages give these tabs
                        // and one gives the plain offer column below. Tab 0 is coupons with the
                        // indicator from benefitsIndicatorVisible, and tab 1 is offers with no
                        // indicator.
                        TabbedContent(
                                viewModel,
                                tabTitles = listOf(
                                        TabTitle(
                                                stringResource(R.string.Benefits_SegmentedControl_Coupons),
                                                viewModel.benefitsIndicatorVisible.value,
                                        ),
                                        TabTitle(
                                                stringResource(R.string.Benefits_SegmentedControl_Offers),
                                                false,
                                        ),
                                ),
                                content = {
                                    when (it) {
                                        // Indexes follow the order of tabTitles above; any other
                                        // index renders nothing.
                                        0 -> CouponList(genussBenefitsViewModel)
                                        1 -> OfferList(offerBenefitsViewModel)
                                    }
                                },
                                onTabSelected = {
                                    if (it == 0) {
                                        // Coupons reload before the view model records the tab
                                        // change, so coupons refresh each time tab 0 is selected.
                                        genussBenefitsViewModel.onReload()
                                    }
                                    viewModel.onSubPageChanged(it)
                                }
                        )
                    } else {
                        // With one sub-page or none, offers appear under a heading, with no tabs
                        // and no coupon list.
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                            Text(
                                    stringResource(R.string.Benefits_SegmentedControl_Offers),
                                    modifier = Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp),
                                    style = localTextStyles().h2,
                            )

                            OfferList(offerBenefitsViewModel)
                        }
                    }
                }
        )
    }
}

/**
 * Shows the dialog only when the result has a nearest shop; a result without one shows nothing.
 */
@Composable
fun ShowChooseOtherShopDialog(chooseOtherShopResult: ChooseOtherShopUseCase.ChooseOtherShopResult) {
    val dialog = chooseOtherShopResult.nearestShop?.let {
        ChooseOtherShopDialog.newInstance(it, chooseOtherShopResult.distanceToShop)
    }
    if (dialog != null) {
        // This cast requires the composition's context to be an Activity.
        val activity = LocalContext.current as Activity
        // Keyed on the result, so the dialog is shown once per distinct result and not on every
        // recomposition; a new result shows it again.
        LaunchedEffect(chooseOtherShopResult) { ViewUtils.showDialog(activity, dialog) }
    }
}

@Composable
fun ShowShopWifiDialog(viewModel: Benefits.ViewModel) {
    val activity = LocalContext.current as Activity
    // Each callback receives the dialog's checkbox state and forwards its current value to the
    // view model.
    DialogUtil.ShopWifiDialog(
            accept = { checkbox -> openWifiSettings(viewModel, activity, checkbox) },
            decline = { checkbox -> dismissShopWifiDialog(viewModel, checkbox) }
    )
}

/**
 * Reports acceptance before opening the system Wi-Fi settings, then clears the flag so
 * BenefitsScreen stops emitting the dialog.
 */
private fun openWifiSettings(viewModel: Benefits.ViewModel, activity: Activity, checkbox: MutableState<Boolean>) {
    viewModel.onShopWifiDialogShown(true, checkbox.value)
    activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    viewModel.showShopWifiDialog.value = false
}

/**
 * Works like openWifiSettings, but reports a decline and opens nothing.
 */
private fun dismissShopWifiDialog(viewModel: Benefits.ViewModel, checkbox: MutableState<Boolean>) {
    viewModel.onShopWifiDialogShown(false, checkbox.value)
    viewModel.showShopWifiDialog.value = false
}
