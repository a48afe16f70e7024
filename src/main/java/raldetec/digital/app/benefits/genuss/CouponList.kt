/*
 * Renders the Genuss benefits screen in Jetpack Compose from the state held in
 * GenussBenefits.ViewModel. CouponList ties the view model to the lifecycle and shows one-shot
 * toasts and dialogs driven by flags. It then switches on pageState to show a teaser, a fallback,
 * a loading animation or the coupon list. In the success state, a chip row picks a filter, and a
 * LazyColumn stacks the main coupons, then DeutschlandCard coupons, then Payback items. Each of
 * these sections is gated by the selected filter and by the Payback link state. The dialog helpers
 * write back into view model state to close themselves, and shadowForTrinkgut adds a card shadow
 * only in the Trinkgut build.
 */
package raldetec.digital.app.benefits.genuss

import androidx.compose.material.ExperimentalMaterialApi
import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.ui.coupon.DcDialogUtil
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.benefits.BackgroundImageMotion
import raldetec.digital.app.benefits.BenefitsFilter
import raldetec.digital.app.benefits.PageState
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.Benefit
import raldetec.digital.app.benefits.coupons.payback.PaybackErrorTeaser
import raldetec.digital.app.benefits.genuss.composables.PaybackNotLinkedCard
import raldetec.digital.app.benefits.nestedScrollConnectionUpdateScroll
import raldetec.digital.app.compose.dialog.ThemeDialog
import raldetec.digital.app.compose.dialog.SingleButton
import raldetec.digital.app.compose.lifecycle.OnLifecycleEvent
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.common.RaldetecLottieAnimation
import raldetec.digital.theme.common.UnderlineTextWithEndIcon
import raldetec.digital.theme.styles.RaldetecChipStyle
import kotlinx.coroutines.launch
import unnamed.BenefitsFallbackScreen
import unnamed.PaybackCouponTeaserScreen

/**
 * Every value read below is a Compose state, so changing any of them, such as selectedFilter,
 * reruns this function and rebuilds the list with the new filtered lists.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CouponList(genussViewModel: GenussBenefits.ViewModel) {
    // ON_STOP shuts the view model down and ON_START reloads it, so coming back from the
    // background fetches data again; all other lifecycle events are ignored.
    OnLifecycleEvent(onEvent = { _, event ->
        when (event) {
            Lifecycle.Event.ON_STOP -> genussViewModel.shutdown()
            Lifecycle.Event.ON_START -> genussViewModel.onReload()
            else -> {}
        }
    })
    // This scope is bound to the composition, and it is needed because click handlers and the list
    // builder are not suspend contexts but must run animateScrollToItem.
    val coroutineScope = rememberCoroutineScope()
    // One-shot hint: the toast effect and this reset effect both start in the same composition,
    // and clearing the flag keeps later recompositions out of this branch, so the toast appears
    // once per flag set.
    if (genussViewModel.showPromotionCodeAddedHint.value) {
        ShowPromotioncodeAddedToast()
        LaunchedEffect(Unit) {
            genussViewModel.showPromotionCodeAddedHint.value = false
        }
    }
    // The dialog stays composed while the flag is true, and only its OK button clears the flag.
    if (genussViewModel.showActivationError.value) {
        ShowBenefitsActivationError(genussViewModel)
    }
    // A non-null pair of coupon and string opens the data protection dialog; its dismiss callback
    // sets this back to null, which removes the dialog.
    genussViewModel.dcProtectionForm.value?.let { dcProtection ->
        DcDataProtectionForm(genussViewModel, dcProtection)
    }

    // The two scroll states have separate jobs: backgroundState drives BackgroundImageMotion and
    // is fed by the list's nested scroll connection, while listState belongs to the LazyColumn and
    // is used for programmatic scrolls.
    val backgroundState = rememberLazyListState()
    val listState = rememberLazyListState()

    // The cast throws ClassCastException if the composition is hosted by a context that is not an
    // Activity; the navigation calls below need an Activity.
    val activity = LocalContext.current as Activity
    Column(
        modifier = Modifier
            .background(color = Color.Transparent)
            .fillMaxSize()
            .testTag("screen_Genuss"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each pageState branch replaces the whole content of the column, so only one of teaser,
        // fallback, loader or list is ever shown.
        when (genussViewModel.pageState.value) {
            PageState.LOGINTEASER -> {
                // When Payback is enabled, the login teaser is the Payback teaser; otherwise the
                // generic fallback screen is used, and both routes lead to the intro screen.
                if (genussViewModel.isPaybackEnabled.value) {
                    PaybackCouponTeaserScreen {
                        genussViewModel.navigateToIntroScreen(activity = activity)
                    }
                } else {
                    // In the fallback screen, DeutschlandCard benefits are advertised only in the
                    // Raldetec build.
                    val showDcBenefits = isRaldetec()
                    BenefitsFallbackScreen(
                        onButtonClicked = { genussViewModel.navigateToIntroScreen(activity) },
                        showImage = showDcBenefits,
                        pageState = PageState.LOGINTEASER,
                        isGenuss = true
                    )
                }
            }

            // The empty state shows the fallback screen with a no-op button callback.
            PageState.EMPTY -> {
                BenefitsFallbackScreen(
                    onButtonClicked = {},
                    pageState = PageState.EMPTY,
                    isGenuss = true
                )
            }

            // The error state offers a reload, and the button's enabled state is taken from
            // reloadButtonEnabled.
            PageState.ERROR -> {
                BenefitsFallbackScreen(
                    onButtonClicked = { genussViewModel.onReloadButtonClicked() },
                    buttonEnabled = genussViewModel.reloadButtonEnabled.value,
                    pageState = PageState.ERROR,
                    isGenuss = true
                )
            }

            // The animation asset name is read from a string resource, not hard-coded.
            PageState.LOADING -> {
                RaldetecLottieAnimation(
                    assetName = stringResource(R.string.Loading_Secondary),
                    modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 48.dp)
                )
            }

            PageState.SUCCESS -> {
                // The chip row appears only with two or more filters; with zero or one filter,
                // list spacing starts directly at the spacer.
                if (genussViewModel.filter.count() > 1) {
                    val context = LocalContext.current
                    LazyRow(modifier = Modifier.fillMaxWidth()) {
                        items(genussViewModel.filter.size) {
                            val filter = genussViewModel.filter[it]
                            // The outer chips get 16dp toward the screen edge and 4dp elsewhere;
                            // for example, three filters get start/end paddings of 16/4, 4/4 and
                            // 4/16. Because indexOf returns the first match, a duplicated filter
                            // would take the padding of its first occurrence.
                            val start = if (genussViewModel.filter.indexOf(filter) == 0) {
                                16.dp
                            } else {
                                4.dp
                            }

                            val end = if (genussViewModel.filter.indexOf(filter) == genussViewModel.filter.size - 1) {
                                16.dp
                            } else {
                                4.dp
                            }

                            LocalTheme.current.componentStyles.ThemeChip(
                                chipStyle = RaldetecChipStyle.DEFAULT,
                                modifier = Modifier.padding(start = start, end = end),
                                text = context.getString(filter.stringResources),
                                selected = filter == genussViewModel.selectedFilter.value,
                            ) {
                                // Changing the filter swaps the filtered lists, so the list is
                                // scrolled back to item 0 to show the new content from its start.
                                genussViewModel.selectFilter(filter)
                                coroutineScope.launch {
                                    listState.animateScrollToItem(0, 0)
                                }
                            }
                        }
                    }
                }

                Spacer(modifier = Modifier
                    .height(12.dp)
                    .fillMaxWidth())

                // The Box draws the moving background first and the list on top of it, both
                // anchored at the top start.
                Box(contentAlignment = Alignment.TopStart) {
                    BackgroundImageMotion(backgroundState)
                    // The nested scroll connection passes the list's scroll deltas to
                    // backgroundState, so the background moves with the list.
                    LazyColumn(
                        modifier = Modifier
                            .testTag("benefits_list")
                            .fillMaxSize()
                            .nestedScroll(nestedScrollConnectionUpdateScroll(backgroundState)),
                        state = listState,
                    ) {
                        val couponListFiltered = genussViewModel.couponListFiltered.value

                        // Items are keyed by uniqueKey, and LazyColumn throws on duplicate keys,
                        // so keys must stay unique across the main, DeutschlandCard and Payback
                        // items together.
                        items(couponListFiltered.size, key = { couponListFiltered[it].uniqueKey }) {
                            Benefit(
                                viewModel = couponListFiltered[it],
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 24.dp, vertical = 8.dp)
                                    .shadowForTrinkgut()
                            )
                        }
                        // The DeutschlandCard section needs at least one item and is hidden under
                        // the GENUSS and PAYBACK filters, so it shows under DEUTSCHLANDCARD or any
                        // other filter.
                        val showDCCoupons = genussViewModel.dcCouponListFiltered.value.isNotEmpty() &&
                                genussViewModel.selectedFilter.value != BenefitsFilter.GENUSS &&
                                genussViewModel.selectedFilter.value != BenefitsFilter.PAYBACK
                        if (showDCCoupons) {
                            // The 32dp gap separates this section from main coupons above it, so
                            // it is skipped when the main list is empty or when the
                            // DeutschlandCard filter is active.
                            if (genussViewModel.selectedFilter.value != BenefitsFilter.DEUTSCHLANDCARD && genussViewModel.couponListFiltered.value.isNotEmpty()) {
                                item {
                                    Spacer(modifier = Modifier
                                        .fillMaxWidth()
                                        .height(32.dp))
                                }
                            }

                            val dcCouponListFiltered = genussViewModel.dcCouponListFiltered.value
                            items(dcCouponListFiltered.size, key = { dcCouponListFiltered[it].uniqueKey }) {
                                Benefit(
                                    viewModel = dcCouponListFiltered[it],
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp, vertical = 8.dp)
                                        .shadowForTrinkgut()
                                )
                            }
                        }

                        // The Payback section is needed when the account is not linked (for the
                        // link card), when an error exists, or when Payback coupons exist; it is
                        // hidden under the GENUSS and DEUTSCHLANDCARD filters.
                        val showPayback = genussViewModel.isPaybackLinked.value.not() || genussViewModel.paybackErrorViewModel.value != null || genussViewModel.paybackListFiltered.value.isNotEmpty()
                        if (showPayback &&
                            genussViewModel.selectedFilter.value != BenefitsFilter.GENUSS &&
                            genussViewModel.selectedFilter.value != BenefitsFilter.DEUTSCHLANDCARD
                        ) {
                            // The gap is added only when main coupons precede it, the PAYBACK
                            // filter is not active, and Payback is enabled.
                            if (genussViewModel.selectedFilter.value != BenefitsFilter.PAYBACK &&
                                genussViewModel.couponListFiltered.value.isNotEmpty() &&
                                genussViewModel.isPaybackEnabled.value
                            ) {
                                item {
                                    Spacer(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .height(32.dp)
                                    )
                                }
                            }

                            // Display the payback not linked card if payback is enabled but not linked to that account
                            if (!genussViewModel.isPaybackLinked.value && genussViewModel.isPaybackEnabled.value) {
                                item {
                                    PaybackNotLinkedCard(
                                        modifier = Modifier
                                            .padding(start = 24.dp, top = 8.dp, end = 24.dp, bottom = 8.dp)
                                            .shadowForTrinkgut(),
                                        onClick = { genussViewModel.navigateToLinkPayback(activity) }
                                    )
                                }
                            }

                            // The error teaser appears only while paybackErrorViewModel is
                            // non-null, and it is placed above any Payback coupons.
                            genussViewModel.paybackErrorViewModel.value?.let { paybackError ->
                                item {
                                    PaybackErrorTeaser(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 24.dp, vertical = 8.dp)
                                            .shadowForTrinkgut(),
                                        viewModel = paybackError
                                    )
                                }
                            }

                            // The Payback coupons follow the link card and error teaser, in the
                            // order given by paybackListFiltered.
                            val paybackCouponListFiltered = genussViewModel.paybackListFiltered.value
                            items(paybackCouponListFiltered.size, key = { paybackCouponListFiltered[it].uniqueKey }) {
                                Benefit(
                                    viewModel = paybackCouponListFiltered[it],
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 24.dp, vertical = 8.dp)
                                        .shadowForTrinkgut()
                                )
                            }

                            // Display link to payback coupons overview if payback is linked to that account
                            if (genussViewModel.isPaybackLinked.value) {
                                item {
                                    Box(modifier = Modifier.padding(start = 24.dp, top = 32.dp, end = 24.dp), contentAlignment = Alignment.TopStart) {
                                        UnderlineTextWithEndIcon(
                                            text = stringResource(R.string.Payback_Coupon_Details_Buttons_AllCoupons),
                                            startPadding = 4.dp,
                                            underlineOffset = 6.dp,
                                            onClick = { genussViewModel.navigateToPaybackCoupons(activity) }
                                        )
                                    }
                                }
                            }
                        }

                        // Two trailing spacers: a fixed 8dp gap, then one sized by
                        // navigationBarsPadding so the last item can scroll clear of the system
                        // navigation bar.
                        item {
                            Spacer(modifier = Modifier.fillMaxWidth().height(8.dp))
                        }
                        item {
                            Spacer(modifier = Modifier.fillMaxWidth().navigationBarsPadding())
                        }

                        // scroll to the requested coupon if applicable
                        if (genussViewModel.scrollToId.value != null) {
                            coroutineScope.launch {
                                val scrollToIndex = genussViewModel.couponListFiltered.value.indexOfFirst { it.uniqueKey == genussViewModel.scrollToId.value }
                                listState.animateScrollToItem(
                                    scrollToIndex.coerceAtLeast(0), 0
                                )

                                genussViewModel.scrollToId.value = null
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Accept passes the coupon's publicPromotionId and the pair's second value to gotoDCTerms, and
 * decline reports an activation failure for the coupon. Dismiss clears dcProtectionForm, which
 * stops CouponList from composing this dialog.
 */
@Composable
fun DcDataProtectionForm(viewModel: GenussBenefits.ViewModel, dcProtection: Pair<DcCoupon, String>) {
    DcDialogUtil.GetDataProtectionDialog(
        accept = { viewModel.gotoDCTerms(dcProtection.first.publicPromotionId, dcProtection.second) },
        decline = { viewModel.onDCCouponActivationFailed(dcProtection.first) },
        dismiss = { viewModel.dcProtectionForm.value = null }
    )
}

/**
 * Renders nothing unless showActivationError is true. Dismiss requests go to a no-op handler, so
 * the OK button, which clears the flag, is the only way this code closes the dialog.
 */
@Composable
fun ShowBenefitsActivationError(genussViewModel: GenussBenefits.ViewModel) {
    if (genussViewModel.showActivationError.value) {
        ThemeDialog(
            title = stringResource(R.string.Benefits_ActivationFailed_Dialog_Title),
            sequence = stringResource(R.string.Benefits_ActivationFailed_Dialog_Message),
            onDismissRequest = {},
            actions = {
                SingleButton(text = stringResource(R.string.Button_Ok), onClick = { genussViewModel.showActivationError.value = false })
            }
        )
    }
}

/**
 * The message is resolved during composition because stringResource is composable.
 * LaunchedEffect(Unit) then shows the toast once per entry into the composition, not on every
 * recomposition.
 */
@Composable
fun ShowPromotioncodeAddedToast() {
    val context = LocalContext.current
    val message = stringResource(R.string.Benefits_Genuss_BonusCode_Toast_AddCodeMessage)
    LaunchedEffect(Unit) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/**
 * Adds a 2dp shadow with 8dp rounded corners only when isTrinkgut() is true; otherwise the
 * receiver modifier is returned unchanged.
 */
fun Modifier.shadowForTrinkgut(): Modifier =
    if (isTrinkgut()) this.shadow(2.dp, RoundedCornerShape(8.dp)) else this
