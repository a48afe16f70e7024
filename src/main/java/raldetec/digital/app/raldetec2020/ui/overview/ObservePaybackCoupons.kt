package raldetec.digital.app.raldetec2020.ui.overview

import de.raldetec.util.LogUtil
import raldetec.digital.app.benefits.detail.common.Jobs
import raldetec.digital.app.benefits.detail.common.Operations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.job

/**
 * Collects the payback coupons into [OverviewPresenter]. When collecting ends, the entry for [jobName]
 * in [Operations.jobMap] is handed over to the queued job, or removed if there is none.
 */
suspend fun CoroutineScope.observePaybackCoupons(
    operations: Operations,
    jobName: Any,
    presenter: OverviewPresenter
) {
    // The finally block runs whether collection completes, fails or is cancelled, so the map entry
    // is always handed over or removed.
    try {
        // A failed fetch is logged and emits an empty list, so the flow keeps running.
        presenter.paybackDataSource.getCoupons(true)
            .map { it.fold(onSuccess = { it.coupons }, onFailure = {
                LogUtil.logError(OverviewPresenter::class, "Payback coupons fetch error", it)
                emptyList()
            }) }
            .collect(PaybackCouponsCollector(presenter))
    } finally {
        val (job, nextJob) = operations.jobMap[jobName]
            ?: throw IllegalStateException("Job was removed from map before cancellation")
        when (job) {
            // Only the job that owns the entry may hand it over. A different job there is treated
            // as an error.
            coroutineContext.job -> {
                nextJob?.let { next ->
                    operations.jobMap[jobName] = Jobs(next, null)
                    // The next job is put in the map before it starts, so the map already names it
                    // as the current job.
                    next.start()
                } ?: operations.jobMap.remove(jobName)
            }
            else -> throw IllegalStateException("Job was replaced before cancellation")
        }
    }
}
