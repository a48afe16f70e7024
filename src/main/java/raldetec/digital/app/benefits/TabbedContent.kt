/*
 * Lays out a tab row above a horizontal pager, both driven by one PagerState, so tapping a tab and
 * swiping a page share the same index. The first page comes from the view model's current sub page
 * and the page count from the tab titles. Every page change is reported through onTabSelected. A
 * preview wires the component to a stub view model whose state getters return fresh values and
 * whose setters ignore writes.
 */
package raldetec.digital.app.benefits

import androidx.compose.runtime.Composable
import raldetec.digital.theme.dp
import raldetec.digital.theme.util.HeightSpacer
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TabRow
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.testTag
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.database.entity.DbShop
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.dp as gridDp
import kotlinx.coroutines.Job

/**
 * This is a fixed 48-unit vertical gap built with the theme's grid dp helper, and
 * tabbedContentEmpty below draws nothing.
 */
internal val tabbedContentSpacer: @Composable () -> Unit = {
    HeightSpacer(dp(48))
}

internal val tabbedContentEmpty: @Composable () -> Unit = {
}

/**
 * Displays an arbitrary number of sub pages as a tabbed component.
 * This component takes for each tab as label for the corresponding tab and a tabbed content.
 */
@Composable
fun TabbedContent(
    viewModel: Benefits.ViewModel,
    tabTitles: List<TabTitle>,
    content: @Composable (index: Int) -> Unit,
    onTabSelected: (index: Int) -> Unit = {}
) {
    val coroutineScope = rememberCoroutineScope()

    // The start page is the last position of the current sub page in subPages. For example,
    // subPages [OFFERS, X] with current X opens page 1. The page count follows tabTitles, so the
    // titles and the content lambda must cover the same indices.
    val pagerState = rememberPagerState(
        initialPage = viewModel.subPages.lastIndexOf(viewModel.currentSubPage.value),
        pageCount = { tabTitles.size }
    )

    // Because the effect is keyed on Unit, it starts once per entry into composition and keeps the
    // onTabSelected passed at that time. snapshotFlow emits the current page at start and again
    // each time the page changes.
    LaunchedEffect(Unit) {
        snapshotFlow { pagerState.currentPage }.collect(TabChangeCollector(onTabSelected))
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // zIndex 10 and elevation 16 keep the tab bar drawn above the pager content below it.
        Surface(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .zIndex(10f),
            shape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomStart = 8.dp, bottomEnd = 8.dp),
            color = localColors().backgroundGradientStart,
            elevation = 16.dp,
        ) {
            // The selected tab mirrors the pager's current page, and the indicator and tabs read
            // the same pagerState. The divider is an empty lambda, so no line is drawn under the
            // row.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                modifier = Modifier
                    .background(localColors().tabbedContentBG)
                    .height(48.gridDp())
                    .testTag("benefits_tabs"),
                backgroundColor = Color.Transparent,
                indicator = { tabPositions ->
                    TabIndicatorDrawer(pagerState).drawIndicator(tabPositions)
                },
                divider = {},
                tabs = {
                    TabRowContent(tabTitles, pagerState, coroutineScope).composeTabs()
                }
            )
        }

        Spacer(
            modifier = Modifier
                .height(20.0.dp)
                .background(Color.Transparent)
                .fillMaxWidth()
        )

        // weight(1f) gives the pager all the column height left after the tab bar and spacer.
        // beyondViewportPageCount 2 keeps up to two extra pages composed on each side of the
        // visible one.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .weight(1f)
                .background(Color.Transparent)
                .fillMaxWidth(),
            beyondViewportPageCount = 2,
        ) { index ->
            content(index)
        }
    }
}

@Preview(showBackground = true, widthDp = 640)
@Composable
fun TabbedContentPreview() {
    val tabTitles = listOf(
        TabTitle("Genuss+", true),
        TabTitle("Angebot", false)
    )

    // Each getter builds a new state object on every read and each setter discards its value, so
    // the stub keeps nothing between reads.
    val viewModel: Benefits.ViewModel = object : Benefits.ViewModel {
        override fun changeShop(activity: Activity) {}

        override fun checkShopWifi() {}

        override fun clearWifiCheck() {}

        override var benefitsIndicatorVisible: MutableState<Boolean>
            get() = mutableStateOf(false)
            set(_) {}

        override var checkShopWifi: Job?
            get() = null
            set(_) {}

        override var chooseOtherShopResult: MutableState<ChooseOtherShopUseCase.ChooseOtherShopResult?>
            get() = mutableStateOf(null)
            set(_) {}

        override var currentShop: MutableState<DbShop?>
            get() = mutableStateOf(null)
            set(_) {}

        override var currentSubPage: MutableState<BenefitsSubPage>
            get() = mutableStateOf(BenefitsSubPage.OFFERS)
            set(_) {}

        override var opening: MutableState<AnnotatedString>
            get() = mutableStateOf(AnnotatedString(""))
            set(_) {}

        override var showShopWifiDialog: MutableState<Boolean>
            get() = mutableStateOf(false)
            set(_) {}

        override var subPages: SnapshotStateList<BenefitsSubPage>
            get() = mutableStateListOf()
            set(_) {}

        override fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean) {}

        override fun onSubPageChanged(index: Int) {}

        override fun setupNavigation(
            nav: Benefits.BenefitsNavigation,
            deeplink: String
        ) {
        }

        override fun shutdown() {}

        override fun trackScreen() {}

        override fun updateShownInfo() {}
    }

    Theme(ThemeData.Primary()) {
        // The two titles give two pages, and each page just shows its tab label through
        // PreviewTabLabels.
        TabbedContent(viewModel = viewModel, tabTitles = tabTitles, content = {
            PreviewTabLabels(tabTitles).composeTabLabel(it)
        })
    }
}
