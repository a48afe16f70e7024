package de.raldetec.deutschlandcard.di

import dagger.Component

import de.raldetec.deutschlandcard.data.DcDataSource
import de.raldetec.deutschlandcard.ui.DcCouponActivationPresenter
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsPresenter
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter
import de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionPresenter

/**
 * One linked DeutschlandCard: its API client and coupon data.
 */
@DcScope
@Component(
    dependencies = [DcComponent::class],
    modules = [DcSessionModule::class]
)
interface DcSessionComponent {
    fun providesDcDataSource(): DcDataSource

    fun inject(dcCouponActivationPresenter: DcCouponActivationPresenter)
    fun inject(dcCouponDetailsPresenter: DcCouponDetailsPresenter)
    fun inject(dcCouponOverviewPresenter: DcCouponOverviewPresenter)
    fun inject(dcDataProtectionPresenter: DcDataProtectionPresenter)
}
