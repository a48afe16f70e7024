/*
 * Sits between a flow of Result<CouponsResponse> and a downstream collector. Successful responses
 * go downstream as plain values. Failures are not rethrown: they are logged, reported to the view
 * model's error data source and followed by a filter refresh. Some HTTP status codes also publish
 * a server error view model first.
 */
package raldetec.digital.app.benefits.genuss

import de.raldetec.app.data.payback.model.CouponsResponse
import de.raldetec.util.logError

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.viewmodel.PaybackErrorViewModel
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.HttpException

import java.net.HttpURLConnection

class MappedCouponsCollector(
    private val collector: FlowCollector<CouponsResponse>,
    private val model: GenussBenefitsViewModel
) : FlowCollector<Result<CouponsResponse>> {

    override suspend fun emit(value: Result<CouponsResponse>) {
        // Splits the Result into its exception and its value; exactly one of them is non-null, so
        // only one of the two branches below runs.
        Pair(value.exceptionOrNull(), value.getOrNull()).let { (throwable, coupons) ->
            throwable?.apply {
                if (this is HttpException) {
                    when (code()) {
                        // Only 400, 401, 500 and 503 set the server error; other HTTP codes and
                        // non-HTTP failures skip it but still reach the logging below.
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_UNAUTHORIZED,
                        HttpURLConnection.HTTP_INTERNAL_ERROR, HttpURLConnection.HTTP_UNAVAILABLE -> {
                            model.paybackErrorViewModel.value = PaybackErrorViewModel(
                                R.string.Benefits_Payback_Error_Server_Title,
                                R.string.Benefits_Payback_Error_Server_Subtitle,
                                null
                            ) { }
                        }
                    }
                }
                logError("Payback", "Error loading payback coupons", throwable)
                model.errorDataSource.errorOccurred(ErrorDataSource.Container.createError(throwable))
                model.updateFilters()
            }
            coupons?.also { collector.emit(it) }
        }
    }
}
