/*
 * Declares the application-wide Dagger object graph, a singleton-scoped component built from the
 * listed modules, for which Dagger generates an implementation at compile time. Code outside the
 * graph reaches it in two ways. The inject methods fill the @Inject members of objects that
 * Android or other code has already constructed, and the property and provide methods return
 * single bindings on request. Scoped bindings are shared only through one component instance, so
 * all callers must use the same instance for those objects to be shared. The component must also
 * implement the methods it inherits from PaymentModuleDaggerProvider, using the same bindings.
 */
package de.raldetec.app.data

import android.content.Context

import dagger.Component

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.app.BaseApplication
import de.raldetec.app.ErrorModule
import de.raldetec.app.PreferenceModule
import de.raldetec.app.UiModule
import de.raldetec.app.UtilModule
import de.raldetec.app.data.analytic.AnalyticsModule
import de.raldetec.app.data.analytic.SessionTrackingModule
import de.raldetec.app.data.analytic.UserInfoTrackingModule
import de.raldetec.app.data.benefits.BenefitsDataSource
import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.app.data.biometric.BiometricModule
import de.raldetec.app.data.biometric.BiometricPromptUseCase
import de.raldetec.app.data.image.ImageModule
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.data.payback.datasource.PaybackDataSource
import de.raldetec.app.data.payback.di.PaybackModule
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource
import de.raldetec.app.data.promotioncode.PromotionCodeRepository
import de.raldetec.app.data.rating.RatingDataSource
import de.raldetec.app.data.rating.RatingModule
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.ShopHelperModule
import de.raldetec.app.data.shop.ShopIconSource
import de.raldetec.app.data.shop.ShopModule
import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListModule
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource
import de.raldetec.app.data.tracking.TrackNavigationUseCase
import de.raldetec.app.data.user.UserModule
import de.raldetec.app.data.user.UserRepository
import de.raldetec.app.di.HintsModule
import de.raldetec.app.di.benefits.BenefitsModule
import de.raldetec.app.navigation.DefaultRoutesFactory
import de.raldetec.app.service.AppStartedEventService
import de.raldetec.app.service.PushFirebaseMessagingService
import de.raldetec.app.ui.BaseActivity
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.ResetAppSuccessFragment
import de.raldetec.app.ui.checkout.CheckoutPresenter
import de.raldetec.app.ui.common.EmptyStateView
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter
import de.raldetec.app.ui.contact.ContactFragment
import de.raldetec.app.ui.coupons.selectable.CouponStatePresenter
import de.raldetec.app.ui.offer.catalog.CatalogFragment
import de.raldetec.app.ui.offer.catalog.CatalogPageFragment
import de.raldetec.app.ui.offer.catalog.CatalogPresenter
import de.raldetec.app.ui.offer.overview.OfferOverviewFragment
import de.raldetec.app.ui.offer.overview.OfferOverviewPresenter
import de.raldetec.app.ui.payment.pay.pin.PinFragment
import de.raldetec.app.ui.payment.pay.pin.PinPresenter
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog
import de.raldetec.app.ui.shops.detail.ShopDetailActivity
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter
import de.raldetec.app.ui.status.stage.StatusStagePresenter
import de.raldetec.app.ui.tracing.TracingScannerFragment
import de.raldetec.app.ui.tracing.TracingScannerPresenter
import de.raldetec.app.ui.webview.WebviewPresenter
import de.raldetec.app.usecase.CheckPrivacyUseCase
import de.raldetec.app.usecase.CheckTransactionUseCase
import de.raldetec.app.usecase.MessageUseCase
import de.raldetec.data.location.LocationModule
import de.raldetec.data.location.LocationSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.product.CategoryMappingDataSource
import de.raldetec.data.rest.RestModule
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.data.session.SessionTracker
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.settings.SettingsModule
import de.raldetec.data.settings.remote.RemoteDataSource
import de.raldetec.data.user.UserInfoProvider
import de.raldetec.database.DatabaseManager
import de.raldetec.database.DatabaseModule
import de.raldetec.payment.PaymentModule
import de.raldetec.payment.PaymentModuleDaggerProvider
import de.raldetec.payment.PaymentPreferenceDataSource
import de.raldetec.sdk.Sdk
import de.raldetec.sdk.data.RaldetecApiServiceModule
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.data.OfferModule
import de.raldetec.usecase.IntentUseCase

import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.data.PrivacyConsentModule
import raldetec.digital.product.ean.data.MyNetFairModule
import raldetec.digital.product.ean.data.ProductResolutionDataSource
import raldetec.digital.product.ean.keys.KeysModule
import raldetec.digital.usermanagement.data.di.SingleSignOnModule
import raldetec.digital.usermanagement.data.sso.SsoDataSource

import io.objectbox.BoxStore

import javax.inject.Singleton

import okhttp3.OkHttpClient

@Singleton
@Component(
		modules = [RestModule::class, ImageModule::class, BiometricModule::class,LocationModule::class, UiModule::class, UserModule::class,
            BenefitsModule::class, AnalyticsModule::class, SessionTrackingModule::class, ShopModule::class, DatabaseModule::class,
            PaymentModule::class, UtilModule::class, SettingsModule::class, PreferenceModule::class, OfferModule::class, ErrorModule::class,
            ShoppingListModule::class, RatingModule::class, RestModule::class, ShopHelperModule::class, RaldetecApiServiceModule::class,
            MyNetFairModule::class, KeysModule::class, AppModeModule::class, HintsModule::class, PrivacyConsentModule::class,
            SingleSignOnModule::class, UserInfoTrackingModule::class, PaybackModule::class]
)
/**
 * Because it extends PaymentModuleDaggerProvider, this component can be passed wherever that
 * interface is expected, and Dagger implements the inherited methods from this same graph.
 */
interface DataComponent : PaymentModuleDaggerProvider {

    /**
     * These are property-style provisions: each getter returns the bound Context, DatabaseManager
     * or Sdk and follows that binding's scope.
     */
    val context: Context
    val databaseManager: DatabaseManager
    val sdk: Sdk
    fun inject(application: BaseApplication)
    fun inject(promotionCodeRepository: PromotionCodeRepository)

    fun inject(chooseOtherShopUseCase: ChooseOtherShopUseCase)
    fun inject(trackNavigationUseCase: TrackNavigationUseCase)
    fun inject(userRepository: UserRepository)
    fun inject(defaultRoutesFactory: DefaultRoutesFactory)
    fun inject(appStartedEventService: AppStartedEventService)
    fun inject(pushFirebaseMessagingService: PushFirebaseMessagingService)

    /**
     * Activities and fragments injected through BaseActivity or BaseFragment receive only the
     * dependencies those base classes declare, unless they have their own inject entry.
     */
    fun inject(baseActivity: BaseActivity)
    fun inject(baseFragment: BaseFragment)
    fun inject(resetAppSuccessFragment: ResetAppSuccessFragment)
    fun inject(checkoutPresenter: CheckoutPresenter)
    fun inject(emptyStateView: EmptyStateView)
    fun inject(payAndCollectPresenter: PayAndCollectPresenter)
    fun inject(activeCouponViewPresenter: ActiveCouponViewPresenter)
    fun inject(contactFragment: ContactFragment)
    fun inject(couponStatePresenter: CouponStatePresenter)
    fun inject(catalogFragment: CatalogFragment)
    fun inject(catalogPageFragment: CatalogPageFragment)
    fun inject(catalogPresenter: CatalogPresenter)
    fun inject(overviewFragment: OfferOverviewFragment)
    fun inject(offerFragment: OfferOverviewPresenter)
    fun inject(pinFragment: PinFragment)
    fun inject(pinPresenter: PinPresenter)
    fun inject(shoppingListCountPresenter: ShoppingListCountPresenter)
    fun inject(chooseOtherShopDialog: ChooseOtherShopDialog)
    fun inject(shopDetailActivity: ShopDetailActivity)
    fun inject(shopDetailPresenter: ShopDetailPresenter)
    fun inject(statusStagePresenter: StatusStagePresenter)
    fun inject(tracingScannerFragment: TracingScannerFragment)
    fun inject(tracingScannerPresenter: TracingScannerPresenter)
    fun inject(webviewPresenter: WebviewPresenter)

    fun provideAnalyticsManager(): AnalyticsManager
    fun provideRemoteDataSource(): RemoteDataSource
    fun provideGenussPreferencesDataSource(): GenussPreferencesDataSource
    fun provideGlobalPreferencesDataSource(): GlobalPreferencesDataSource
    fun provideImageSource(): ImageSource
    fun provideLocationDataSource(): LocationSource
    fun provideUserDataSource(): UserDataSource
    fun provideSettingsDataSource(): SettingsDataSource
    fun provideOfferDataSource(): OfferDataSource
    /**
     * Exposing the BoxStore lets callers open ObjectBox boxes on the store this graph binds, and
     * they share it only if that binding is scoped.
     */
    fun provideBoxStore(): BoxStore
    fun provideShopOpeningFormatter(): ShopOpeningFormatter
    fun provideMessageUseCase(): MessageUseCase
    fun provideSessionTracker(): SessionTracker
    fun provideSessionInfoProvider(): SessionInfoProvider
    fun provideCategoryMappingDataSource(): CategoryMappingDataSource
    fun provideShoppingListDataSource(): ShoppingListDataSource
    fun providesShoppingListTypeAheadDataSource(): ShoppingListTypeAheadDataSource
    fun provideCheckTransactionUseCase(): CheckTransactionUseCase
    fun provideRatingDataSource(): RatingDataSource
    fun provideShopDataSource(): ShopDataSource
    fun provideIntentUseCase(): IntentUseCase
    /**
     * Returning the graph's OkHttpClient lets callers share its configuration, connection pool and
     * interceptors when the binding is scoped, rather than building a separate client.
     */
    fun provideOkHttpClient(): OkHttpClient
    fun provideShopIconSource(): ShopIconSource
    fun provideCheckPrivacyUseCase(): CheckPrivacyUseCase
    fun provideErrorDataSource(): ErrorDataSource
    fun provideDialogAndTutorialMapper(): HintsMapper
    fun provideUserAccountDataSource(): UserAccountDataSource
    fun provideProductResolutionDataSource(): ProductResolutionDataSource
    fun providePaymentPreferenceDataSource(): PaymentPreferenceDataSource
    fun providePromotionCodeDataSource(): PromotionCodeDataSource
    fun provideFavoriteShopManager(): FavoriteShopManager
    fun provideCalendarHelper(): CalendarHelperDataSource
    fun provideBenefitsDataSource(): BenefitsDataSource
    fun provideUserInfoProvider(): UserInfoProvider
    fun providePrivacyConsentDataSource(): PrivacyConsentDataSource
    fun provideSsoDataSource(): SsoDataSource
    fun providePaybackDataSource(): PaybackDataSource
    /**
     * Returns the appMode held by AppModeModule, which is the value passed to that module's
     * constructor or NORMAL by default.
     */
    fun provideAppMode(): AppMode
    fun provideBiometricPromptUseCase(): BiometricPromptUseCase
    fun provideBiometricDataSource(): BiometricDataSource


}
