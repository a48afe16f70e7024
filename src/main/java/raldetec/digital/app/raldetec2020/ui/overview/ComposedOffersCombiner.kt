/*
 * Combines four parallel results into one triple: it stores the coupons and the
 * shopping-list-decorated offers on the presenter, then passes the offers, the benefits and the
 * constructor's user downstream.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.database.entity.DbUser
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsResult
import io.reactivex.rxjava3.functions.Function4

/**
 * Saves the offer list and coupons in [OverviewPresenter] and combines them with the user
 */
class ComposedOffersCombiner(
    private val presenter: OverviewPresenter,
    private val user: DbUser
) : Function4<OfferResponse, BenefitsResult, List<*>, List<*>, Triple<OfferResponse, BenefitsResult, DbUser>> {
    override fun apply(
        offerResponse: OfferResponse,
        benefitsResult: BenefitsResult,
        activatedCoupons: List<*>,
        activatedGiftCertificates: List<*>
    ): Triple<OfferResponse, BenefitsResult, DbUser> {
        (benefitsResult as? BenefitsResult.Benefits)?.let {
            /* Persist initial list of coupons */
            presenter.shoppingListDataSource
                .decorateCouponsWithShoppingListInfo(it.coupons)
            // Only a Benefits result updates presenter.coupons; any other BenefitsResult leaves
            // its earlier value in place.
            presenter.coupons = it.coupons
        }

        /* Persist initial list of offers */
        val offerList = presenter.shoppingListDataSource
            .decorateOffersWithShoppingListInfo(offerResponse.offerList)

        // The decorated list replaces the one on the same response object, so both the presenter
        // and the returned triple see the decorated offers.
        offerResponse.offerList = offerList
        presenter.offerResponse = offerResponse

        return Triple(
            offerResponse,
            benefitsResult,
            user
        )
    }
}
