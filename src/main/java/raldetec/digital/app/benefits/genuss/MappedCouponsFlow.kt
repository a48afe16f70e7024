/*
 * Cold flow that, on each collect, collects the source Result flow through a
 * MappedCouponsCollector, so the downstream collector receives only successful CouponsResponse
 * values.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.app.data.payback.model.CouponsResponse

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedCouponsFlow(
    private val source: Flow<Result<CouponsResponse>>,
    private val model: GenussBenefitsViewModel
) : Flow<CouponsResponse> {

    override suspend fun collect(collector: FlowCollector<CouponsResponse>) {
        source.collect(MappedCouponsCollector(collector, model))
    }
}
