/*
 * Renders a points history screen in Compose from a PointsHistory.ViewModel. The screen starts
 * tracking and loading once, then reads the view model's userPoints and viewState states, so any
 * change to them recomposes the layout. A points header sits at the top of a ConstraintLayout. The
 * list, empty, error, loading and offline views are each composed only while their own viewState
 * flag is true. A preview builds a fake view model with fixed states and empty callbacks.
 */
package raldetec.digital.app.loyalty.ui.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import de.raldetec.extensions.formatWithThousandsSeparator

import raldetec.digital.app.compose.snackbar.ThemeSnackBar
import raldetec.digital.app.compose.widget.ErrorContent
import raldetec.digital.app.compose.widget.toolbar.CollapsingToolbar
import raldetec.digital.app.loyalty.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

/**
 * Holds no state of its own: every visible part is chosen from the view model's State values on
 * each recomposition.
 */
@Composable
fun PointsHistoryScreen(viewModel: PointsHistory.ViewModel) {
    // The Unit key makes this block run once when the screen enters composition, not on
    // recompositions. trackScreen is called before init, in that order.
    LaunchedEffect(Unit) {
        viewModel.trackScreen()
        viewModel.init()
    }

    // The status and navigation bar padding keeps the toolbar and content clear of the system
    // bars. The test tag lets UI tests find the screen root.
    val modifier = Modifier
        .fillMaxSize()
        .statusBarsPadding()
        .navigationBarsPadding()
        .testTag("screen_PointsHistory")

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // The toolbar background is read here, outside the nested Theme below, so it takes its
        // color from whatever theme wraps this screen.
        CollapsingToolbar(
            title = stringResource(id = R.string.PointsHistory_Header_Title),
            modifier = Modifier.background(localColors().receiptsOverviewScreenBg),
            icon = R.drawable.ic_menu_back,
            onBackClick = { viewModel.onNavigationIconClicked() },
        ) {
            // Everything inside uses the secondary theme, so the localColors and localTextStyles
            // lookups in the content and header resolve against it.
            Theme(theme = ThemeData.Secondary()) {
                ConstraintLayout(modifier = Modifier
                    .fillMaxSize()
                    .background(localColors().greyWhite)) {
                    // The refs name the children so the constraints below can link them to the
                    // header and to the parent.
                    val (header, list, progressBar, empty, error, snackbar, offlineBar) = createRefs()

                    // The header is pinned to the top, and the list, empty and error views hang
                    // from its bottom edge.
                    CurrentUserPoints(
                        points = viewModel.userPoints.value,
                        modifier = Modifier.constrainAs(header) {
                            top.linkTo(parent.top)
                        }
                    )

                    // The flags are checked one by one rather than as exclusive branches, so two
                    // views can be shown at once if the view state sets more than one flag.
                    if (viewModel.viewState.value.showList) {
                        PointsHistoryList(
                            modifier = Modifier.constrainAs(list) {
                                top.linkTo(header.bottom)
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                                height = Dimension.fillToConstraints
                            },
                            viewModel = viewModel
                        )
                    }

                    if (viewModel.viewState.value.showEmpty) {
                        // Uses the same constraints as the list, so the empty view fills exactly
                        // the area the list would occupy.
                        PointsHistoryEmpty(modifier = Modifier.constrainAs(empty) {
                            top.linkTo(header.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                            height = Dimension.fillToConstraints
                        })
                    }

                    if (viewModel.viewState.value.showError) {
                        ErrorContent(
                            modifier = Modifier
                                .constrainAs(error) {
                                    // The error content is placed 24dp below the header and
                                    // centered horizontally by its start and end links. It gets no
                                    // bottom link, so it keeps its own height.
                                    top.linkTo(header.bottom, margin = 24.dp)
                                    start.linkTo(parent.start)
                                    end.linkTo(parent.end)
                                }
                                .padding(horizontal = 24.dp)
                                .testTag("ErrorView"),
                            imageModifier = Modifier.constrainAs(snackbar) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                bottom.linkTo(parent.bottom)
                                width = Dimension.fillToConstraints
                            },
                            text = stringResource(id = R.string.PointsHistory_ErrorState_NoPointsAvailable_Message),
                            showImage = false,
                            onRetryClicked = { viewModel.onRetryLoadingClicked() },
                        )
                    }

                    if (viewModel.viewState.value.showLoading) {
                        // centerTo(parent) centers the spinner in the whole layout, not just the
                        // area below the header.
                        CircularProgressIndicator(
                            modifier = Modifier.constrainAs(progressBar) {
                                centerTo(parent)
                            },
                            color = localColors().appBlack,
                        )
                    }

                    if (viewModel.viewState.value.showOffline) {
                        // No constrainAs is applied here, so this snack bar gets no links to the
                        // header or other views.
                        ThemeSnackBar(text = stringResource(id = R.string.App_Errors_NoInternet))
                    }
                }
            }
        }
    }
}

/**
 * Lays out a header row from left to right: label text, then the formatted points amount, then the
 * point icon at the right edge.
 */
@Composable
fun CurrentUserPoints(
    points: Int,
    modifier: Modifier
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 16.dp)
    ) {
        val (card, amount, icon) = createRefs()
        Text(
            text = stringResource(id = R.string.PointsHistory_Header_Text),
            modifier = Modifier.constrainAs(card) {
                start.linkTo(parent.start)
                // Ending the label 16dp before the amount, with width fillToConstraints, lets it
                // take the space left over and wrap instead of overlapping the number.
                end.linkTo(amount.start, margin = 16.dp)
                centerVerticallyTo(parent)
                width = Dimension.fillToConstraints
            },
            style = localTextStyles().caption1.copy(color = localColors().greyMedium),
            textAlign = TextAlign.Start
        )
        // Negative values hide the points amount
        if (points >= 0) {
            // For example, 500 is shown next to the icon, while -1 skips this Text entirely and
            // leaves only the label and icon.
            Text(
                text = points.formatWithThousandsSeparator(),
                modifier = Modifier.constrainAs(amount) {
                    // The amount is anchored to the icon's start with an 8dp gap, so it moves with
                    // the icon rather than with the label.
                    end.linkTo(icon.start, margin = 8.dp)
                    centerVerticallyTo(parent)
                },
                style = localTextStyles().caption1.copy(color = localColors().greyMedium)
            )
        }
        // The fixed 24dp icon is linked to the parent end, so it anchors the right side of the
        // row.
        Image(
            painter = painterResource(id = R.drawable.ic_point),
            contentDescription = "",
            modifier = Modifier
                .size(width = 24.dp, height = 24.dp)
                .constrainAs(icon) {
                    end.linkTo(parent.end)
                    centerVerticallyTo(parent)
                }
        )
    }
}

/**
 * Shows the screen in the IDE without a real view model. The preview object below feeds it
 * constant data.
 */
@Preview
@Composable
fun PointsHistoryScreenPreview() {
    val viewModel = object : PointsHistory.ViewModel {
        // remember keeps these states across preview recompositions. Points are fixed at 500, and
        // the view state is LoadedWithContent.
        override val userPoints = remember { mutableStateOf(500) }
        override val viewState = remember { mutableStateOf(PointsHistory.ViewState.LoadedWithContent) }
        // The three items cover the default, receipt and description variants of
        // PointsHistoryItemData. Only the receipt item carries an id, 123.
        override val historyItems = remember {
            mutableStateOf(
                listOf(
                    PointsHistoryItemData.DefaultItem(
                        "04.05.2022",
                        "DefaultItem",
                        "+ 500 Pkt.",
                        R.drawable.ic_bonus
                    ),
                    PointsHistoryItemData.ReceiptItem(
                        "03.05.2022",
                        "ReceiptItem",
                        "+ 5 Pkt.",
                        R.drawable.ic_receipt,
                        123
                    ),
                    PointsHistoryItemData.DescriptionItem(
                        "02.05.2022",
                        "DescriptionItem",
                        "- 30 Pkt.",
                        R.drawable.ic_register,
                        "Lorem ipsum dolor sit amet, consetetur sadipscing elitr"
                    )
                )
            )
        }

        // The callbacks do nothing, so the screen's one-time trackScreen and init calls have no
        // effect in the preview.
        override fun trackScreen() {
        }

        override fun init() {
        }

        override fun loadHistory(byLazy: Boolean) {
        }

        override fun onNavigationIconClicked() {
        }

        override fun onRetryLoadingClicked() {
        }

        override fun onReceiptClicked(receiptId: Int) {
        }
    }
    // The outer Theme is the primary one, and the screen switches its content to the secondary
    // theme itself, matching how the toolbar and content read colors.
    Theme(ThemeData.Primary()) {
        PointsHistoryScreen(viewModel = viewModel)
    }
}
