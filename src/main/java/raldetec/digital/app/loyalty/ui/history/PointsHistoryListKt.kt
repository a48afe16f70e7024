/*
 * Renders the points history as a lazy list whose rows can expand to show more detail.
 * PointsHistoryList reads the items from the view model and builds one PointsHistoryItem per
 * entry. Through a nested-scroll hook, it calls loadHistory(true) each time a scroll step ends
 * with the list at its end. Each row keeps its own saveable expanded flag, which a click toggles
 * only when the item has details. The expanded area shows a description for a DescriptionItem, or
 * a button that passes receiptId to onReceiptClicked for a ReceiptItem.
 */
package raldetec.digital.app.loyalty.ui.history

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.app.compose.extensions.isScrolledToEnd
import raldetec.digital.app.loyalty.R
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * Displays a lazily scrolling list of points history items.
 *
 * @param modifier Method to add a modifier to the lazy list.
 * @param viewModel The history view model which controls the data.
 */
@Composable
internal fun PointsHistoryList(
    modifier: Modifier,
    viewModel: PointsHistory.ViewModel
) {
    // Shared by the LazyColumn and the scroll hook, which checks it for the end of the list.
    val lazyListState = rememberLazyListState()

    // Remembered once so the same connection stays attached across recompositions; it reads
    // lazyListState each time it is called, so it sees the current scroll position.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs after the children have consumed a scroll step, so it can fire many times in
             * one gesture while the list stays at its end.
             */
            override fun onPostScroll(
                consumed: Offset, available: Offset, source: NestedScrollSource
            ): Offset {
                if (lazyListState.isScrolledToEnd()) {
                    viewModel.loadHistory(true)
                }
                // Returns the default result, so this hook only observes and takes none of the
                // leftover scroll.
                return super.onPostScroll(consumed, available, source)
            }
        }
    }

    // Rows are separated by a 1dp gap packed to the top; the gap shows whatever is behind the
    // list, since each row paints its own background.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .nestedScroll(nestedScrollConnection),
        state = lazyListState,
        verticalArrangement = Arrangement.spacedBy(1.dp, Alignment.Top)
    ) {
        // Each row gets a test tag built from its index; for example, index 3 gives
        // TransactionCell3.
        itemsIndexed(viewModel.historyItems.value) { index, item ->
            PointsHistoryItem(
                modifier = Modifier
                    .testTag("TransactionCell%d".format(index)),
                itemData = item,
                viewModel = viewModel
            )
        }
    }

}

/**
 * One history row shows an icon, the date and title, the points, and an arrow when the item has
 * details; tapping the row toggles an animated area below it.
 */
@Composable
internal fun PointsHistoryItem(
    modifier: Modifier = Modifier,
    itemData: PointsHistoryItemData,
    viewModel: PointsHistory.ViewModel
) {
    // rememberSaveable keeps the expanded flag across configuration changes and while the row is
    // scrolled out of the lazy list.
    val isExpanded = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier
            .background(localColors().background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The click is disabled when hasDetails is false, so rows without details never expand.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    enabled = itemData.hasDetails,
                    onClick = { isExpanded.value = !isExpanded.value }
                )
        ) {
            // create refs
            val (imgIcon, colContent, colPoints) = createRefs()

            Image(painter = painterResource(id = itemData.iconId),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .constrainAs(imgIcon, IconConstraints),
                colorFilter = ColorFilter.tint(localColors().greyLight)
            )

            // The content column fills the space between the icon and the points. With a 360dp
            // parent and a 60dp points column, it starts at 24+24+24 = 72dp and ends at
            // 360-24-60-24 = 252dp, giving a width of 180dp.
            Column(
                modifier = Modifier.constrainAs(colContent) {
                    start.linkTo(imgIcon.end, 24.dp)
                    end.linkTo(colPoints.start, 24.dp)
                    top.linkTo(parent.top, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    width = Dimension.fillToConstraints
                },
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = itemData.date,
                    style = localTextStyles().caption1.copy(
                        color = localColors().greyMedium
                    ),
                    textAlign = TextAlign.Start,
                )

                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = itemData.title,
                    style = localTextStyles().title1,
                    textAlign = TextAlign.Start,
                )
            }

            Column(
                modifier = Modifier.constrainAs(colPoints, PointsConstraints),
                verticalArrangement = Arrangement.SpaceAround,
                horizontalAlignment = Alignment.End
            ) {
                Text(
                    text = itemData.points,
                    style = localTextStyles().title1.copy(
                        color = localColors().greyMedium
                    ),
                    textAlign = TextAlign.End
                )
                // The arrow appears only on expandable rows and turns 180 degrees when the row is
                // expanded.
                if (itemData.hasDetails) {
                    Image(painter = painterResource(id = R.drawable.ic_arrow_down),
                        contentDescription = "",
                        modifier = Modifier
                            .rotate(if (isExpanded.value) 180f else 0f)
                            .size(24.dp),
                        colorFilter = ColorFilter.tint(localColors().greyLight)
                    )
                }
            }
        }

        // Expands and collapses the detail area below the header row with the default animation.
        AnimatedVisibility(
            visible = isExpanded.value == true,
        ) {
            // Only DescriptionItem and ReceiptItem have detail content; any other item type leaves
            // the area empty.
            when (itemData) {
                is PointsHistoryItemData.DescriptionItem -> {
                    // The 72dp start padding lines the description up with the content column's
                    // left edge: a 24dp margin, the 24dp icon and a 24dp gap.
                    Text(
                        modifier = Modifier.padding(
                            start = 72.dp,
                            top = 8.dp,
                            end = 96.dp,
                            bottom = 24.dp
                        ),
                        text = itemData.description,
                        style = localTextStyles().footnote2
                    )
                }
                is PointsHistoryItemData.ReceiptItem -> {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp, bottom = 24.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Passes this item's receiptId to the view model; the button can only be
                        // reached while the row is expanded.
                        RaldetecButton(
                            style = RaldetecButtonStyle.SECONDARY_MEDIUM,
                            modifier = Modifier,
                            text = stringResource(R.string.PointsHistory_EventDetails_Checkout_ShowReceipt),
                            onClick = { viewModel.onReceiptClicked(itemData.receiptId) }
                        )
                    }
                }
                else -> { /* do nothing */
                }
            }
        }
    }
}
