/*
 * Sends one navigation analytics event on the io scheduler, as a UseCase that emits no items. The
 * constructor takes the event with its placements, an optional shop, the page and extra
 * dimensions. create builds the dimension array from these, appends additionalDimensions, and
 * passes everything to AnalyticsManager.trackEvent before completing.
 */
package de.raldetec.app.data.tracking

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.create
import de.raldetec.app.BaseApplication
import de.raldetec.sdk.Shop
import de.raldetec.usecase.UseCase

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class TrackNavigationUseCase(
    val trackNavigationEvent: TrackNavigationEvent,
    val shop: Shop?,
    val currentPage: Page = Page.NAVIGATION,
    private vararg val additionalDimensions: Dimension,
) : UseCase<UseCase.None, AnalyticsManager>(Schedulers.io(), Schedulers.io()) {

    init {
        // Runs at construction, so injection into this instance is done before create can be
        // called.
        BaseApplication.getDataComponent().inject(this)
    }

    /**
     * toObservable on a Completable emits no None value, only completion; an exception thrown by
     * trackEvent inside create is delivered as onError instead.
     */
    override fun create(analyticsManager: AnalyticsManager): Observable<UseCase.None> = Completable
        .create { emitter ->
            analyticsManager.trackEvent(
                trackNavigationEvent.event,
                *createDimensions(trackNavigationEvent.generalPlacement, trackNavigationEvent.detailedPlacement, trackNavigationEvent.advertiserId),
                *additionalDimensions
            )
            emitter.onComplete()
        }
        .toObservable()

    /**
     * Fixed order: general placement, detailed placement, a campaign id derived from the page
     * value through ScreenExtras, creation with the raw page value, variant, then format or market
     * id, then an optional advertiser id.
     */
    private fun createDimensions(generalPlacement: String, detailedPlacement: String, advertiserId: String?) = buildList {
        add(create(Dimension.Name.GENERAL_PLACEMENT, generalPlacement))
        add(create(Dimension.Name.DETAILED_PLACEMENT, detailedPlacement))
        add(create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(currentPage.value)))
        add(create(Dimension.Name.CREATION, currentPage.value))
        add(
            if (shop != null) {
                create(Dimension.Name.VARIANT, shop.regionAlias)
            } else {
                create(Dimension.Name.VARIANT, "")
            }
        )
        // With a shop, the sixth entry is FORMAT carrying shop.id; without one it becomes
        // MARKET_ID with an empty value, so the dimension name itself depends on shop.
        add(
            if (shop != null) {
                create(Dimension.Name.FORMAT, shop.id)
            } else {
                create(Dimension.Name.MARKET_ID, "")
            }
        )
        // A null advertiserId adds nothing, so the array has six entries without it and seven with
        // it.
        advertiserId?.let {
            add(create(Dimension.Name.ADVERTISER_ID, advertiserId))
        }
    }.toTypedArray()
}
