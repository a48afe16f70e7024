/*
 * Renders the loyalty status screen in Compose from the observable state of a
 * LoyaltyScreen.ViewModel. The screen composable starts data loading and screen tracking once per
 * view model. It opens the intro whenever the view model exposes a pending destination. Content
 * scrolls in a column that can sit over a moving background, with a transparent top bar emitted
 * last. Scroll deltas go from a nested scroll connection into one shared ScrollStateHolder, which
 * the background and the top bar both read. The top bar's measured height feeds a spacer so the
 * content starts below the bar.
 */
package raldetec.digital.app.loyalty.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.navigateToActivity
import com.google.accompanist.insets.navigationBarsPadding
import de.raldetec.app.navigation.UriDestination
import de.raldetec.extensions.gradientBackground
import de.raldetec.sdk.User
import de.raldetec.util.isRaldetec
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.compose.scope.ScrollStateHolder
import raldetec.digital.app.compose.widget.TileBackground
import raldetec.digital.app.compose.widget.toolbar.TransparentTopAppBar
import raldetec.digital.app.loyalty.R
import raldetec.digital.app.loyalty.trinkgutBackgroundImage
import raldetec.digital.app.loyalty.trinkgutGradientColorList
import raldetec.digital.app.loyalty.ui.foodkreis.Foodkreis
import raldetec.digital.app.loyalty.ui.foodkreis.FoodkreisCategory
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer

@Composable
fun LoyaltyScreen(viewModel: LoyaltyScreen.ViewModel, navController: NavController) {
    // navigationDestination is read on every recomposition, and an effect is launched only while
    // it is non-null; keying on the destination restarts the effect if a different destination
    // appears.
    viewModel.navigationDestination.value?.let { destination ->
        LaunchedEffect(viewModel, navController, destination) {
            when (destination) {
                LoyaltyScreen.NavigationDestination.INTRO -> {
                    navController.navigateToActivity(
                        UriDestination.Intro(navController.context).introUri,
                    )
                    // The view model is told only after navigateToActivity returns, so it decides
                    // when the pending destination is cleared.
                    viewModel.navigationFinished()
                }
            }
        }
    }

    // Keyed on the view model alone, so loading and tracking run once per view model instance
    // rather than on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.fetchData()
        viewModel.trackScreen()
    }
    // Remembered so the same holder survives recomposition; the background, the scroll connection
    // and the top bar all read this one instance.
    val scrollStateHolder: MutableState<ScrollStateHolder> = remember {
        mutableStateOf(ScrollStateHolder())
    }
    // scrolling background, not shown for Trinkgut
    if (!isTrinkgut()) {
        // Emitted before the content column and the top bar, and driven only by the shared
        // holder's scroll position.
        scrollBackground(scrollStateHolder.value)
    }

    // The connection object is remembered without keys but reads scrollStateHolder.value on each
    // call, so it still reaches the current holder if the state is replaced.
    val scrollConnection = remember {
        object : NestedScrollConnection {
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource,
            ): Offset {
                // consumed.y is the vertical distance the inner verticalScroll actually used, so
                // overscroll past either end adds nothing to the holder.
                scrollStateHolder.value.updateScrollPosition(consumed.y)
                // The default onPostScroll returns Offset.Zero, so this connection only observes
                // and never takes leftover scroll from ancestors.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }

    val density = LocalDensity.current
    // Starts at zero, so the first frame has no top spacer until onSizeChanged below reports the
    // bar height and triggers recomposition.
    val topAppBarHeight = remember { mutableStateOf(0.dp) }
    val scrollState = rememberScrollState()
    // nestedScroll sits before verticalScroll in the chain, which makes the connection a nested
    // scroll parent of the scrollable and lets it see each post-scroll.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier =
        Modifier
            .nestedScroll(scrollConnection)
            .fillMaxSize()
            .navigationBarsPadding()
            .verticalScroll(scrollState)
            .testTag("screen_LoyaltyStatus"),
    ) {
        ConstraintLayout(
            modifier =
            Modifier
                .fillMaxWidth()
                .then(
                    if (isTrinkgut()) {
                        // For Trinkgut the header area gets a gradient whose colours come from the
                        // current category, drawn at a 270 degree angle.
                        Modifier.gradientBackground(
                            colors = viewModel.foodkreisCategory.value.trinkgutGradientColorList,
                            angle = 270f,
                        )
                    } else {
                        Modifier
                    },
                ),
        ) {
            val (image, column) = createRefs()
            // The background image appears only for Trinkgut and only when the category's name
            // equals "GOLD"; any other category shows just the gradient.
            if (isTrinkgut() && viewModel.foodkreisCategory.value.name == "GOLD") {
                Image(
                    modifier = Modifier
                        .constrainAs(image) {
                            // Linking all four edges to the content column makes the image cover
                            // exactly the column's area, and because it is emitted first it draws
                            // beneath the column.
                            top.linkTo(column.top)
                            bottom.linkTo(column.bottom)
                            start.linkTo(column.start)
                            end.linkTo(column.end)
                        }
                        .fillMaxSize(),
                    painter = painterResource(viewModel.foodkreisCategory.value.trinkgutBackgroundImage),
                    contentDescription = "",
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                )
            }

            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.constrainAs(column) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            ) {
                // Pushes the header content below the overlaid top bar by the bar's measured
                // height.
                HeightSpacer(topAppBarHeight.value)

                // Without Trinkgut the circle is shifted up 16dp into the spacer area; the offset
                // moves drawing only, not the space it takes in the layout.
                Foodkreis(
                    modifier = Modifier
                        .offset(y = if (isTrinkgut()) 0.dp else (-16).dp)
                        .clickable(indication = null, interactionSource = MutableInteractionSource()) {},
                    value = viewModel.userPoints.value,
                    max = viewModel.maxPoints.value,
                    category = viewModel.foodkreisCategory.value,
                )

                if (isTrinkgut()) {
                    HeightSpacer(24.dp)
                }

                RaldetecButton(
                    style = RaldetecButtonStyle.SECONDARY,
                    modifier = Modifier.testTag("History"),
                    text = stringResource(R.string.LoyaltyStatusDetails_Button_ShowPointsHistory),
                    onClick = { viewModel.onShowHistoryClicked() },
                )

                // Together with the 24dp spacer above the button, this gives Trinkgut extra room
                // inside the gradient header.
                if (isTrinkgut()) {
                    HeightSpacer(32.dp)
                }
            }
        }

        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            HeightSpacer(16.dp)

            // The card receives both the points needed for the next status and the points needed
            // for gold.
            LoyaltyStatusCard(
                modifier = Modifier.padding(horizontal = 24.dp),
                userStatus = viewModel.userStatus.value,
                statusExpiration = viewModel.statusExpiration.value,
                points = viewModel.pointsToNextStatus.value,
                otherPoints = viewModel.pointsToGoldStatus.value,
            )

            LoyaltyHelpCard(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 32.dp),
                onShowIntro = { viewModel.onShowIntroClicked() },
                onShowFaq = { viewModel.onShowFaqClicked() },
            )

            // Only Trinkgut shows the grey logo, with 40dp of space on each side.
            if (isTrinkgut()) {
                HeightSpacer(40.dp)

                Image(
                    painter = painterResource(R.drawable.img_logo_grau),
                    contentDescription = "",
                )

                HeightSpacer(40.dp)
            }

            HeightSpacer(24.dp)
        }
    }

    // onSizeChanged reports pixels, which are converted with the current density; for example 168
    // px at density 2.625 gives 64 dp.
    Box(
        modifier =
        Modifier.onSizeChanged { size ->
            with(density) { topAppBarHeight.value = size.height.toDp() }
        },
        contentAlignment = Alignment.TopStart,
    ) {
        TransparentTopAppBar(
            titleRes = R.string.LoyaltyStatusDetails_Title_Header,
            navigationIconRes = R.drawable.icon_dark_ic_dark_close,
            onNavigationClick = { viewModel.onNavigationIconClicked() },
            scrollStateHolder = scrollStateHolder.value,
        )
    }
}

@Composable
@Preview(heightDp = 800, widthDp = 320)
private fun LoyaltyScreenPreview() {
    Theme(theme = ThemeData.Primary()) {
    }
}

/**
 * Draws a decorative backdrop that follows the content scroll through the holder, not through its
 * own scroll state.
 */
@Composable
private fun scrollBackground(scrollStateHolder: ScrollStateHolder) {
    val scrollPosition = scrollStateHolder.scrollPosition
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The tile pattern is drawn only for Raldetec, under the image below.
        if (isRaldetec()) {
            // The tiles receive the raw scroll position as their base offset on every change.
            TileBackground(
                baseOffset = scrollPosition.value,
            )
        }
        // This scroll state belongs only to the background column and is not connected to the
        // content's scroll state.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start,
        ) {
            // The image starts 400dp from the top and is then shifted by the scroll position.
            Image(
                modifier = Modifier
                    .padding(top = 400.dp)
                    .graphicsLayer {
                        // Reading the position inside the graphicsLayer block means a scroll
                        // change updates only the layer's translation, without a new measure or
                        // layout; the value is in pixels.
                        translationY = scrollPosition.value
                    }
                    .fillMaxWidth(),
                painter = painterResource(id = R.drawable.bg_status_01),
                contentDescription = "",
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.FillWidth,
            )
        }
    }
}

/**
 * Supplies fixed sample data: 500 of 1000 points, silver status and a silver category, 500 points
 * to the next status and 1000 to gold.
 */
internal val previewViewModel =
    object : LoyaltyScreen.ViewModel {
        override val maxPoints: MutableState<Int> = mutableStateOf(1000)
        override val userPoints: MutableState<Int> = mutableStateOf(500)
        override val userStatus: MutableState<User.Status> = mutableStateOf(User.Status.SILVER)
        override val statusExpiration: MutableState<String> =
            mutableStateOf("Noch 5 Monate und 27 Tage")
        override val foodkreisCategory: MutableState<FoodkreisCategory> =
            mutableStateOf(FoodkreisCategory.SILVER)
        override val pointsToNextStatus: MutableState<Int> = mutableStateOf(500)
        override val pointsToGoldStatus: MutableState<Int> = mutableStateOf(1000)
        // Backed by a mutable state that is always null, so LoyaltyScreen never launches the
        // navigation effect with this instance.
        override val navigationDestination: State<LoyaltyScreen.NavigationDestination?> =
            mutableStateOf(null)

        // Each callback, including the debug update, is a no-op, so clicks, loading and tracking
        // have no effect.
        override fun debugUpdateStatusData(maxPoints: Int, userStatus: User.Status, userPoints: Int) {
            // do nothing
        }

        override fun fetchData() {
            // do nothing
        }

        override fun onNavigationIconClicked() {
            // do nothing
        }

        override fun onShowHistoryClicked() {
            // do nothing
        }

        override fun onShowIntroClicked() {
            // do nothing
        }

        override fun onShowFaqClicked() {
            // do nothing
        }

        override fun navigationFinished() {
            // do nothing
        }

        override fun trackScreen() {
            // do nothing
        }
    }
