/*
 * Loads the coupon whose public promotion id matches dcCouponId from DcDataSource's coupon stream,
 * tracks a detail screen view, fills the view and sets the activate button state. Activation
 * handling is delegated to DcCouponActivationPresenter with the same view. The subscription lives
 * in compositeDisposable, which shutdown() clears.
 */
package de.raldetec.deutschlandcard.ui.coupon.details

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcCoupon
import de.raldetec.deutschlandcard.model.api.dto.DcCouponDto
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.deutschlandcard.ui.widget.DcActivateCouponButton.DcButtonState
import de.raldetec.util.LogUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import javax.inject.Inject

class DcCouponDetailsPresenter(
  val view: DcCouponDetailsContract.View,
  private val dcCouponId: String
) : DcCouponDetailsContract.Presenter,
  DcCouponActivationContract.Presenter by DcCouponActivationPresenter(view) {

  @Inject
  lateinit var analyticsManager: AnalyticsManager

  @Inject
  lateinit var dcDataSource: DcDataSource

  /**
   * Using clear() rather than dispose() keeps this container reusable if init() runs again after
   * shutdown().
   */
  override val compositeDisposable = CompositeDisposable()

  init {
    // Runs at construction so the lateinit fields are set before init() or tracking use them;
    // reading them earlier throws UninitializedPropertyAccessException.
    DcInjector.getDcSessionComponent().inject(this)
  }

  override fun init() {
    dcDataSource.getCoupons()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribeBy(
        onNext = { coupons ->
          val coupon = coupons.first { it.publicPromotionId == dcCouponId }

          val headlineDimension = ATIDimensionHelper.getDcCouponHeadlineDimension(coupon.headline + " " + coupon.shortDescription)
          trackScreen(Page.DC_COUPON_DETAIL, *headlineDimension)

          view.setupDetailsPage(coupon)
          setupActivateButton(coupon)
        },
        onError = { LogUtil.logError(this::class, "Init error", it) }
      ).addTo(compositeDisposable)
  }

  override fun shutdown() {
    compositeDisposable.clear()
  }

  override fun trackScreen(page: Page, vararg dimension: Dimension) {
    analyticsManager.trackScreen(Page.DC_COUPON_DETAIL, *dimension)
  }

  override fun trackTooltip() {
    analyticsManager.trackScreen(Page.DC_INFOBUTTON, ATIDimensionHelper.getDcCouponInfoButtonDimension(DcCouponTrackingScreenType.DETAIL_PAGE))
  }

  private fun setupActivateButton(dcCoupon: DcCoupon) {
    // An activation in progress takes precedence over the activatable status.
    if (dcCoupon.isActivationInProgress) {
      view.setActivateButtonState(DcButtonState.STATE_ACTIVATION_IN_PROGRESS)
      return
    }

    when (dcCoupon.activatableStatus) {
      is DcCoupon.ActivatableStatus.Activatable -> {
        // NRG shows the button as activatable and REG as activated; any other status leaves the
        // button state untouched.
        if (dcCoupon.status == DcCouponDto.Status.NRG) {
          view.setActivateButtonState(DcButtonState.STATE_ACTIVATABLE)
        } else if (dcCoupon.status == DcCouponDto.Status.REG) {
          view.setActivateButtonState(DcButtonState.STATE_ACTIVATED)
        }
      }
      is DcCoupon.ActivatableStatus.NotActivatable,
      is DcCoupon.ActivatableStatus.ActivatableInFuture -> {
        // Future-activatable and not-activatable coupons both get the not-activatable state.
        view.setActivateButtonState(DcButtonState.STATE_NOT_ACTIVATABLE)
      }
    }
  }
}
