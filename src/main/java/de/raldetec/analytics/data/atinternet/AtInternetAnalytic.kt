/*
 * Tracks events and screens through its own AtInternetTracker and adds custom variables from
 * ATIGlobalDataSource to each screen. trackScreen zips the caller's page and dimensions with the
 * data source's CustomVars on the io scheduler. It builds the full dimension list in the combiner
 * and sends it from there, off the calling thread. Pending screen requests live in a
 * CompositeDisposable that enableTracking(false) clears, and tracking stays off until
 * enableTracking(true).
 */
package de.raldetec.analytics.data.atinternet

import android.content.Context
import de.raldetec.analytics.RaldetecAnalytic
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Event
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.create
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.schedulers.Schedulers

/** [RaldetecAnalytic] implementation for  AtInternet. */
class AtInternetAnalytic(val context: Context, private val atiGlobalDataSource: ATIGlobalDataSource) : RaldetecAnalytic {

  override var trackerEnabled: Boolean = false
  override val id: Int = 1
  private val installDataKey = "KEY_APP_INSTALL_DATA"
  private val tracker: AtInternetTracker = AtInternetTracker(context)
  /**
   * Holds in-flight screen requests so that disabling tracking can cancel them; each request
   * removes itself once it finishes.
   */
  private val disposables = CompositeDisposable()

  override fun canTrackEvent(event: Event): Boolean {
    return event.isAtInternetEvent
  }

  override fun canTrackScreen(page: Page): Boolean {
    return true
  }

  override fun enableTracking(enable: Boolean) {
    trackerEnabled = enable
    tracker.enableTracking(enable)
    // Disposing the pending zips here stops screens whose data has not arrived yet from being sent
    // after the disable.
    if (!enable) disposables.clear()
  }

  override fun trackEvent(eventName: Event, vararg dimension: Dimension) {
    if (!trackerEnabled) return
    tracker.trackEvent(eventName.getValue(null), AtInternetTracker.Type.EVENT, dimension.toList())
  }

  /**
   * Synchronized, so only one caller at a time builds and registers a request; the tracker call
   * itself runs later on an io thread.
   */
  @Synchronized
  override fun trackScreen(inputPage: Page, vararg inputDimension: Dimension) {
    if (!trackerEnabled) return
    val inputSingle = Single
      .create<Pair<Page, List<Dimension>>> {
        it.onSuccess(Pair(inputPage, inputDimension.toList()))
      }
    // Declared before the assignment so the doFinally lambda can refer to this subscription and
    // remove it.
    var subscription: Disposable? = null
    subscription = Single
      .zip(inputSingle.subscribeOn(Schedulers.io()), atiGlobalDataSource.getCustomVars().subscribeOn(Schedulers.io()),
        BiFunction { pairScreenInputDimension: Pair<Page, List<Dimension>>,
                     uiData: CustomVars ->
          val screen = pairScreenInputDimension.first
          val inputDimensions = pairScreenInputDimension.second
          // The eight fixed dimensions come first, then the user region, market name and market
          // id, each added only when non-null.
          val dimensions = buildDimensions(uiData, screen).apply {
            uiData.userRegionId?.let { userRegionId ->
              add(
                create(
                  Dimension.Name.USER_REGION_ID, createCustomVar(
                    ATICustomVarAppId.USER_REGION_ID.id, userRegionId
                  )
                )
              )
            }
            uiData.userMarketName?.let { userMarketName ->
              add(
                create(
                  Dimension.Name.USER_MARKET_NAME, createCustomVar(
                    ATICustomVarAppId.USER_MARKET_NAME.id, userMarketName
                  )
                )
              )
            }
            uiData.userMarketId?.let { userMarketId ->
              add(
                create(
                  Dimension.Name.USER_MARKET_ID, createCustomVar(
                    ATICustomVarAppId.USER_MARKET_ID.id, userMarketId.toInt()
                  )
                )
              )
            }
          }

          // 12 is the custom var id of the page category
          val dimensionPageCategory = ScreenExtras.getPageCategoryValueForScreenName(screen.value)
            ?.let {
              arrayOf(
                create(
                  Dimension.Name.PAGE_CATEGORY, createCustomVar(12, it)
                )
              )
            }
            ?: arrayOf()

          // The order is base dimensions, page category, then caller dimensions; for example, all
          // three user values set, a category found and two inputs give 8 + 3 + 1 + 2 = 14
          // dimensions.
          tracker.trackEvent(
            screen.value,
            AtInternetTracker.Type.SCREEN,
            (dimensions + dimensionPageCategory + inputDimensions).toList()
          )
        }
      )
      .doFinally { subscription?.let { disposables.delete(it) } }
      .subscribe()
    // Added after subscribe returns; if the Single finished before the assignment, doFinally saw
    // null and could not delete it, so the next line removes the already disposed subscription.
    disposables.add(subscription)
    if (subscription.isDisposed) disposables.delete(subscription)
  }

  /**
   * Builds the eight always-present dimensions in a mutable list so trackScreen can append the
   * optional user ones; the ATI_LEVEL2 value is looked up from the screen name.
   */
  private fun buildDimensions(uiData: CustomVars, screen: Page) = mutableListOf(
    create(
      Dimension.Name.DATA_SOURCE, createCustomVar(ATICustomVarAppId.DATA_SOURCE.id, uiData.dataSource)
    ),
    create(
      Dimension.Name.FAVORITE_MARKET_AMOUNT, createCustomVar(
        ATICustomVarAppId.FAVORITE_MARKET_AMOUNT.id, uiData.favoriteMarketAmount
      )
    ),
    create(
      Dimension.Name.ATI_PAGE, createCustomVar(ATICustomVarAppId.ATI_PAGE.id, screen.value)
    ),
    create(
      Dimension.Name.ATI_LEVEL2, createCustomVar(
        ATICustomVarAppId.ATI_LEVEL2.id, ScreenExtras.getLevel2ValueForScreenName(screen.value)
      )
    ),
    create(
      Dimension.Name.USER_STATE, createCustomVar(ATICustomVarAppId.USER_STATE.id, uiData.userState.value)
    ),
    create(
      Dimension.Name.USER_PAYMENT_REGISTRATION_STATE,
      createCustomVar(ATICustomVarAppId.USER_PAYMENT_REGISTRATION_STATE.id, uiData.userPaymentRegistrationState.value)
    ),
    create(
      Dimension.Name.USER_LOYALTY_STATUS,
      createCustomVar(ATICustomVarAppId.USER_LOYALTY_STATUS.id, uiData.userLoyaltyStatus.value)
    ),
    create(
      Dimension.Name.USER_DC_STATUS,
      createCustomVar(ATICustomVarAppId.USER_DC_STATUS.id, uiData.userDcStatus.trackingKey)
    )
  )
}
