/*
 * Loads the detail of one receipt and turns it into the flat list of rows the detail screen shows.
 * init looks up the cached receipt and calls loadReceiptDetails, which either reuses the detail
 * already attached to that receipt or fetches it through the sdk callback. On success,
 * buildItemList rebuilds itemList, stores receiptDetail and maybe receiptArticle, then sets
 * loadingStatusState to Success. Cancel and reload clear cached state first and force a fetch.
 * Network errors set Error; other errors go to errorDataSource without changing the status.
 */
package raldetec.digital.receipts.ui.detail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.settings.AppBrand
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Receipt
import de.raldetec.sdk.ReceiptArticle
import de.raldetec.sdk.Sdk

import raldetec.digital.app.compose.widget.item.ItemContent
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.receipts.navigation.ReceiptsNavController
import raldetec.digital.receipts.ui.common.SeparatorData
import raldetec.digital.receipts.ui.detail.article.ReceiptSumData

/**
 * receiptId is passed in at creation through ReceiptDetailViewModelFactory; every other dependency
 * is injected.
 */
class ReceiptDetailViewModel @AssistedInject constructor(
    @Assisted val receiptId: Int,
    private val userRepository: UserDataSource,
    val errorDataSource: ErrorDataSource,
    val settingsDataSource: SettingsDataSource,
    val sdk: Sdk,
    val analyticsManager: AnalyticsManager,
    private val receiptsNavController: ReceiptsNavController
) : ViewModel(), ReceiptDetail.ViewModel {
    override var receiptDetail: de.raldetec.sdk.ReceiptDetail? = null
    override var receipt: Receipt? = null
    override var receiptArticle: ReceiptArticle? = null
    /**
     * buildItemList replaces this with a new list on each successful build, and onReload clears
     * it.
     */
    override var itemList: MutableList<ItemContent<*>> = mutableListOf()

    /**
     * Starts at Loading, so the screen shows loading until buildItemList or onError changes it.
     */
    override val loadingStatusState = mutableStateOf<LoadingStatus>(LoadingStatus.Loading)
    override val scrollPosition = mutableStateOf(0f)

    override fun init() {
        receipt = userRepository.findReceiptById(receiptId)
        loadReceiptDetails(false)
    }

    override fun onNavigationIconClicked() {
        receiptsNavController.onNavigationIconClicked()
    }

    /**
     * Nulling receipt forces the fetch path and makes onSuccess skip attaching the new detail to a
     * receipt that no longer exists in the cleared cache.
     */
    override fun onReceiptCanceled() {
        receipt = null
        receiptDetail = null
        userRepository.clearReceipts()
        loadReceiptDetails(true)
    }

    /**
     * receipt is kept, so onSuccess attaches the freshly fetched detail to it again.
     */
    override fun onReload() {
        receiptDetail = null
        itemList.clear()
        loadReceiptDetails(true)
    }

    override fun trackScreen() {
        analyticsManager.trackScreen(Page.RECEIPTS_DETAILS)
    }

    override fun updateScrollPosition(position: Float) {
        scrollPosition.value = position
    }

    fun loadReceiptDetails(forceReload: Boolean) {
        // A network call happens only when forced, when no cached receipt exists, or when the
        // cached receipt has no detail yet. Example: init on a receipt whose detail was loaded
        // before goes straight to the else branch.
        if (forceReload || receipt == null || receipt?.receiptDetail == null) {
            loadingStatusState.value = LoadingStatus.Loading
            sdk.getReceiptDetails(
                receiptId,
                userRepository.getUserCardId(),
                object : Callback<de.raldetec.sdk.ReceiptDetail> {
                    override fun onSuccess(receiptDetail: de.raldetec.sdk.ReceiptDetail?) {
                        // Caching the detail on the receipt lets a later non-forced load skip the
                        // network.
                        receipt?.let {
                            it.setReceiptDetail(receiptDetail)
                        }
                        buildItemList(receiptDetail)
                    }

                    override fun onError(error: Throwable) {
                        // Both kinds of NetworkException end in the same Error status.
                        if (error is NetworkException) {
                            if (error.isInternalServerError()) {
                                loadingStatusState.value = LoadingStatus.Error
                            } else {
                                loadingStatusState.value = LoadingStatus.Error
                            }
                        } else {
                            errorDataSource.errorOccurred(error)
                        }
                    }
                })
        } else {
            buildItemList(receipt?.receiptDetail)
        }
    }

    /**
     * A null detail leaves itemList and receiptDetail unchanged but still reports Success.
     */
    fun buildItemList(receiptDetail: de.raldetec.sdk.ReceiptDetail?) {
        var receiptArticle: ReceiptArticle? = null
        receiptDetail?.let {
            itemList = mutableListOf()
            // Articles keep their order. SEPARATOR articles become empty spacers. POINTS articles
            // other than the base entry are listed only for the GENUSS brand.
            it.items.forEach { article ->
                // The base points entry is not listed; it is kept aside for the points display
                if (article.type == ReceiptArticle.Type.POINTS && article.name == "Basis-Punkte") {
                    receiptArticle = article
                } else if (article.type == ReceiptArticle.Type.SEPARATOR) {
                    itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                } else if (article.type != ReceiptArticle.Type.POINTS ||
                    settingsDataSource.getAppBrand() == AppBrand.GENUSS
                ) {
                    itemList.add(ItemContent.from(article))
                }
            }

            // After the articles come a line, a spacer, the sum row, and one row per discount in
            // the given order.
            itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.LINE)))
            itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))

            itemList.add(
                ItemContent.from(ReceiptSumData(ReceiptSumData.Type.SUM, it.sum))
            )

            it.discounts.forEach { discount ->
                itemList.add(
                    ItemContent.from(ReceiptSumData(ReceiptSumData.Type.DISCOUNT, discount))
                )
            }

            // The to-pay block only appears when its amount is set. The saved row also needs a
            // non-zero saved amount, so a saved sum of 0.00 is skipped.
            if (it.toPay.amount != null) {
                itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))
                itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.DOUBLE_LINE)))
                itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))

                itemList.add(
                    ItemContent.from(
                        ReceiptSumData(ReceiptSumData.Type.TO_PAY, it.toPay)
                    )
                )

                val amount = it.savedAmountSum.amount
                if (amount != null && amount.toDouble() != 0.0) {
                    itemList.add(
                        ItemContent.from(
                            ReceiptSumData(ReceiptSumData.Type.SAVED, it.savedAmountSum)
                        )
                    )
                }
            }

            itemList.add(ItemContent.from(SeparatorData(SeparatorData.Type.EMPTY)))

            // The base points entry is exposed only when it has a price other than null or "0" and
            // GenussPoints is supported.
            if (receiptArticle != null && receiptArticle!!.price != null &&
                receiptArticle!!.price != "0" && settingsDataSource.isFeatureSupported(
                    Feature.GenussPoints
                )
            ) {
                this@ReceiptDetailViewModel.receiptArticle = receiptArticle
            }

            // receiptDetail is assigned only after the list is complete.
            this@ReceiptDetailViewModel.receiptDetail = it
        }
        loadingStatusState.value = LoadingStatus.Success
    }
}
