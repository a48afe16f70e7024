/*
 * Verifies an action code through the benefits data source and, on success, records a screen view
 * with campaign, coupon-or-voucher and promotion code dimensions. create builds the chain in
 * order: verification, a switch to the Android main thread, tracking as a side effect, and then
 * mapping the result to None, so subscribers only learn that the work finished. A failed
 * verification reaches subscribers as an error, and no screen is tracked in that case.
 */
package de.raldetec.app.data.promotioncode

import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ScreenExtras
import de.raldetec.analytics.data.atinternet.createScreenCustomVar
import de.raldetec.analytics.data.create
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.sdk.ActivationCodeVerification
import de.raldetec.usecase.UseCase
import de.raldetec.usecase.UseCase.None
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class TrackActionCodeDetailsUseCase(
    private val page: Page,
    private val actionCodeName: String,
    private val couponName: String,
    private val benefitsDataSource: BenefitsDataSource,
    private val analyticsManager: AnalyticsManager
) : UseCase<None, None>() {


    /**
     * The params are ignored; the code and the names come from the constructor.
     */
    override fun create(params: None): Observable<None> {
        return benefitsDataSource.verifyActivationCode(actionCodeName)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                analyticsManager.trackScreen(page, *createDimensions(it.type))
            }
            .toObservable()
            .map(ResultMapper)
    }

    /**
     * The campaign id is the level-2 value of the page name. The coupon name goes into custom var
     * 1 under a coupon or voucher dimension, chosen by the verified type. The action code goes
     * into custom var 2.
     */
    private fun createDimensions(activationCodeVerification: ActivationCodeObjectType): Array<Dimension> =
        listOf(
            create(Dimension.Name.CAMPAIGN_ID, ScreenExtras.getLevel2ValueForScreenName(page.value)),
            create(
                activationCodeVerification.getCouponOrVoucherDimensionName(),
                createScreenCustomVar(1, couponName),
            ),
            create(Dimension.Name.PROMOTIONCODE_NAME, createScreenCustomVar(2, actionCodeName))
        ).toTypedArray()

    /**
     * Drops the verification details, because callers of this use case only need completion.
     */
    private object ResultMapper : Function<ActivationCodeVerification, None> {
        override fun apply(t: ActivationCodeVerification): None {
            return None()
        }
    }
}
