/*
 * Shows an editable list of consent categories held in the passed view model, with a bottom bar to
 * save or accept all and a header that links to the privacy destination. The view model's data is
 * loaded once when the screen first composes. Each checkbox change writes an updated copy straight
 * back into the view model's snapshot list. Save and accept-all call the view model first and only
 * then close the screen. Two preview view models with fixed lists feed the previews.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import raldetec.digital.privacyconsent.data.PrivacyConsentCategory
import raldetec.digital.privacyconsent.data.defaultCategories
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity.Destination
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.localTheme
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.theme.util.Padding

@Composable
fun PrivacyConsentScreen(
    viewModel: ViewModel,
    onNavigate: (destination: Destination) -> Unit,
    onClose: () -> Unit,
) {
    HandleStatusBarTransparency()

    // Keyed on Unit, so loading runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadData()
    }

    // In both bottom-bar actions the view model call comes before onClose, so the change is handed
    // over before the screen is dismissed.
    Scaffold(
        modifier = Modifier
            .background(color = Color.White)
            .testTag("screen_PrivacySettings"),
        bottomBar = {
            ConsentBottomBar(
                onSave = {
                    viewModel.saveCategories()
                    onClose()
                },
                onAcceptAll = {
                    viewModel.acceptAll()
                    onClose()
                },
            )
        },

        ) { innerPadding ->
        val categories = viewModel.categoriesStateList
        val listState = rememberLazyListState()

        // derivedStateOf makes the header recompose only when the elevation value flips, not on
        // every scrolled pixel. For example, first item at offset 1 gives 0.dp, offset 2 gives
        // 8.dp, and any later first item gives 8.dp.
        val headerElevation by remember {
            derivedStateOf {
                if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 1) 8.dp else 0.dp
            }
        }

        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            HeaderContent(headerElevation) {
                onNavigate(Destination.PRIVACY)
            }
            LazyColumn(state = listState) {
                itemsIndexed(categories) { index, entry ->
                    Column(
                        modifier = Modifier
                            .padding(start = 24.dp),
                    ) {
                        Padding(0.dp, 0.dp, 24.dp) {
                            // The element at the index is replaced with a copy rather than changed
                            // in place, because the snapshot list only notices assignment. That
                            // assignment is what recomposes the row and keeps the view model's
                            // list current for saving.
                            ConsentListItem(entry) { isChecked ->
                                categories[index] = entry.copy(allowed = isChecked)
                            }
                        }
                        Divider(
                            color = localTheme.current.colors.greyWhite,
                            thickness = 2.dp,
                        )
                    }
                }
                // Trailing spacer sized to the scaffold's bottom padding, which is not applied
                // anywhere else, so the last category can scroll clear of the bottom bar.
                item {
                    HeightSpacer(innerPadding.calculateBottomPadding())
                }
            }
        }
    }
}

private val previewViewModel = object : ViewModel {
    override var categoriesStateList: SnapshotStateList<PrivacyConsentCategory> =
        mutableStateListOf<PrivacyConsentCategory>().apply {
            addAll(defaultCategories)
        }

    override fun loadData() {
        //nothing to do
    }

    override fun saveCategories() {
        //nothing to do
    }

    override fun acceptAll() {
        //nothing to do
    }

}

/**
 * Same as the other preview view model, but every default category starts with allowed set to
 * true.
 */
private val previewViewModelConsented = object : ViewModel {
    override var categoriesStateList: SnapshotStateList<PrivacyConsentCategory> =
        mutableStateListOf<PrivacyConsentCategory>().apply {
            addAll(defaultCategories.map { it.copy(allowed = true) })
        }

    override fun loadData() {
        //nothing to do
    }

    override fun saveCategories() {
        //nothing to do
    }

    override fun acceptAll() {
        //nothing to do
    }
}

/**
 * Renders the screen at 380 dp wide with the not-yet-consented defaults; navigation and close are
 * no-ops.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true, widthDp = 380)
@Composable
fun PrivacyConsentScreenPreview() {
    PrivacyConsentScreen(viewModel = previewViewModel, onNavigate = {}, onClose = {})
}

/**
 * Renders the all-allowed state for comparison.
 */
@ExperimentalFoundationApi
@Preview(showBackground = true, widthDp = 380)
@Composable
fun PrivacyConsentScreenPreviewConsented() {
    PrivacyConsentScreen(viewModel = previewViewModelConsented, onNavigate = {}, onClose = {})
}
