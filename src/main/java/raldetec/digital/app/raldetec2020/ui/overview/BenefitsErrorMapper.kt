/*
 * Turns an error from the benefits stream into a BenefitsResult.ErrorModel, so the overview
 * adapter gets an item it can render in place of the benefits.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.ui.overview.adapter.genusspluss.coupon.BenefitsResult
import raldetec.digital.app.raldetec2020.ui.overview.adapter.unsupported.UnsupportedSourceItem
import io.reactivex.rxjava3.functions.Function

/**
 * Maps occurred errors into adapter type.
 */
internal object BenefitsErrorMapper : Function<Throwable, BenefitsResult> {
    override fun apply(throwable: Throwable): BenefitsResult =
        throwable.mapErrorToBenefits()

    /**
     * Every throwable maps to the same item, an UnsupportedSourceItem with the GenussPlus error
     * title and message string resources and the flag false; the error's type and message are not
     * read.
     */
    private fun Throwable.mapErrorToBenefits(): BenefitsResult =
        BenefitsResult.ErrorModel(
            error = UnsupportedSourceItem(
                UnsupportedSourceItem.UnsupportedPayload(
                    R.string.Overview_Bonus_GenussPlus_Error_Title,
                    R.string.Overview_Bonus_GenussPlus_Error_Message,
                    false
                )
            )
        )
}
