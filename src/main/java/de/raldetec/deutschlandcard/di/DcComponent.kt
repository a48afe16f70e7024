package de.raldetec.deutschlandcard.di

import android.content.Context

import dagger.Component

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.data.DataComponent
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.rating.RatingDataSource
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.data.network.NetworkComponent
import de.raldetec.data.network.NetworkInfoDataSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountViewModel
import de.raldetec.deutschlandcard.ui.account.link.LinkDeutschlandCardViewModel
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsFragment
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragment
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.DcCouponsOverviewHeaderViewHolder
import de.raldetec.payment.PaymentDataSource
import de.raldetec.sdk.Sdk
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.ui.ApplicationScope
import de.raldetec.usecase.IntentUseCase

import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.usermanagement.data.sso.SsoDataSource

/**
 * The DeutschlandCard graph: the app's data and network graphs plus the DC user data.
 */
@ApplicationScope
@Component(
    dependencies = [DataComponent::class, NetworkComponent::class],
    modules = [DcModule::class]
)
interface DcComponent {
    fun provideAnalyticsManager(): AnalyticsManager
    fun provideBenefitsDataSource(): BenefitsDataSource
    fun provideCalendarHelper(): CalendarHelperDataSource
    fun provideContext(): Context
    fun provideDcUserDataSource(): DcUserDataSource
    fun provideDialogAndTutorialMapper(): HintsMapper
    fun provideErrorDataSource(): ErrorDataSource
    fun provideFavoriteShopManager(): FavoriteShopManager
    fun provideGlobalPreferencesDataSource(): GlobalPreferencesDataSource
    fun provideImageSource(): ImageSource
    fun provideIntentUseCase(): IntentUseCase
    fun provideNetworkInfoDataSource(): NetworkInfoDataSource
    fun provideOfferDataSource(): OfferDataSource
    fun providePaybackDataSource(): PaybackDataSource
    fun providePaymentDataSource(): PaymentDataSource
    fun providePreferencesDataSource(): GenussPreferencesDataSource
    fun providePrivacyConsentDataSource(): PrivacyConsentDataSource
    fun provideRatingDataSource(): RatingDataSource
    fun provideRemoteDataSource(): RemoteDataSource
    fun provideSdk(): Sdk
    fun provideSettingsDataSource(): SettingsDataSource
    fun provideShopDataSource(): ShopDataSource
    fun provideShopOpeningFormatter(): ShopOpeningFormatter
    fun provideShoppingListDataSource(): ShoppingListDataSource
    fun provideSsoDataSource(): SsoDataSource
    fun provideUserDataSource(): UserDataSource

    fun accountViewModel(): DeutschlandCardAccountViewModel
    fun linkingViewModel(): LinkDeutschlandCardViewModel

    fun inject(deutschlandCardAccountActivity: DeutschlandCardAccountActivity)
    fun inject(dcCouponDetailsFragment: DcCouponDetailsFragment)
    fun inject(dcCouponsOverviewHeaderViewHolder: DcCouponsOverviewHeaderViewHolder)
    fun inject(dcCouponOverviewFragment: DcCouponOverviewFragment)
    fun inject(baseInject: DcCouponOverviewPresenter.BaseInject)
}
