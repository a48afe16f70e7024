/*
 * Builds and holds the app's object graph. A Builder collects module instances, fills in a default
 * for each optional module and refuses to build when a required one is missing. DataComponentImpl
 * then wires the bindings into Provider fields once, in initialize. Most providers are wrapped in
 * DoubleCheck, so the first get() creates the object and every later get() on that component
 * returns the same instance. The unwrapped providers, the view-model and use-case getters, and the
 * provision methods that call module factory methods directly go back to the module or constructor
 * on each request. Callers either pull single objects through the get and provide methods or pass
 * an Android object or presenter to an inject overload, which sets its members from the same
 * providers.
 */
package de.raldetec.app.data;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ActivityLifeCycle;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.BaseApplication_MembersInjector;
import de.raldetec.app.ErrorModule;
import de.raldetec.app.ErrorModule_ProvideErrorDataSourceFactory;
import de.raldetec.app.PreferenceModule;
import de.raldetec.app.PreferenceModule_ProvideGenussPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvideGlobalPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvidePaymentPreferenceManagerFactory;
import de.raldetec.app.PreferenceModule_ProvidesCategoryMappingManagerFactory;
import de.raldetec.app.UiModule;
import de.raldetec.app.UiModule_ProvideContextFactory;
import de.raldetec.app.UiModule_ProvideSdkFactory;
import de.raldetec.app.UtilModule;
import de.raldetec.app.UtilModule_ProvidesCheckPrivacyUseCaseFactory;
import de.raldetec.app.UtilModule_ProvidesCheckTrackingUseCaseFactory;
import de.raldetec.app.UtilModule_ProvidesIntentUseCaseFactory;
import de.raldetec.app.UtilModule_ProvidesMessageUsecaseFactory;
import de.raldetec.app.data.analytic.AnalyticsModule;
import de.raldetec.app.data.analytic.AnalyticsModule_ProvideAnalyticsManagerFactory;
import de.raldetec.app.data.analytic.AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory;
import de.raldetec.app.data.analytic.SessionTrackingModule;
import de.raldetec.app.data.analytic.SessionTrackingModule_ProvideSessionInfoProviderFactory;
import de.raldetec.app.data.analytic.SessionTrackingModule_ProvideSessionTrackerFactory;
import de.raldetec.app.data.analytic.UserInfoTrackingModule;
import de.raldetec.app.data.analytic.UserInfoTrackingModule_ProvideUserInfoProviderFactory;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.app.data.biometric.BiometricModule;
import de.raldetec.app.data.biometric.BiometricModule_ProvideBiometricDataSourceFactory;
import de.raldetec.app.data.biometric.BiometricModule_ProvideBiometricPromptUseCaseFactory;
import de.raldetec.app.data.biometric.BiometricPromptUseCase;
import de.raldetec.app.data.image.ImageModule;
import de.raldetec.app.data.image.ImageModule_ProvideImageSourceFactory;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.app.data.payback.di.PaybackModule;
import de.raldetec.app.data.payback.di.PaybackModule_ProvidePaybackDataSourceFactory;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.promotioncode.PromotionCodeRepository;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.rating.RatingModule;
import de.raldetec.app.data.rating.RatingModule_ProvideRatingDataSourceFactory;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopHelperModule;
import de.raldetec.app.data.shop.ShopHelperModule_ProvideShopIconSourceFactory;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.data.shop.ShopModule;
import de.raldetec.app.data.shop.ShopModule_ProvideCalendarHelperFactory;
import de.raldetec.app.data.shop.ShopModule_ProvideFavoriteShopManagerFactory;
import de.raldetec.app.data.shop.ShopModule_ProvideShopDataSourceFactory;
import de.raldetec.app.data.shop.ShopModule_ProvideShopOpeningFormatterFactory;
import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase_Factory;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListModule;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideBoxStoreFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideShoppingListDataSourceFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource;
import de.raldetec.app.data.tracking.TrackNavigationUseCase;
import de.raldetec.app.data.user.UserModule;
import de.raldetec.app.data.user.UserModule_ProvidePromotionCodeDataSourceFactory;
import de.raldetec.app.data.user.UserModule_ProvideUserAccountDataSourceFactory;
import de.raldetec.app.data.user.UserModule_ProvideUserDataSourceFactory;
import de.raldetec.app.data.user.UserRepository;
import de.raldetec.app.data.user.usecases.PushRegistrationUseCase_Factory;
import de.raldetec.app.di.HintsModule;
import de.raldetec.app.di.HintsModule_ProvideHintsMapperFactory;
import de.raldetec.app.di.benefits.BenefitsModule;
import de.raldetec.app.di.benefits.BenefitsModule_ProvideBenefitsDataSourceFactory;
import de.raldetec.app.navigation.DefaultRoutesFactory;
import de.raldetec.app.service.AppStartedEventService;
import de.raldetec.app.service.AppStartedEventService_MembersInjector;
import de.raldetec.app.service.PushFirebaseMessagingService;
import de.raldetec.app.service.PushFirebaseMessagingService_MembersInjector;
import de.raldetec.app.ui.BaseActivity;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.app.ui.ResetAppSuccessFragment;
import de.raldetec.app.ui.ResetAppSuccessFragment_MembersInjector;
import de.raldetec.app.ui.checkout.CheckoutPresenter;
import de.raldetec.app.ui.checkout.CheckoutPresenter_MembersInjector;
import de.raldetec.app.ui.common.EmptyStateView;
import de.raldetec.app.ui.common.EmptyStateView_MembersInjector;
import de.raldetec.app.ui.common.mvp.checkout.PayAndCollectPresenter;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter_MembersInjector;
import de.raldetec.app.ui.contact.ContactFragment;
import de.raldetec.app.ui.contact.ContactFragment_MembersInjector;
import de.raldetec.app.ui.coupons.selectable.CouponStatePresenter;
import de.raldetec.app.ui.offer.catalog.CatalogFragment;
import de.raldetec.app.ui.offer.catalog.CatalogPageFragment;
import de.raldetec.app.ui.offer.catalog.CatalogPageFragment_MembersInjector;
import de.raldetec.app.ui.offer.catalog.CatalogPresenter;
import de.raldetec.app.ui.offer.catalog.CatalogPresenter_MembersInjector;
import de.raldetec.app.ui.offer.overview.OfferOverviewFragment;
import de.raldetec.app.ui.offer.overview.OfferOverviewFragment_MembersInjector;
import de.raldetec.app.ui.offer.overview.OfferOverviewPresenter;
import de.raldetec.app.ui.offer.overview.OfferOverviewPresenter_MembersInjector;
import de.raldetec.app.ui.payment.pay.pin.PinFragment;
import de.raldetec.app.ui.payment.pay.pin.PinFragment_MembersInjector;
import de.raldetec.app.ui.payment.pay.pin.PinPresenter;
import de.raldetec.app.ui.payment.pay.pin.PinPresenter_MembersInjector;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter;
import de.raldetec.app.ui.shoppinglist.mvp.ShoppingListCountPresenter_MembersInjector;
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog;
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialogViewModel;
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog_MembersInjector;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity;
import de.raldetec.app.ui.shops.detail.ShopDetailActivity_MembersInjector;
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter;
import de.raldetec.app.ui.shops.detail.ShopDetailPresenter_MembersInjector;
import de.raldetec.app.ui.shops.detail.openinghours.ShopDetailOpeningHoursViewModel;
import de.raldetec.app.ui.status.stage.StatusStagePresenter;
import de.raldetec.app.ui.status.stage.StatusStagePresenter_MembersInjector;
import de.raldetec.app.ui.tracing.TracingScannerFragment;
import de.raldetec.app.ui.tracing.TracingScannerFragment_MembersInjector;
import de.raldetec.app.ui.tracing.TracingScannerPresenter;
import de.raldetec.app.ui.webview.WebviewPresenter;
import de.raldetec.app.ui.webview.WebviewPresenter_MembersInjector;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.app.usecase.MessageUseCase;
import de.raldetec.app.usecase.ShowNotificationUseCase;
import de.raldetec.data.location.LocationModule;
import de.raldetec.data.location.LocationModule_ProvideLocationSourceFactory;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.data.rest.RestModule;
import de.raldetec.data.rest.RestModule_ProvideOkHttpCacheFactory;
import de.raldetec.data.rest.RestModule_ProvideOkHttpClientFactory;
import de.raldetec.data.session.SessionInfoProvider;
import de.raldetec.data.session.SessionTracker;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.SettingsModule;
import de.raldetec.data.settings.SettingsModule_ProvideRemoteDataSourceFactory;
import de.raldetec.data.settings.SettingsModule_ProvideSettingsDataSourceFactory;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.DatabaseModule;
import de.raldetec.database.DatabaseModule_ProvideDatabaseManagerFactory;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentModule;
import de.raldetec.payment.PaymentModule_ProvidePaymentDataSourceFactory;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.RaldetecApiServiceModule;
import de.raldetec.sdk.data.RaldetecApiServiceModule_ProvideAwsOfferApiFactory;
import de.raldetec.sdk.data.RaldetecApiServiceModule_ProvideRaldetecApiClientFactory;
import de.raldetec.sdk.data.RaldetecApiServiceModule_ProvideTokenCacheFactory;
import de.raldetec.sdk.data.OfferDataSource;
import de.raldetec.sdk.data.OfferModule;
import de.raldetec.sdk.data.OfferModule_ProvideUserDataSourceFactory;
import de.raldetec.usecase.IntentUseCase;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.privacyconsent.data.PrivacyConsentModule;
import raldetec.digital.privacyconsent.data.PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory;
import raldetec.digital.product.ean.data.MyNetFairModule;
import raldetec.digital.product.ean.data.MyNetFairModule_ProvideMyNetFairOkHttpClientFactory;
import raldetec.digital.product.ean.data.MyNetFairModule_ProvideMyNetFairRetrofitFactory;
import raldetec.digital.product.ean.data.MyNetFairModule_ProvideProductResolutionDataSourceFactory;
import raldetec.digital.product.ean.data.ProductResolutionDataSource;
import raldetec.digital.product.ean.keys.KeysModule;
import raldetec.digital.product.ean.keys.KeysModule_ProvideMyNetFairCredentialsFactory;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule_ProvideAuthStateManagerFactory;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule_ProvideCustomerServiceFactory;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule_ProvideSSOLoginServiceFactory;
import raldetec.digital.usermanagement.data.di.SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import io.objectbox.BoxStore;

import okhttp3.OkHttpClient;

/**
 * Only the static builder() and the two nested classes are reachable here. The SuppressWarnings
 * covers the raw Provider fields declared in DataComponentImpl, whose element types are never
 * named, and the unchecked calls that use them.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerDataComponent {
  // Private and empty, so this outer class is never instantiated; a component is obtained only
  // through builder().build().
  private DaggerDataComponent() {
  }

  // Returns a new Builder on each call, so two builders never share module choices or defaulted
  // modules.
  public static Builder builder() {
    return new Builder();
  }

  // Holds one slot per module, 29 in all. Each setter passes its argument through
  // Preconditions.checkNotNull, which throws NullPointerException on null, then returns this so
  // calls can be chained. Calling a setter twice keeps the last module. The fields are public, so
  // code in this package can assign them directly and skip the null check; build() treats any
  // field that is still null as never set.
  public static final class Builder {
    /**
     * Null until a setter assigns it or build() fills in a default. Every module field below
     * follows the same rule.
     */
    public RestModule restModule;

    public ImageModule imageModule;

    public BiometricModule biometricModule;

    public LocationModule locationModule;

    public UiModule uiModule;

    public UserModule userModule;

    public BenefitsModule benefitsModule;

    public AnalyticsModule analyticsModule;

    public SessionTrackingModule sessionTrackingModule;

    public ShopModule shopModule;

    public DatabaseModule databaseModule;

    public PaymentModule paymentModule;

    public UtilModule utilModule;

    public SettingsModule settingsModule;

    public PreferenceModule preferenceModule;

    public OfferModule offerModule;

    public ErrorModule errorModule;

    public ShoppingListModule shoppingListModule;

    public RatingModule ratingModule;

    public ShopHelperModule shopHelperModule;

    public RaldetecApiServiceModule raldetecApiServiceModule;

    public MyNetFairModule myNetFairModule;

    public KeysModule keysModule;

    /**
     * AppModeModule, AppMode and AppModeModule_ProvideAppModeFactory are used unqualified and are
     * not imported, so they resolve within this class's own package.
     */
    public AppModeModule appModeModule;

    public HintsModule hintsModule;

    public PrivacyConsentModule privacyConsentModule;

    public SingleSignOnModule singleSignOnModule;

    public UserInfoTrackingModule userInfoTrackingModule;

    public PaybackModule paybackModule;

    /**
     * Private, so builder() is the only way to obtain a Builder.
     */
    private Builder() {
    }

    /**
     * Optional. If this setter is never called, build() substitutes new AnalyticsModule().
     */
    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    /**
     * Optional. build() falls back to new AppModeModule(). The component keeps this module, and
     * every provideAppMode() call reads it.
     */
    public Builder appModeModule(AppModeModule appModeModule) {
      this.appModeModule = Preconditions.checkNotNull(appModeModule);
      return this;
    }

    /**
     * Required. BenefitsModule has no default in build(), so omitting this call makes build()
     * throw IllegalStateException.
     */
    public Builder benefitsModule(BenefitsModule benefitsModule) {
      this.benefitsModule = Preconditions.checkNotNull(benefitsModule);
      return this;
    }

    /**
     * Optional, with a no-argument default. The component keeps the chosen instance because the
     * biometric bindings are resolved on each request, not cached.
     */
    public Builder biometricModule(BiometricModule biometricModule) {
      this.biometricModule = Preconditions.checkNotNull(biometricModule);
      return this;
    }

    /**
     * First gives each optional module that is still null a default from its no-argument
     * constructor. Then it checks the eight required modules: UiModule, UserModule,
     * BenefitsModule, ShopModule, DatabaseModule, PaymentModule, ErrorModule and ShopHelperModule.
     * The checks run in the order written, so the exception reports the first missing module
     * reached. For example, if only uiModule and userModule are set, the run fills the rest,
     * image, biometric and location defaults, passes the ui and user checks, then throws at
     * BenefitsModule. Defaults are written back into the fields, so a second build() reuses those
     * module objects but creates a new component whose singletons are separate.
     */
    public DataComponent build() {
      // A default is created only while the field is still null, so a module supplied earlier
      // through a setter is never replaced.
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      if (biometricModule == null) {
        this.biometricModule = new BiometricModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      // checkBuilderRequirement throws IllegalStateException naming the class when the field is
      // null. UiModule has no default here and is the source of the Context and Sdk bindings that
      // most other providers read.
      Preconditions.checkBuilderRequirement(uiModule, UiModule.class);
      Preconditions.checkBuilderRequirement(userModule, UserModule.class);
      Preconditions.checkBuilderRequirement(benefitsModule, BenefitsModule.class);
      // The default AnalyticsModule is created only when none was supplied. The same holds for
      // sessionTrackingModule just below.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (sessionTrackingModule == null) {
        this.sessionTrackingModule = new SessionTrackingModule();
      }
      // ShopModule is required and is also kept on the component, because
      // provideShopOpeningFormatter calls into it on every request.
      Preconditions.checkBuilderRequirement(shopModule, ShopModule.class);
      // DatabaseModule and PaymentModule are required as well. Their providers feed the user data
      // source, so nothing user-related can be built without them.
      Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
      Preconditions.checkBuilderRequirement(paymentModule, PaymentModule.class);
      // UtilModule defaults when absent. The component keeps it for the four use cases it builds
      // on each request.
      if (utilModule == null) {
        this.utilModule = new UtilModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (preferenceModule == null) {
        this.preferenceModule = new PreferenceModule();
      }
      if (offerModule == null) {
        this.offerModule = new OfferModule();
      }
      // ErrorModule is required. The error data source it provides is read by the SSO service,
      // most presenters and every BaseFragment.
      Preconditions.checkBuilderRequirement(errorModule, ErrorModule.class);
      if (shoppingListModule == null) {
        this.shoppingListModule = new ShoppingListModule();
      }
      if (ratingModule == null) {
        this.ratingModule = new RatingModule();
      }
      // ShopHelperModule is required. Its only binding here is the shop icon source used by
      // ShopDetailActivity.
      Preconditions.checkBuilderRequirement(shopHelperModule, ShopHelperModule.class);
      if (raldetecApiServiceModule == null) {
        this.raldetecApiServiceModule = new RaldetecApiServiceModule();
      }
      if (myNetFairModule == null) {
        this.myNetFairModule = new MyNetFairModule();
      }
      if (keysModule == null) {
        this.keysModule = new KeysModule();
      }
      // AppModeModule defaults when absent, like the remaining optional modules down to
      // paybackModule.
      if (appModeModule == null) {
        this.appModeModule = new AppModeModule();
      }
      if (hintsModule == null) {
        this.hintsModule = new HintsModule();
      }
      if (privacyConsentModule == null) {
        this.privacyConsentModule = new PrivacyConsentModule();
      }
      if (singleSignOnModule == null) {
        this.singleSignOnModule = new SingleSignOnModule();
      }
      if (userInfoTrackingModule == null) {
        this.userInfoTrackingModule = new UserInfoTrackingModule();
      }
      if (paybackModule == null) {
        this.paybackModule = new PaybackModule();
      }
      // Every constructor parameter has a distinct type, so an argument order that does not match
      // the DataComponentImpl constructor fails to compile rather than wiring the wrong module.
      // The caller receives the result through the DataComponent interface.
      return new DataComponentImpl(restModule, imageModule, biometricModule, locationModule, uiModule, userModule, benefitsModule, analyticsModule, sessionTrackingModule, shopModule, databaseModule, paymentModule, utilModule, settingsModule, preferenceModule, offerModule, errorModule, shoppingListModule, ratingModule, shopHelperModule, raldetecApiServiceModule, myNetFairModule, keysModule, appModeModule, hintsModule, privacyConsentModule, singleSignOnModule, userInfoTrackingModule, paybackModule);
    }

    /**
     * Required. Without it build() throws IllegalStateException, because the database manager
     * provider has no module to call.
     */
    public Builder databaseModule(DatabaseModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Optional. It provides the token cache, the API client and the AWS offer API behind
     * OfferDataSource.
     */
    public Builder raldetecApiServiceModule(RaldetecApiServiceModule raldetecApiServiceModule) {
      this.raldetecApiServiceModule = Preconditions.checkNotNull(raldetecApiServiceModule);
      return this;
    }

    /**
     * Required. The error data source built from this module depends on the settings data source.
     */
    public Builder errorModule(ErrorModule errorModule) {
      this.errorModule = Preconditions.checkNotNull(errorModule);
      return this;
    }

    /**
     * Optional. It provides the hints mapper, which has the largest dependency list in initialize.
     */
    public Builder hintsModule(HintsModule hintsModule) {
      this.hintsModule = Preconditions.checkNotNull(hintsModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    /**
     * Optional. It supplies the MyNetFair credentials, which sit at the start of the product
     * resolution chain.
     */
    public Builder keysModule(KeysModule keysModule) {
      this.keysModule = Preconditions.checkNotNull(keysModule);
      return this;
    }

    /**
     * Optional. Its LocationSource singleton is shared by the payment, shop and hints bindings.
     */
    public Builder locationModule(LocationModule locationModule) {
      this.locationModule = Preconditions.checkNotNull(locationModule);
      return this;
    }

    public Builder myNetFairModule(MyNetFairModule myNetFairModule) {
      this.myNetFairModule = Preconditions.checkNotNull(myNetFairModule);
      return this;
    }

    /**
     * Optional. OfferModule turns the AWS offer API into the OfferDataSource.
     */
    public Builder offerModule(OfferModule offerModule) {
      this.offerModule = Preconditions.checkNotNull(offerModule);
      return this;
    }

    public Builder paybackModule(PaybackModule paybackModule) {
      this.paybackModule = Preconditions.checkNotNull(paybackModule);
      return this;
    }

    /**
     * Required. PaymentModule builds the PaymentDataSource from the Context, payment preferences
     * and location.
     */
    public Builder paymentModule(PaymentModule paymentModule) {
      this.paymentModule = Preconditions.checkNotNull(paymentModule);
      return this;
    }

    /**
     * Optional. The component keeps the chosen PreferenceModule because three provision methods
     * call into it directly on each request.
     */
    public Builder preferenceModule(PreferenceModule preferenceModule) {
      this.preferenceModule = Preconditions.checkNotNull(preferenceModule);
      return this;
    }

    public Builder privacyConsentModule(PrivacyConsentModule privacyConsentModule) {
      this.privacyConsentModule = Preconditions.checkNotNull(privacyConsentModule);
      return this;
    }

    public Builder ratingModule(RatingModule ratingModule) {
      this.ratingModule = Preconditions.checkNotNull(ratingModule);
      return this;
    }

    public Builder restModule(RestModule restModule) {
      this.restModule = Preconditions.checkNotNull(restModule);
      return this;
    }

    public Builder sessionTrackingModule(SessionTrackingModule sessionTrackingModule) {
      this.sessionTrackingModule = Preconditions.checkNotNull(sessionTrackingModule);
      return this;
    }

    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    public Builder shopHelperModule(ShopHelperModule shopHelperModule) {
      this.shopHelperModule = Preconditions.checkNotNull(shopHelperModule);
      return this;
    }

    /**
     * Required. The component also keeps this module for provideShopOpeningFormatter.
     */
    public Builder shopModule(ShopModule shopModule) {
      this.shopModule = Preconditions.checkNotNull(shopModule);
      return this;
    }

    public Builder shoppingListModule(ShoppingListModule shoppingListModule) {
      this.shoppingListModule = Preconditions.checkNotNull(shoppingListModule);
      return this;
    }

    /**
     * Optional. It provides the shared preferences, auth state, HTTP client, customer service and
     * SSO login service chain.
     */
    public Builder singleSignOnModule(SingleSignOnModule singleSignOnModule) {
      this.singleSignOnModule = Preconditions.checkNotNull(singleSignOnModule);
      return this;
    }

    /**
     * Required. This is the only source of the Context and the Sdk.
     */
    public Builder uiModule(UiModule uiModule) {
      this.uiModule = Preconditions.checkNotNull(uiModule);
      return this;
    }

    public Builder userInfoTrackingModule(UserInfoTrackingModule userInfoTrackingModule) {
      this.userInfoTrackingModule = Preconditions.checkNotNull(userInfoTrackingModule);
      return this;
    }

    /**
     * Required. It provides the user, user account and promotion code data sources.
     */
    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder utilModule(UtilModule utilModule) {
      this.utilModule = Preconditions.checkNotNull(utilModule);
      return this;
    }
  }

  // Implements DataComponent by reading the provider fields set up in initialize. Only five
  // modules are kept as fields: the ones whose factory methods are called each time a binding is
  // requested rather than wrapped in a provider. Every other module is reachable only through the
  // factories created in initialize.
  public static final class DataComponentImpl implements DataComponent {
    public final DataComponentImpl dataComponentImpl = this;

    /**
     * Read by provideAppMode and injectResetAppSuccessFragment. No provider caches the AppMode, so
     * each read goes back to this module.
     */
    public final AppModeModule appModeModule;

    /**
     * Used by provideBiometricDataSource and by the biometric prompt use case. Each use calls the
     * module again instead of reusing an earlier result.
     */
    public final BiometricModule biometricModule;

    /**
     * Read on each call to provideGenussPreferencesDataSource, providePaymentPreferenceDataSource
     * and provideCategoryMappingDataSource. These bypass the provider fields and call the module
     * directly.
     */
    public final PreferenceModule preferenceModule;

    /**
     * Backs the intent, privacy check, tracking check and message use cases. Each of them is built
     * anew on each call.
     */
    public final UtilModule utilModule;

    /**
     * Used by provideShopOpeningFormatter on each call. The calendar helper it is given comes from
     * the shared provider.
     */
    public final ShopModule shopModule;

    /**
     * Holds the single Context obtained from UiModule. Nearly every other provider reads it, which
     * is why initialize assigns it first.
     */
    public Provider<Context> provideContextProvider;

    /**
     * Not wrapped in DoubleCheck, so each get() calls PreferenceModule again. The payment data
     * source and the user data source each trigger their own call when they are first built.
     */
    public Provider<PaymentPreferenceDataSource> providePaymentPreferenceManagerProvider;

    /**
     * Shared LocationSource. The payment data source, shop data source, hints mapper,
     * ShopDetailPresenter and CheckoutPresenter all receive this same instance.
     */
    public Provider<LocationSource> provideLocationSourceProvider;

    public Provider<PaymentDataSource> providePaymentDataSourceProvider;

    /**
     * Memoised DatabaseManager, shared by the user data source, the shop data source,
     * BaseApplication and CheckoutPresenter, and returned by getDatabaseManager.
     */
    public Provider<DatabaseManager> provideDatabaseManagerProvider;

    public Provider<GlobalPreferencesDataSource> provideGlobalPreferenceManagerProvider;

    /**
     * Unwrapped, like the payment preferences provider. Each get() goes to PreferenceModule again.
     */
    public Provider<GenussPreferencesDataSource> provideGenussPreferenceManagerProvider;

    /**
     * One SharedPreferences instance shared by the auth state manager, the SSO login service and
     * CatalogPresenter.
     */
    public Provider<SharedPreferences> provideUserManagementSharedPreferencesProvider;

    /**
     * A raw Provider. Its element type is never named in this class, so it is only handed on to
     * other factories and never read here.
     */
    public Provider provideAuthStateManagerProvider;

    /**
     * Shared SessionInfoProvider, read by the login HTTP client, the SSO login service,
     * BaseApplication and ContactFragment.
     */
    public Provider<SessionInfoProvider> provideSessionInfoProvider;

    public Provider provideLoginRaldetecHttpClientProvider;

    public Provider provideCustomerServiceProvider;

    public Provider<RemoteDataSource> provideRemoteDataSourceProvider;

    public Provider<SettingsDataSource> provideSettingsDataSourceProvider;

    public Provider<ErrorDataSource> provideErrorDataSourceProvider;

    public Provider<SsoDataSource> provideSSOLoginServiceProvider;

    public Provider<Sdk> provideSdkProvider;

    /**
     * Unscoped. Every get() builds a new push registration use case from the shared Sdk, global
     * preferences and Context.
     */
    public Provider pushRegistrationUseCaseProvider;

    public Provider<UserInfoProvider> provideUserInfoProvider;

    /**
     * Central singleton built from nine other providers. Most presenters, screens and several
     * other data sources read it, so its first get() pulls a large part of the graph into
     * existence.
     */
    public Provider<UserDataSource> provideUserDataSourceProvider;

    public Provider<UserAccountDataSource> provideUserAccountDataSourceProvider;

    public Provider<FavoriteShopManager> provideFavoriteShopManagerProvider;

    public Provider provideAtiGlobalTrackingRepositoryProvider;

    public Provider<AnalyticsManager> provideAnalyticsManagerProvider;

    public Provider<ShopDataSource> provideShopDataSourceProvider;

    public Provider<SessionTracker> provideSessionTrackerProvider;

    public Provider<ImageSource> provideImageSourceProvider;

    public Provider<BenefitsDataSource> provideBenefitsDataSourceProvider;

    public Provider provideTokenCacheProvider;

    public Provider provideRaldetecApiClientProvider;

    public Provider provideAwsOfferApiProvider;

    /**
     * Holds the single OfferDataSource built on the AWS offer API. It is returned by
     * provideOfferDataSource and injected into CatalogPresenter and OfferOverviewPresenter.
     */
    public Provider<OfferDataSource> provideUserDataSourceProvider2;

    /**
     * A single BoxStore, shared by the shopping list data source and the type-ahead data source so
     * that both work on the same store.
     */
    public Provider<BoxStore> provideBoxStoreProvider;

    public Provider<ShoppingListDataSource> provideShoppingListDataSourceProvider;

    public Provider<ShopIconSource> provideShopIconSourceProvider;

    public Provider<PromotionCodeDataSource> providePromotionCodeDataSourceProvider;

    public Provider provideMyNetFairCredentialsProvider;

    public Provider provideMyNetFairOkHttpClientProvider;

    public Provider provideMyNetFairRetrofitProvider;

    public Provider<ProductResolutionDataSource> provideProductResolutionDataSourceProvider;

    public Provider<RatingDataSource> provideRatingDataSourceProvider;

    public Provider<ShoppingListTypeAheadDataSource> provideShoppingListTypeAheadDataSourceProvider;

    public Provider provideOkHttpCacheProvider;

    /**
     * The general OkHttpClient, built on the memoised OkHttp cache. The MyNetFair chain builds its
     * own client instead of using this one.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Unscoped. Its only consumer in initialize is the hints mapper factory.
     */
    public Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider;

    public Provider<HintsMapper> provideHintsMapperProvider;

    public Provider<PrivacyConsentDataSource> providePrivacyConsentDataSourceProvider;

    /**
     * Memoised calendar helper. It is reused by every opening formatter that
     * provideShopOpeningFormatter creates.
     */
    public Provider<CalendarHelperDataSource> provideCalendarHelperProvider;

    public Provider<PaybackDataSource> providePaybackDataSourceProvider;

    /**
     * Stores the five modules that are needed each time a binding is requested, then hands every
     * module to initialize. initialize reads only its parameters, so the order of these two steps
     * does not affect the provider wiring.
     */
    public DataComponentImpl(RestModule restModuleParam, ImageModule imageModuleParam,
        BiometricModule biometricModuleParam, LocationModule locationModuleParam,
        UiModule uiModuleParam, UserModule userModuleParam, BenefitsModule benefitsModuleParam,
        AnalyticsModule analyticsModuleParam, SessionTrackingModule sessionTrackingModuleParam,
        ShopModule shopModuleParam, DatabaseModule databaseModuleParam,
        PaymentModule paymentModuleParam, UtilModule utilModuleParam,
        SettingsModule settingsModuleParam, PreferenceModule preferenceModuleParam,
        OfferModule offerModuleParam, ErrorModule errorModuleParam,
        ShoppingListModule shoppingListModuleParam, RatingModule ratingModuleParam,
        ShopHelperModule shopHelperModuleParam, RaldetecApiServiceModule raldetecApiServiceModuleParam,
        MyNetFairModule myNetFairModuleParam, KeysModule keysModuleParam,
        AppModeModule appModeModuleParam, HintsModule hintsModuleParam,
        PrivacyConsentModule privacyConsentModuleParam,
        SingleSignOnModule singleSignOnModuleParam, UserInfoTrackingModule userInfoTrackingModuleParam,
        PaybackModule paybackModuleParam) {
      this.biometricModule = biometricModuleParam;
      this.appModeModule = appModeModuleParam;
      this.preferenceModule = preferenceModuleParam;
      this.utilModule = utilModuleParam;
      this.shopModule = shopModuleParam;

      initialize(restModuleParam, imageModuleParam, biometricModuleParam, locationModuleParam, uiModuleParam, userModuleParam, benefitsModuleParam, analyticsModuleParam, sessionTrackingModuleParam, shopModuleParam, databaseModuleParam, paymentModuleParam, utilModuleParam, settingsModuleParam, preferenceModuleParam, offerModuleParam, errorModuleParam, shoppingListModuleParam, ratingModuleParam, shopHelperModuleParam, raldetecApiServiceModuleParam, myNetFairModuleParam, keysModuleParam, appModeModuleParam, hintsModuleParam, privacyConsentModuleParam, singleSignOnModuleParam, userInfoTrackingModuleParam, paybackModuleParam);
    }

    /**
     * Creates a new view model on each call, from the shared Context and a formatter that
     * provideShopOpeningFormatter has just built. It is called once per injectShopDetailActivity,
     * so each activity gets its own view model.
     */
    public final ShopDetailOpeningHoursViewModel getShopDetailOpeningHoursViewModel() {
      return new ShopDetailOpeningHoursViewModel(provideContextProvider.get(), provideShopOpeningFormatter());
    }

    /**
     * Creates a new use case on each call, from four shared singletons: analytics, Sdk, user data
     * source and global preferences. Each PushFirebaseMessagingService injection calls this once.
     */
    public final ShowNotificationUseCase getShowNotificationUseCase() {
      return new ShowNotificationUseCase(provideAnalyticsManagerProvider.get(), provideSdkProvider.get(), provideUserDataSourceProvider.get(), provideGlobalPreferenceManagerProvider.get());
    }

    /**
     * Creates a new use case on each call from seven shared dependencies. ShopDetailPresenter,
     * CheckoutPresenter and every ChooseOtherShopDialogViewModel therefore each hold their own
     * instance.
     */
    public final AddFavoriteShopUseCase getAddFavoriteShopUseCase() {
      return new AddFavoriteShopUseCase(provideUserDataSourceProvider.get(), provideAnalyticsManagerProvider.get(), provideSettingsDataSourceProvider.get(), provideErrorDataSourceProvider.get(), provideShopDataSourceProvider.get(), provideSSOLoginServiceProvider.get(), provideContextProvider.get());
    }

    /**
     * Wraps a freshly built AddFavoriteShopUseCase, so neither the view model nor its use case is
     * shared between dialogs.
     */
    public final ChooseOtherShopDialogViewModel getChooseOtherShopDialogViewModel() {
      return new ChooseOtherShopDialogViewModel(getAddFavoriteShopUseCase());
    }

    /**
     * Constructs the use case directly instead of through chooseOtherShopUseCaseProvider. Both
     * paths produce a new use case over the shared ShopDataSource.
     */
    public final ChooseOtherShopUseCase getChooseOtherShopUseCase() {
      return new ChooseOtherShopUseCase(provideShopDataSourceProvider.get());
    }

    /**
     * Assigns every provider field in dependency order. Each factory's create() stores the
     * providers it is given at that moment, so a field has to be assigned before any statement
     * that passes it on. For example, moving the user data source assignment above the SSO login
     * service assignment would hand that factory a null provider. Nothing here calls get(). An
     * object is built only on the first get() of its provider, and that call also builds whatever
     * it depends on.
     */
    public final void initialize(final RestModule restModuleParam, final ImageModule imageModuleParam,
        final BiometricModule biometricModuleParam, final LocationModule locationModuleParam,
        final UiModule uiModuleParam, final UserModule userModuleParam,
        final BenefitsModule benefitsModuleParam, final AnalyticsModule analyticsModuleParam,
        final SessionTrackingModule sessionTrackingModuleParam,
        final ShopModule shopModuleParam, final DatabaseModule databaseModuleParam,
        final PaymentModule paymentModuleParam, final UtilModule utilModuleParam,
        final SettingsModule settingsModuleParam, final PreferenceModule preferenceModuleParam,
        final OfferModule offerModuleParam, final ErrorModule errorModuleParam,
        final ShoppingListModule shoppingListModuleParam, final RatingModule ratingModuleParam,
        final ShopHelperModule shopHelperModuleParam,
        final RaldetecApiServiceModule raldetecApiServiceModuleParam,
        final MyNetFairModule myNetFairModuleParam, final KeysModule keysModuleParam,
        final AppModeModule appModeModuleParam, final HintsModule hintsModuleParam,
        final PrivacyConsentModule privacyConsentModuleParam,
        final SingleSignOnModule singleSignOnModuleParam,
        final UserInfoTrackingModule userInfoTrackingModuleParam,
        final PaybackModule paybackModuleParam) {
      // DoubleCheck memoises the result. The first get() calls UiModule once, and every later
      // get() returns that same Context, across threads as well.
      this.provideContextProvider = DoubleCheck.provider(UiModule_ProvideContextFactory.create(uiModuleParam));
      // Left unwrapped. Each consumer that calls get() while being built triggers its own call to
      // the module.
      this.providePaymentPreferenceManagerProvider = PreferenceModule_ProvidePaymentPreferenceManagerFactory.create(preferenceModuleParam, provideContextProvider);
      this.provideLocationSourceProvider = DoubleCheck.provider(LocationModule_ProvideLocationSourceFactory.create(locationModuleParam, provideContextProvider));
      // Needs the Context, payment preferences and location, all assigned just above. Its first
      // get() resolves all three.
      this.providePaymentDataSourceProvider = DoubleCheck.provider(PaymentModule_ProvidePaymentDataSourceFactory.create(paymentModuleParam, provideContextProvider, providePaymentPreferenceManagerProvider, provideLocationSourceProvider));
      this.provideDatabaseManagerProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseManagerFactory.create(databaseModuleParam, provideContextProvider));
      this.provideGlobalPreferenceManagerProvider = DoubleCheck.provider(PreferenceModule_ProvideGlobalPreferenceManagerFactory.create(preferenceModuleParam, provideContextProvider));
      // Left unwrapped. The user data source, analytics manager and hints mapper read it when they
      // are first built.
      this.provideGenussPreferenceManagerProvider = PreferenceModule_ProvideGenussPreferenceManagerFactory.create(preferenceModuleParam, provideContextProvider);
      // This and the following lines build the single sign-on chain. Shared SharedPreferences feed
      // the auth state manager. Session info feeds the login HTTP client, which the customer
      // service also uses. The remote settings feed the settings data source, which feeds the
      // error data source. The SSO login service then takes seven of these.
      this.provideUserManagementSharedPreferencesProvider = DoubleCheck.provider(SingleSignOnModule_ProvideUserManagementSharedPreferencesFactory.create(singleSignOnModuleParam, provideContextProvider));
      this.provideAuthStateManagerProvider = DoubleCheck.provider(SingleSignOnModule_ProvideAuthStateManagerFactory.create(singleSignOnModuleParam, provideUserManagementSharedPreferencesProvider));
      this.provideSessionInfoProvider = DoubleCheck.provider(SessionTrackingModule_ProvideSessionInfoProviderFactory.create(sessionTrackingModuleParam, provideContextProvider));
      this.provideLoginRaldetecHttpClientProvider = DoubleCheck.provider(SingleSignOnModule_ProvideLoginRaldetecHttpClientFactory.create(singleSignOnModuleParam, provideSessionInfoProvider));
      this.provideCustomerServiceProvider = DoubleCheck.provider(SingleSignOnModule_ProvideCustomerServiceFactory.create(singleSignOnModuleParam, provideContextProvider, provideLoginRaldetecHttpClientProvider));
      // The remote settings source has no inputs besides its module. The settings data source on
      // the next line combines it with the Context.
      this.provideRemoteDataSourceProvider = DoubleCheck.provider(SettingsModule_ProvideRemoteDataSourceFactory.create(settingsModuleParam));
      this.provideSettingsDataSourceProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsDataSourceFactory.create(settingsModuleParam, provideContextProvider, provideRemoteDataSourceProvider));
      // The error data source depends only on the settings data source. Its first get() therefore
      // also builds the settings and remote sources.
      this.provideErrorDataSourceProvider = DoubleCheck.provider(ErrorModule_ProvideErrorDataSourceFactory.create(errorModuleParam, provideSettingsDataSourceProvider));
      // Takes the Context, auth state, shared preferences, customer service, login client, error
      // data source and session info. All of them are singletons, so every holder of the SSO
      // service works on the same objects.
      this.provideSSOLoginServiceProvider = DoubleCheck.provider(SingleSignOnModule_ProvideSSOLoginServiceFactory.create(singleSignOnModuleParam, provideContextProvider, provideAuthStateManagerProvider, provideUserManagementSharedPreferencesProvider, provideCustomerServiceProvider, provideLoginRaldetecHttpClientProvider, provideErrorDataSourceProvider, provideSessionInfoProvider));
      // Built from UiModule with no other inputs. The same Sdk instance goes to the push use case,
      // screens, presenters and services.
      this.provideSdkProvider = DoubleCheck.provider(UiModule_ProvideSdkFactory.create(uiModuleParam));
      // Unscoped. Each get() creates a separate use case over the shared Sdk, global preferences
      // and Context.
      this.pushRegistrationUseCaseProvider = PushRegistrationUseCase_Factory.create(provideSdkProvider, provideGlobalPreferenceManagerProvider, provideContextProvider);
      this.provideUserInfoProvider = DoubleCheck.provider(UserInfoTrackingModule_ProvideUserInfoProviderFactory.create(userInfoTrackingModuleParam, provideContextProvider));
      // Combines the database, the global, payment and Genuss preferences, payment, SSO, settings,
      // push registration and user info. Because of this, the first get() also builds the whole
      // SSO chain and the payment data source.
      this.provideUserDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserDataSourceFactory.create(userModuleParam, provideDatabaseManagerProvider, provideGlobalPreferenceManagerProvider, providePaymentPreferenceManagerProvider, provideGenussPreferenceManagerProvider, providePaymentDataSourceProvider, provideSSOLoginServiceProvider, provideSettingsDataSourceProvider, pushRegistrationUseCaseProvider, provideUserInfoProvider));
      this.provideUserAccountDataSourceProvider = DoubleCheck.provider(UserModule_ProvideUserAccountDataSourceFactory.create(userModuleParam, provideUserDataSourceProvider));
      this.provideFavoriteShopManagerProvider = DoubleCheck.provider(ShopModule_ProvideFavoriteShopManagerFactory.create(shopModuleParam, provideUserDataSourceProvider));
      // The tracking repository needs the account data source, the favourite shop manager and the
      // user data source. The first analytics manager get() therefore also builds the full user
      // data graph.
      this.provideAtiGlobalTrackingRepositoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideAtiGlobalTrackingRepositoryFactory.create(analyticsModuleParam, provideUserAccountDataSourceProvider, provideFavoriteShopManagerProvider, provideUserDataSourceProvider));
      this.provideAnalyticsManagerProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsManagerFactory.create(analyticsModuleParam, provideContextProvider, provideAtiGlobalTrackingRepositoryProvider, provideGenussPreferenceManagerProvider));
      // The shop data source reads the Context, database, location, settings and user data source.
      // All five are memoised, so every holder of the shop data source sees the same
      // collaborators.
      this.provideShopDataSourceProvider = DoubleCheck.provider(ShopModule_ProvideShopDataSourceFactory.create(shopModuleParam, provideContextProvider, provideDatabaseManagerProvider, provideLocationSourceProvider, provideSettingsDataSourceProvider, provideUserDataSourceProvider));
      this.provideSessionTrackerProvider = DoubleCheck.provider(SessionTrackingModule_ProvideSessionTrackerFactory.create(sessionTrackingModuleParam, provideContextProvider));
      this.provideImageSourceProvider = DoubleCheck.provider(ImageModule_ProvideImageSourceFactory.create(imageModuleParam, provideContextProvider));
      this.provideBenefitsDataSourceProvider = DoubleCheck.provider(BenefitsModule_ProvideBenefitsDataSourceFactory.create(benefitsModuleParam, provideGlobalPreferenceManagerProvider, provideUserDataSourceProvider));
      // The token cache, then the API client built on it, then the AWS offer API built on the
      // client. Each stage is memoised and feeds the next.
      this.provideTokenCacheProvider = DoubleCheck.provider(RaldetecApiServiceModule_ProvideTokenCacheFactory.create(raldetecApiServiceModuleParam));
      this.provideRaldetecApiClientProvider = DoubleCheck.provider(RaldetecApiServiceModule_ProvideRaldetecApiClientFactory.create(raldetecApiServiceModuleParam, provideContextProvider, provideTokenCacheProvider));
      this.provideAwsOfferApiProvider = DoubleCheck.provider(RaldetecApiServiceModule_ProvideAwsOfferApiFactory.create(raldetecApiServiceModuleParam, provideRaldetecApiClientProvider, provideContextProvider));
      // Turns the AWS offer API into the single OfferDataSource held in
      // provideUserDataSourceProvider2.
      this.provideUserDataSourceProvider2 = DoubleCheck.provider(OfferModule_ProvideUserDataSourceFactory.create(offerModuleParam, provideAwsOfferApiProvider));
      // The BoxStore is memoised here so that the two shopping list bindings below share one
      // store.
      this.provideBoxStoreProvider = DoubleCheck.provider(ShoppingListModule_ProvideBoxStoreFactory.create(shoppingListModuleParam, provideContextProvider));
      this.provideShoppingListDataSourceProvider = DoubleCheck.provider(ShoppingListModule_ProvideShoppingListDataSourceFactory.create(shoppingListModuleParam, provideContextProvider, provideGlobalPreferenceManagerProvider, provideBoxStoreProvider));
      this.provideShopIconSourceProvider = DoubleCheck.provider(ShopHelperModule_ProvideShopIconSourceFactory.create(shopHelperModuleParam));
      // The promotion code source needs the shop, user, analytics and benefits singletons. Its
      // first get() therefore builds the analytics graph as well.
      this.providePromotionCodeDataSourceProvider = DoubleCheck.provider(UserModule_ProvidePromotionCodeDataSourceFactory.create(userModuleParam, provideShopDataSourceProvider, provideUserDataSourceProvider, provideAnalyticsManagerProvider, provideBenefitsDataSourceProvider));
      // The MyNetFair chain: credentials feed a dedicated OkHttp client, the client and the
      // Context feed a Retrofit instance, and that instance feeds the product resolution data
      // source. All of them are memoised.
      this.provideMyNetFairCredentialsProvider = DoubleCheck.provider(KeysModule_ProvideMyNetFairCredentialsFactory.create(keysModuleParam));
      this.provideMyNetFairOkHttpClientProvider = DoubleCheck.provider(MyNetFairModule_ProvideMyNetFairOkHttpClientFactory.create(myNetFairModuleParam, provideMyNetFairCredentialsProvider));
      this.provideMyNetFairRetrofitProvider = DoubleCheck.provider(MyNetFairModule_ProvideMyNetFairRetrofitFactory.create(myNetFairModuleParam, provideMyNetFairOkHttpClientProvider, provideContextProvider));
      this.provideProductResolutionDataSourceProvider = DoubleCheck.provider(MyNetFairModule_ProvideProductResolutionDataSourceFactory.create(myNetFairModuleParam, provideMyNetFairRetrofitProvider));
      this.provideRatingDataSourceProvider = DoubleCheck.provider(RatingModule_ProvideRatingDataSourceFactory.create(ratingModuleParam, provideContextProvider));
      // Uses the same BoxStore provider as the shopping list data source, so both read and write
      // one store.
      this.provideShoppingListTypeAheadDataSourceProvider = DoubleCheck.provider(ShoppingListModule_ProvideShoppingListTypeAheadDataSourceFactory.create(shoppingListModuleParam, provideBoxStoreProvider));
      // The cache is built from the Context, and the general OkHttpClient on the next line is
      // built on that cache.
      this.provideOkHttpCacheProvider = DoubleCheck.provider(RestModule_ProvideOkHttpCacheFactory.create(restModuleParam, provideContextProvider));
      this.provideOkHttpClientProvider = DoubleCheck.provider(RestModule_ProvideOkHttpClientFactory.create(restModuleParam, provideOkHttpCacheProvider));
      // The plain factory, not memoised. Each get() returns a new ChooseOtherShopUseCase over the
      // shared shop data source.
      this.chooseOtherShopUseCaseProvider = ChooseOtherShopUseCase_Factory.create(provideShopDataSourceProvider);
      // Has eight providers as dependencies, including the unscoped
      // chooseOtherShopUseCaseProvider. Its first get() can therefore build the user, shop,
      // payment and shopping list graphs in one step.
      this.provideHintsMapperProvider = DoubleCheck.provider(HintsModule_ProvideHintsMapperFactory.create(hintsModuleParam, provideContextProvider, provideUserDataSourceProvider, provideShopDataSourceProvider, provideLocationSourceProvider, chooseOtherShopUseCaseProvider, providePaymentDataSourceProvider, provideShoppingListDataSourceProvider, provideGenussPreferenceManagerProvider));
      this.providePrivacyConsentDataSourceProvider = DoubleCheck.provider(PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory.create(privacyConsentModuleParam, provideAnalyticsManagerProvider, provideContextProvider));
      // The calendar helper needs only its module. It is memoised and shared by every opening
      // formatter.
      this.provideCalendarHelperProvider = DoubleCheck.provider(ShopModule_ProvideCalendarHelperFactory.create(shopModuleParam));
      // The Payback data source reads only the global preferences singleton.
      this.providePaybackDataSourceProvider = DoubleCheck.provider(PaybackModule_ProvidePaybackDataSourceFactory.create(paybackModuleParam, provideGlobalPreferenceManagerProvider));
    }

    /**
     * Sets the application's members. See injectBaseApplication for which instances are shared and
     * which are new.
     */
    @Override
    public void inject(BaseApplication baseApplication) {
      injectBaseApplication(baseApplication);
    }

    @Override
    public void inject(BaseActivity baseActivity) {
      injectBaseActivity(baseActivity);
    }

    /**
     * Sets no members of UserRepository, so calling this leaves the object unchanged. The other
     * empty inject overloads below behave the same way.
     */
    @Override
    public void inject(UserRepository userRepository) {
    }

    @Override
    public void inject(ChooseOtherShopUseCase chooseOtherShopUseCase) {
    }

    @Override
    public void inject(TrackNavigationUseCase trackNavigationUseCase) {
    }

    @Override
    public void inject(BaseFragment baseFragment) {
      injectBaseFragment(baseFragment);
    }

    /**
     * Returns the memoised Context, the same object every context-using provider received.
     */
    @Override
    public Context getContext() {
      return provideContextProvider.get();
    }

    /**
     * The same DatabaseManager that the user and shop data sources and BaseApplication hold.
     */
    @Override
    public DatabaseManager getDatabaseManager() {
      return provideDatabaseManagerProvider.get();
    }

    @Override
    public Sdk getSdk() {
      return provideSdkProvider.get();
    }

    @Override
    public void inject(EmptyStateView emptyStateView) {
      injectEmptyStateView(emptyStateView);
    }

    @Override
    public void inject(PromotionCodeRepository promotionCodeRepository) {
    }

    @Override
    public void inject(DefaultRoutesFactory defaultRoutesFactory) {
    }

    @Override
    public void inject(ShopDetailPresenter shopDetailPresenter) {
      injectShopDetailPresenter(shopDetailPresenter);
    }

    @Override
    public void inject(ActiveCouponViewPresenter activeCouponViewPresenter) {
      injectActiveCouponViewPresenter(activeCouponViewPresenter);
    }

    @Override
    public void inject(AppStartedEventService appStartedEventService) {
      injectAppStartedEventService(appStartedEventService);
    }

    @Override
    public void inject(CheckoutPresenter shopPaymentCheckoutPresenter) {
      injectCheckoutPresenter(shopPaymentCheckoutPresenter);
    }

    /**
     * Returns the shared AnalyticsManager. The first call on a new component builds the user data
     * graph behind it.
     */
    @Override
    public AnalyticsManager provideAnalyticsManager() {
      return provideAnalyticsManagerProvider.get();
    }

    /**
     * Not cached. Each call goes through AppModeModule again.
     */
    @Override
    public AppMode provideAppMode() {
      return AppModeModule_ProvideAppModeFactory.provideAppMode(appModeModule);
    }

    /**
     * Calls the module on each request with the shared Context. CheckoutPresenter and PinPresenter
     * therefore each receive the result of their own call.
     */
    @Override
    public BiometricDataSource provideBiometricDataSource() {
      return BiometricModule_ProvideBiometricDataSourceFactory.provideBiometricDataSource(biometricModule, provideContextProvider.get());
    }

    @Override
    public BiometricPromptUseCase provideBiometricPromptUseCase() {
      // Needs nothing but the module itself and, like the other biometric binding, is resolved
      // anew on each request.
      return BiometricModule_ProvideBiometricPromptUseCaseFactory.provideBiometricPromptUseCase(biometricModule);
    }

    @Override
    public ImageSource provideImageSource() {
      return provideImageSourceProvider.get();
    }

    @Override
    public IntentUseCase provideIntentUseCase() {
      // Built on each call from the shared Context, like the message use case further down.
      return UtilModule_ProvidesIntentUseCaseFactory.providesIntentUseCase(utilModule, provideContextProvider.get());
    }

    @Override
    public CheckPrivacyUseCase provideCheckPrivacyUseCase() {
      // Built on each call from the global preferences, user data source and settings singletons.
      return UtilModule_ProvidesCheckPrivacyUseCaseFactory.providesCheckPrivacyUseCase(utilModule, provideGlobalPreferenceManagerProvider.get(), provideUserDataSourceProvider.get(), provideSettingsDataSourceProvider.get());
    }

    @Override
    public CheckTransactionUseCase provideCheckTransactionUseCase() {
      // Built on each call from the global preferences, user data source and analytics singletons,
      // and returned as CheckTransactionUseCase.
      return UtilModule_ProvidesCheckTrackingUseCaseFactory.providesCheckTrackingUseCase(utilModule, provideGlobalPreferenceManagerProvider.get(), provideUserDataSourceProvider.get(), provideAnalyticsManagerProvider.get());
    }

    @Override
    public SessionTracker provideSessionTracker() {
      return provideSessionTrackerProvider.get();
    }

    @Override
    public BenefitsDataSource provideBenefitsDataSource() {
      return provideBenefitsDataSourceProvider.get();
    }

    @Override
    public UserDataSource provideUserDataSource() {
      return provideUserDataSourceProvider.get();
    }

    @Override
    public ShopDataSource provideShopDataSource() {
      return provideShopDataSourceProvider.get();
    }

    @Override
    public ErrorDataSource provideErrorDataSource() {
      return provideErrorDataSourceProvider.get();
    }

    @Override
    public LocationSource provideLocationDataSource() {
      return provideLocationSourceProvider.get();
    }

    @Override
    public PaymentDataSource providePaymentDataSource() {
      return providePaymentDataSourceProvider.get();
    }

    /**
     * Reads the provider for the OfferDataSource, the same instance CatalogPresenter and
     * OfferOverviewPresenter receive.
     */
    @Override
    public OfferDataSource provideOfferDataSource() {
      return provideUserDataSourceProvider2.get();
    }

    @Override
    public GlobalPreferencesDataSource provideGlobalPreferencesDataSource() {
      return provideGlobalPreferenceManagerProvider.get();
    }

    @Override
    public SettingsDataSource provideSettingsDataSource() {
      return provideSettingsDataSourceProvider.get();
    }

    @Override
    public BoxStore provideBoxStore() {
      // The shared BoxStore behind both the shopping list and type-ahead data sources.
      return provideBoxStoreProvider.get();
    }

    @Override
    public ShoppingListDataSource provideShoppingListDataSource() {
      return provideShoppingListDataSourceProvider.get();
    }

    @Override
    public ShoppingListTypeAheadDataSource providesShoppingListTypeAheadDataSource() {
      return provideShoppingListTypeAheadDataSourceProvider.get();
    }

    @Override
    public ShopIconSource provideShopIconSource() {
      return provideShopIconSourceProvider.get();
    }

    @Override
    public ShopOpeningFormatter provideShopOpeningFormatter() {
      // Each call asks the module for a formatter, passing the shared Context and the memoised
      // calendar helper. The opening-hours view model calls this once per activity.
      return ShopModule_ProvideShopOpeningFormatterFactory.provideShopOpeningFormatter(shopModule, provideContextProvider.get(), provideCalendarHelperProvider.get());
    }

    @Override
    public MessageUseCase provideMessageUseCase() {
      return UtilModule_ProvidesMessageUsecaseFactory.providesMessageUsecase(utilModule, provideContextProvider.get());
    }

    @Override
    public FavoriteShopManager provideFavoriteShopManager() {
      return provideFavoriteShopManagerProvider.get();
    }

    @Override
    public SsoDataSource provideSsoDataSource() {
      return provideSSOLoginServiceProvider.get();
    }

    @Override
    public SessionInfoProvider provideSessionInfoProvider() {
      return provideSessionInfoProvider.get();
    }

    @Override
    public PromotionCodeDataSource providePromotionCodeDataSource() {
      return providePromotionCodeDataSourceProvider.get();
    }

    @Override
    public GenussPreferencesDataSource provideGenussPreferencesDataSource() {
      // Calls PreferenceModule directly instead of using provideGenussPreferenceManagerProvider.
      // BaseApplication, BaseActivity, ShopDetailActivity and PinPresenter each receive the result
      // of a separate call.
      return PreferenceModule_ProvideGenussPreferenceManagerFactory.provideGenussPreferenceManager(preferenceModule, provideContextProvider.get());
    }

    @Override
    public PaymentPreferenceDataSource providePaymentPreferenceDataSource() {
      // Also calls the module directly on each request rather than reading
      // providePaymentPreferenceManagerProvider.
      return PreferenceModule_ProvidePaymentPreferenceManagerFactory.providePaymentPreferenceManager(preferenceModule, provideContextProvider.get());
    }

    @Override
    public CategoryMappingDataSource provideCategoryMappingDataSource() {
      // Only the module is passed, with no Context or other dependency, and nothing caches the
      // result.
      return PreferenceModule_ProvidesCategoryMappingManagerFactory.providesCategoryMappingManager(preferenceModule);
    }

    @Override
    public RemoteDataSource provideRemoteDataSource() {
      return provideRemoteDataSourceProvider.get();
    }

    @Override
    public UserInfoProvider provideUserInfoProvider() {
      return provideUserInfoProvider.get();
    }

    @Override
    public ProductResolutionDataSource provideProductResolutionDataSource() {
      return provideProductResolutionDataSourceProvider.get();
    }

    @Override
    public RatingDataSource provideRatingDataSource() {
      return provideRatingDataSourceProvider.get();
    }

    @Override
    public OkHttpClient provideOkHttpClient() {
      return provideOkHttpClientProvider.get();
    }

    /**
     * Returns the memoised HintsMapper. The first call builds its eight dependencies.
     */
    @Override
    public HintsMapper provideDialogAndTutorialMapper() {
      return provideHintsMapperProvider.get();
    }

    @Override
    public UserAccountDataSource provideUserAccountDataSource() {
      return provideUserAccountDataSourceProvider.get();
    }

    @Override
    public PrivacyConsentDataSource providePrivacyConsentDataSource() {
      return providePrivacyConsentDataSourceProvider.get();
    }

    @Override
    public CalendarHelperDataSource provideCalendarHelper() {
      return provideCalendarHelperProvider.get();
    }

    @Override
    public PaybackDataSource providePaybackDataSource() {
      return providePaybackDataSourceProvider.get();
    }

    /**
     * Sets only the image source on the page fragment, with none of the BaseFragment members.
     */
    @Override
    public void inject(CatalogPageFragment fragment) {
      injectCatalogPageFragment2(fragment);
    }

    @Override
    public void inject(CatalogPresenter presenter) {
      injectCatalogPresenter2(presenter);
    }

    @Override
    public void inject(CouponStatePresenter couponStatePresenter) {
    }

    @Override
    public void inject(ShopDetailActivity shopDetailActivity) {
      injectShopDetailActivity(shopDetailActivity);
    }

    @Override
    public void inject(ShoppingListCountPresenter shoppingListCountPresenter) {
      injectShoppingListCountPresenter(shoppingListCountPresenter);
    }

    @Override
    public void inject(PayAndCollectPresenter payAndCollectPresenter) {
    }

    @Override
    public void inject(ContactFragment fragment) {
      injectContactFragment2(fragment);
    }

    @Override
    public void inject(TracingScannerPresenter tracingScannerPresenter) {
    }

    @Override
    public void inject(StatusStagePresenter statusStagePresenter) {
      injectStatusStagePresenter(statusStagePresenter);
    }

    @Override
    public void inject(ChooseOtherShopDialog chooseOtherShopDialog) {
      injectChooseOtherShopDialog(chooseOtherShopDialog);
    }

    @Override
    public void inject(PushFirebaseMessagingService pushFirebaseMessagingService) {
      injectPushFirebaseMessagingService(pushFirebaseMessagingService);
    }

    @Override
    public void inject(TracingScannerFragment fragment) {
      injectTracingScannerFragment2(fragment);
    }

    @Override
    public void inject(ResetAppSuccessFragment resetAppSuccessFragment) {
      injectResetAppSuccessFragment(resetAppSuccessFragment);
    }

    @Override
    public void inject(CatalogFragment fragment) {
    }

    @Override
    public void inject(OfferOverviewFragment fragment) {
      injectOfferOverviewFragment2(fragment);
    }

    @Override
    public void inject(OfferOverviewPresenter presenter) {
      injectOfferOverviewPresenter2(presenter);
    }

    @Override
    public void inject(PinFragment fragment) {
      injectPinFragment2(fragment);
    }

    @Override
    public void inject(PinPresenter pinPresenter) {
      injectPinPresenter(pinPresenter);
    }

    @Override
    public void inject(WebviewPresenter webviewPresenter) {
      injectWebviewPresenter(webviewPresenter);
    }

    /**
     * Sets the database manager through both the CoreApplication and the BaseApplication injector.
     * Both get() calls return the same memoised DatabaseManager. ActivityLifeCycle is created with
     * new, so each injection gets a new one. The Genuss preferences come from a direct module
     * call, and every other member is a shared singleton.
     */
    public final BaseApplication injectBaseApplication(BaseApplication instance) {
      CoreApplication_MembersInjector.injectDbManager(instance, provideDatabaseManagerProvider.get());
      BaseApplication_MembersInjector.injectActivityLifeCycle(instance, new ActivityLifeCycle());
      BaseApplication_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseApplication_MembersInjector.injectSessionTracker(instance, provideSessionTrackerProvider.get());
      BaseApplication_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      BaseApplication_MembersInjector.injectGenussPreferencesDataSource(instance, provideGenussPreferencesDataSource());
      BaseApplication_MembersInjector.injectDbManager(instance, provideDatabaseManagerProvider.get());
      BaseApplication_MembersInjector.injectSessionInfoProvider(instance, provideSessionInfoProvider.get());
      BaseApplication_MembersInjector.injectUserInfoProvider(instance, provideUserInfoProvider.get());
      BaseApplication_MembersInjector.injectRemoteDataSource(instance, provideRemoteDataSourceProvider.get());
      return instance;
    }

    /**
     * Sets nine members, all shared singletons except the Genuss preferences, which come from a
     * fresh module call.
     */
    public final BaseActivity injectBaseActivity(BaseActivity instance) {
      BaseActivity_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
      BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      BaseActivity_MembersInjector.injectGenussPreferencesDataSource(instance, provideGenussPreferencesDataSource());
      BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      BaseActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      return instance;
    }

    /**
     * The three BaseFragment members. Fragment-specific injectors below repeat these same three
     * calls before setting their own members.
     */
    public final BaseFragment injectBaseFragment(BaseFragment instance) {
      BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      return instance;
    }

    /**
     * The view receives only the shared error data source.
     */
    public final EmptyStateView injectEmptyStateView(EmptyStateView instance) {
      EmptyStateView_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      return instance;
    }

    /**
     * Gets its own AddFavoriteShopUseCase. The other six members, including the Context, are
     * shared singletons.
     */
    public final ShopDetailPresenter injectShopDetailPresenter(ShopDetailPresenter instance) {
      ShopDetailPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
      ShopDetailPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      ShopDetailPresenter_MembersInjector.injectLocationSource(instance, provideLocationSourceProvider.get());
      ShopDetailPresenter_MembersInjector.injectAddFavoriteShopUseCase(instance, getAddFavoriteShopUseCase());
      ShopDetailPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      ShopDetailPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      ShopDetailPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      return instance;
    }

    /**
     * Gets three shared singletons: the user, settings and benefits data sources.
     */
    public final ActiveCouponViewPresenter injectActiveCouponViewPresenter(
        ActiveCouponViewPresenter instance) {
      ActiveCouponViewPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      ActiveCouponViewPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      ActiveCouponViewPresenter_MembersInjector.injectBenefitsDataSource(instance, provideBenefitsDataSourceProvider.get());
      return instance;
    }

    /**
     * Receives the same user, payment, shop, error, Sdk and remote settings instances as the rest
     * of the app.
     */
    public final AppStartedEventService injectAppStartedEventService(AppStartedEventService instance) {
      AppStartedEventService_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      AppStartedEventService_MembersInjector.injectPaymentSource(instance, providePaymentDataSourceProvider.get());
      AppStartedEventService_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
      AppStartedEventService_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      AppStartedEventService_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      AppStartedEventService_MembersInjector.injectRemoteDataSource(instance, provideRemoteDataSourceProvider.get());
      return instance;
    }

    /**
     * Sets fifteen members. The ChooseOtherShopUseCase and AddFavoriteShopUseCase are newly built,
     * and the biometric data source comes from a fresh module call. The rest are shared
     * singletons, so this presenter sees the same shop, payment and user state as the screens.
     */
    public final CheckoutPresenter injectCheckoutPresenter(CheckoutPresenter instance) {
      CheckoutPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      CheckoutPresenter_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      CheckoutPresenter_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectContext(instance, provideContextProvider.get());
      CheckoutPresenter_MembersInjector.injectDatabaseManager(instance, provideDatabaseManagerProvider.get());
      CheckoutPresenter_MembersInjector.injectLocationSource(instance, provideLocationSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
      CheckoutPresenter_MembersInjector.injectBiometricDataSource(instance, provideBiometricDataSource());
      CheckoutPresenter_MembersInjector.injectChooseOtherShopUseCase(instance, getChooseOtherShopUseCase());
      CheckoutPresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
      CheckoutPresenter_MembersInjector.injectAddFavoriteShopUseCase(instance, getAddFavoriteShopUseCase());
      return instance;
    }

    /**
     * Only the shared image source is set.
     */
    public final CatalogPageFragment injectCatalogPageFragment2(CatalogPageFragment instance) {
      CatalogPageFragment_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
      return instance;
    }

    /**
     * The SharedPreferences given here is the same instance the SSO chain uses. The offer data
     * source is the single OfferDataSource.
     */
    public final CatalogPresenter injectCatalogPresenter2(CatalogPresenter instance) {
      CatalogPresenter_MembersInjector.injectOfferDataSource(instance, provideUserDataSourceProvider2.get());
      CatalogPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      CatalogPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      CatalogPresenter_MembersInjector.injectSharedPreferences(instance, provideUserManagementSharedPreferencesProvider.get());
      return instance;
    }

    /**
     * Sets the BaseActivity members first, then ShopDetailActivity's own. The settings data source
     * is set through both injectors, and both get() calls return the same instance. Each activity
     * gets a new opening-hours view model.
     */
    public final ShopDetailActivity injectShopDetailActivity(ShopDetailActivity instance) {
      BaseActivity_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      BaseActivity_MembersInjector.injectShopDataSource(instance, provideShopDataSourceProvider.get());
      BaseActivity_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      BaseActivity_MembersInjector.injectGenussPreferencesDataSource(instance, provideGenussPreferencesDataSource());
      BaseActivity_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseActivity_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      BaseActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      ShopDetailActivity_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
      ShopDetailActivity_MembersInjector.injectShopIconSource(instance, provideShopIconSourceProvider.get());
      ShopDetailActivity_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      ShopDetailActivity_MembersInjector.injectOpeningHoursViewModel(instance, getShopDetailOpeningHoursViewModel());
      return instance;
    }

    /**
     * Receives the shared shopping list data source, which is backed by the single BoxStore.
     */
    public final ShoppingListCountPresenter injectShoppingListCountPresenter(
        ShoppingListCountPresenter instance) {
      ShoppingListCountPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
      return instance;
    }

    /**
     * Three shared singletons: user data, analytics and session info.
     */
    public final ContactFragment injectContactFragment2(ContactFragment instance) {
      ContactFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      ContactFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      ContactFragment_MembersInjector.injectSessionInfoProvider(instance, provideSessionInfoProvider.get());
      return instance;
    }

    public final StatusStagePresenter injectStatusStagePresenter(StatusStagePresenter instance) {
      StatusStagePresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * Each dialog gets a newly built view model wrapping a new AddFavoriteShopUseCase.
     */
    public final ChooseOtherShopDialog injectChooseOtherShopDialog(ChooseOtherShopDialog instance) {
      ChooseOtherShopDialog_MembersInjector.injectViewModel(instance, getChooseOtherShopDialogViewModel());
      return instance;
    }

    /**
     * The Sdk and global preferences are shared. The ShowNotificationUseCase is built anew for
     * each injected service.
     */
    public final PushFirebaseMessagingService injectPushFirebaseMessagingService(
        PushFirebaseMessagingService instance) {
      PushFirebaseMessagingService_MembersInjector.injectMcaSdk(instance, provideSdkProvider.get());
      PushFirebaseMessagingService_MembersInjector.injectShowNotificationUseCase(instance, getShowNotificationUseCase());
      PushFirebaseMessagingService_MembersInjector.injectGlobalPreferencesManager(instance, provideGlobalPreferenceManagerProvider.get());
      return instance;
    }

    /**
     * The three BaseFragment members first, then the global preferences and analytics singletons
     * specific to this fragment.
     */
    public final TracingScannerFragment injectTracingScannerFragment2(TracingScannerFragment instance) {
      BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      TracingScannerFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      TracingScannerFragment_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }

    /**
     * After the BaseFragment members, the current AppMode is obtained through a fresh module call
     * rather than a cached value.
     */
    public final ResetAppSuccessFragment injectResetAppSuccessFragment(
        ResetAppSuccessFragment instance) {
      BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      ResetAppSuccessFragment_MembersInjector.injectCurrentAppMode(instance, AppModeModule_ProvideAppModeFactory.provideAppMode(appModeModule));
      return instance;
    }

    /**
     * The BaseFragment members, then the shared settings data source.
     */
    public final OfferOverviewFragment injectOfferOverviewFragment2(OfferOverviewFragment instance) {
      BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      OfferOverviewFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      return instance;
    }

    /**
     * Eight members, all shared singletons, including the OfferDataSource and the BoxStore-backed
     * shopping list data source.
     */
    public final OfferOverviewPresenter injectOfferOverviewPresenter2(OfferOverviewPresenter instance) {
      OfferOverviewPresenter_MembersInjector.injectOfferDataSource(instance, provideUserDataSourceProvider2.get());
      OfferOverviewPresenter_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      OfferOverviewPresenter_MembersInjector.injectShoppingListDataSource(instance, provideShoppingListDataSourceProvider.get());
      OfferOverviewPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      OfferOverviewPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      OfferOverviewPresenter_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      OfferOverviewPresenter_MembersInjector.injectGlobalPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      OfferOverviewPresenter_MembersInjector.injectImageSource(instance, provideImageSourceProvider.get());
      return instance;
    }

    /**
     * The BaseFragment members, then a biometric prompt use case obtained from the module for this
     * injection, then the shared settings.
     */
    public final PinFragment injectPinFragment2(PinFragment instance) {
      BaseFragment_MembersInjector.injectUserDataSource(instance, provideUserDataSourceProvider.get());
      BaseFragment_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      BaseFragment_MembersInjector.injectSdk(instance, provideSdkProvider.get());
      PinFragment_MembersInjector.injectBiometricPromptUseCase(instance, BiometricModule_ProvideBiometricPromptUseCaseFactory.provideBiometricPromptUseCase(biometricModule));
      PinFragment_MembersInjector.injectSettingsDataSource(instance, provideSettingsDataSourceProvider.get());
      return instance;
    }

    /**
     * The biometric data source and the Genuss preferences each come from a fresh module call. The
     * payment, favourite shop, analytics, error and global preferences members are shared.
     */
    public final PinPresenter injectPinPresenter(PinPresenter instance) {
      PinPresenter_MembersInjector.injectPaymentDataSource(instance, providePaymentDataSourceProvider.get());
      PinPresenter_MembersInjector.injectFavoriteShopManager(instance, provideFavoriteShopManagerProvider.get());
      PinPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      PinPresenter_MembersInjector.injectErrorDataSource(instance, provideErrorDataSourceProvider.get());
      PinPresenter_MembersInjector.injectBiometricDataSource(instance, provideBiometricDataSource());
      PinPresenter_MembersInjector.injectPreferencesDataSource(instance, provideGlobalPreferenceManagerProvider.get());
      PinPresenter_MembersInjector.injectGenussPreferencesDataSource(instance, provideGenussPreferencesDataSource());
      return instance;
    }

    /**
     * Only the shared AnalyticsManager is set.
     */
    public final WebviewPresenter injectWebviewPresenter(WebviewPresenter instance) {
      WebviewPresenter_MembersInjector.injectAnalyticsManager(instance, provideAnalyticsManagerProvider.get());
      return instance;
    }
  }
}
