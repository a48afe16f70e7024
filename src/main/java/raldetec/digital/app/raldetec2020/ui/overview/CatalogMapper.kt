/*
 * Used as a flat-mapping step: converts the catalog responses and stores the result on the
 * presenter, then emits the offers and benefits captured in the constructor, which do not depend
 * on the catalog that arrived.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.database.entity.DbUser
import de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse
import de.raldetec.sdk.util.OfferConverter
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Mapper that stores the converted catalog response in [OverviewPresenter] and emits a [Pair]
 */
class CatalogMapper(
    private val presenter: OverviewPresenter,
    private val triple: Triple<OfferResponse, BenefitsResult, DbUser>
) : Function<List<CatalogResponse>, ObservableSource<Pair<OfferResponse, BenefitsResult>>> {
    override fun apply(catalogResponse: List<CatalogResponse>): ObservableSource<Pair<OfferResponse, BenefitsResult>> {
        presenter.catalog = OfferConverter.convertToCatalog(catalogResponse)
        // One-item stream; the DbUser third element of the triple is dropped.
        return Observable.just(Pair(triple.first, triple.second))
    }
}
