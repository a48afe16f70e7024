/*
 * Dagger component that assembles presenters, view models and use cases for the app by forwarding
 * every request to two upstream components, a DataComponent and a NetworkComponent. A Builder
 * collects both components, and build() creates Raldetec2020DataComponentImpl, whose constructor
 * runs initialize() to wire small Provider classes into the presenter factories that the getX()
 * methods expose. Members injection and the helper methods instead call the upstream components
 * directly and construct their use cases anew on each call. Every upstream value passes through a
 * non-null check, so a null from either component throws at the moment it is requested. Nothing in
 * this class caches an object; sharing depends on what the upstream components return.
 */
package raldetec.digital.app.raldetec2020.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ActivityLifeCycle;
import de.raldetec.app.BaseApplication_MembersInjector;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.promotioncode.PromotionCodeDataSource;
import de.raldetec.app.data.promotioncode.PromotionCodeRepository;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase_Factory;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase;
import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.app.usecase.GetRedeemCodeUseCase;
import de.raldetec.data.network.NetworkComponent;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;

import raldetec.digital.app.raldetec2020.Raldetec2020Application;
import raldetec.digital.app.raldetec2020.Raldetec2020Application_MembersInjector;
import raldetec.digital.app.raldetec2020.data.ForcedUpdateUseCase;
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.ui.SplashActivity;
import raldetec.digital.app.raldetec2020.ui.SplashActivity_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationPresenter;
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationPresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.authentication.AuthenticationPresenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailFragment_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.BaseDetailPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailFragment;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.CouponDetailPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailFragment;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter;
import raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail.GiftDetailPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity;
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutActivity_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutTokens;
import raldetec.digital.app.raldetec2020.ui.checkout.CheckoutViewModel;
import raldetec.digital.app.raldetec2020.ui.checkout.ValidUntilModifier;
import raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter;
import raldetec.digital.app.raldetec2020.ui.intro.IntroPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.migration.WelcomeMigrationPresenter;
import raldetec.digital.app.raldetec2020.ui.migration.WelcomeMigrationPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment;
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailFragment_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailPresenter;
import raldetec.digital.app.raldetec2020.ui.news.NewsDetailPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter;
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingPresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020MainActivity;
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Presenter;
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Presenter_Factory;
import raldetec.digital.app.raldetec2020.ui.overview.Raldetec2020Presenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.overview.OverviewFragment;
import raldetec.digital.app.raldetec2020.ui.overview.OverviewFragment_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationPresenter;
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationPresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.promotioncode.authentication.PromotionCodeAuthenticationPresenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter;
import raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage.PromotionCodeLandingPagePresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter;
import raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop.NotCorrectShopActivePresenter_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.registration.pending.PendingRegistrationPresenter;
import raldetec.digital.app.raldetec2020.ui.registration.pending.PendingRegistrationPresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.registration.pending.PendingRegistrationPresenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter;
import raldetec.digital.app.raldetec2020.ui.splash.SplashPresenter_MembersInjector;
import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.ui.login.sso.LoginPresenter;
import raldetec.digital.usermanagement.ui.login.sso.LoginPresenter_Factory;
import raldetec.digital.usermanagement.ui.login.sso.LoginPresenter_Factory_Impl;

/**
 * The outer class holds no state and cannot be instantiated; builder() is its only entry point for
 * creating the component implementation.
 */
@DaggerGenerated
public final class DaggerRaldetec2020DataComponent2020 {
  private DaggerRaldetec2020DataComponent2020() {}

  /**
   * Returns a new Builder on every call, so separate component graphs can be built over different
   * upstream components without sharing anything.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two upstream components the implementation delegates to. Both are required, the
   * order of the setter calls does not matter, and calling a setter a second time replaces the
   * earlier value.
   */
  public static final class Builder {
    /**
     * Stays null until dataComponent(...) is called; build() checks it before any implementation
     * is created.
     */
    public DataComponent dataComponent;

    /**
     * Stays null until networkComponent(...) is called; build() checks it as well.
     */
    public NetworkComponent networkComponent;

    private Builder() {}

    /**
     * Rejects null immediately through checkNotNull, so a missing data component is reported at
     * the setter rather than inside build() or later.
     */
    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    /**
     * Same null rule as dataComponent(...). In the implementation, the network component is only
     * ever asked for its NetworkInfoDataSource.
     */
    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * Both requirement checks run before construction, so an unset component fails here with an
     * exception naming its class instead of surfacing later inside initialize(). Each build() call
     * creates a new implementation with its own providers and factories, even when it is repeated
     * on the same builder.
     */
    public Raldetec2020DataComponent2020 build() {
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new Raldetec2020DataComponentImpl(dataComponent, networkComponent);
    }
  }

  /**
   * Answers every request by calling back into the two upstream components and keeps no cache of
   * its own. Whether two requests receive the same object therefore depends entirely on what
   * DataComponent and NetworkComponent return.
   */
  public static final class Raldetec2020DataComponentImpl implements Raldetec2020DataComponent2020 {
    /**
     * Read on every call by the construction helpers and the member injectors; each Provider class
     * below keeps its own reference to this same object.
     */
    public final DataComponent dataComponent;

    /**
     * Used by checkoutViewModel() and by the coupon, gift and onboarding injectors, always for the
     * network info data source.
     */
    public final NetworkComponent networkComponent;

    public final Raldetec2020DataComponentImpl self = this;

    /**
     * This Provider field and those below it are assigned once, in initialize(), and are then
     * passed to the presenter and use case factories created there.
     */
    public Provider userDataSourceProvider;

    public Provider analyticsManagerProvider;

    /**
     * Built from the user data source and analytics providers. It is kept only so that it can be
     * wrapped into pendingRegistrationPresenterFactoryProvider.
     */
    public PendingRegistrationPresenter_Factory pendingRegistrationPresenterFactory;

    /**
     * Read by getPendingRegistrationPresenter(); initialize() sets it before the constructor
     * returns.
     */
    public Provider<PendingRegistrationPresenter.Factory>
        pendingRegistrationPresenterFactoryProvider;

    /**
     * Consumed only by the Raldetec2020Presenter factory; the injectors ask the network component
     * directly instead.
     */
    public Provider networkInfoDataSourceProvider;

    /**
     * The benefits, payment, global preference, transaction and shopping list providers are each
     * handed only to the Raldetec2020Presenter factory.
     */
    public Provider benefitsDataSourceProvider;

    public Provider favoriteShopManagerProvider;

    public Provider paymentDataSourceProvider;

    public Provider shopDataSourceProvider;

    public Provider globalPreferencesDataSourceProvider;

    public Provider checkTransactionUseCaseProvider;

    public Provider checkPrivacyUseCaseProvider;

    public Provider shoppingListDataSourceProvider;

    public Provider settingsDataSourceProvider;

    public Provider ssoDataSourceProvider;

    /**
     * Created from thirteen providers passed by position. Twelve of them wrap DataComponent, and
     * one wraps NetworkComponent.
     */
    public Raldetec2020Presenter_Factory raldetec2020PresenterFactory;

    /**
     * Read by getRaldetec2020Presenter().
     */
    public Provider<Raldetec2020Presenter.Factory> raldetec2020PresenterFactoryProvider;

    public Provider errorDataSourceProvider;

    public Provider genussPreferencesDataSourceProvider;

    /**
     * Takes five providers: analytics, error, user, SSO and Genuss preferences.
     */
    public AuthenticationPresenter_Factory authenticationPresenterFactory;

    public Provider<AuthenticationPresenter.Factory> authenticationPresenterFactoryProvider;

    /**
     * Takes four providers: user, analytics, SSO and Genuss preferences. It is the only
     * authentication factory that does not receive the error provider.
     */
    public PromotionCodeAuthenticationPresenter_Factory promotionCodeAuthenticationPresenterFactory;

    public Provider<PromotionCodeAuthenticationPresenter.Factory>
        promotionCodeAuthenticationPresenterFactoryProvider;

    /**
     * Used only by the login presenter factory.
     */
    public Provider ratingDataSourceProvider;

    /**
     * Wraps DataComponent.getContext() and is needed only by the AddFavoriteShopUseCase factory.
     */
    public Provider contextProvider;

    /**
     * Serves as the AddFavoriteShopUseCase source for both the login and the not-correct-shop
     * presenter factories. It is built from the same seven upstream values, in the same order,
     * that addFavoriteShopUseCase() passes to the constructor directly.
     */
    public Provider addFavoriteShopUseCaseFactoryProvider;

    /**
     * Takes six providers, the last of which is the shared AddFavoriteShopUseCase provider.
     */
    public LoginPresenter_Factory loginPresenterFactory;

    public Provider<LoginPresenter.Factory> loginPresenterFactoryProvider;

    /**
     * The promotion code and image source providers feed only the not-correct-shop presenter
     * factory.
     */
    public Provider promotionCodeDataSourceProvider;

    public Provider imageSourceProvider;

    /**
     * Takes seven providers and, like the login factory, ends with the AddFavoriteShopUseCase
     * provider.
     */
    public NotCorrectShopActivePresenter_Factory notCorrectShopActivePresenterFactory;

    public Provider<NotCorrectShopActivePresenter.Factory>
        notCorrectShopActivePresenterFactoryProvider;

    /**
     * The upstream components are stored before initialize() runs. initialize() works from its
     * parameters, while the helper methods and injectors read the fields, so both must be in place
     * before any request reaches this object.
     */
    public Raldetec2020DataComponentImpl(DataComponent dataComponent,
        NetworkComponent networkComponentParam) {
      this.dataComponent = dataComponent;
      this.networkComponent = networkComponentParam;
      initialize(dataComponent, networkComponentParam);

    }

    /**
     * Builds a new CheckoutViewModel from fourteen arguments on every call. Because the nested use
     * cases ask upstream again, one call reaches provideUserDataSource, provideAnalyticsManager
     * and provideShopDataSource three times each, and provideGlobalPreferencesDataSource twice. A
     * new CheckoutTokens is created for each view model, so no two view models built here share a
     * tokens object.
     */
    public final CheckoutViewModel checkoutViewModel() {
      return new CheckoutViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), getRedeemCodeUseCase(), Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), chooseOtherShopUseCase(), Preconditions.checkNotNullFromComponent(dataComponent.provideLocationDataSource()), addFavoriteShopUseCase(), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()), validUntilModifier(), new CheckoutTokens(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), trackCouponsAndGiftCertificateVisitedUseCase(), Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
    }

    /**
     * Called only from injectRaldetec2020Application within this class. It combines analytics with
     * both the payment preference source and the payment data source, and checks each one for null
     * on every call.
     */
    public final TrackCreditCardUseCase trackCreditCardUseCase() {
      return new TrackCreditCardUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
    }

    /**
     * Within this class it is used only as an argument to checkoutViewModel(), and a new instance
     * is created per call.
     */
    public final TrackCouponsAndGiftCertificateVisitedUseCase trackCouponsAndGiftCertificateVisitedUseCase(
        ) {
      return new TrackCouponsAndGiftCertificateVisitedUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
    }

    /**
     * Constructs the use case directly with the same dependencies that
     * AddFavoriteShopUseCase_Factory receives in initialize(). It serves checkoutViewModel() and
     * the IntroPresenter and NotCorrectShopActivePresenter injectors; if the constructor changes,
     * this call and the factory wiring must change together.
     */
    public final AddFavoriteShopUseCase addFavoriteShopUseCase() {
      return new AddFavoriteShopUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
    }

    /**
     * Depends only on the object returned by DataComponent.getSdk(); a null there fails the
     * non-null check before construction.
     */
    public final GetRedeemCodeUseCase getRedeemCodeUseCase() {
      return new GetRedeemCodeUseCase(Preconditions.checkNotNullFromComponent(dataComponent.getSdk()));
    }

    /**
     * Needs only the shop data source, and is used by checkoutViewModel().
     */
    public final ChooseOtherShopUseCase chooseOtherShopUseCase() {
      return new ChooseOtherShopUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
    }

    /**
     * Takes the global preferences data source from the same upstream method that
     * checkoutViewModel() also calls directly.
     */
    public final ValidUntilModifier validUntilModifier() {
      return new ValidUntilModifier(Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
    }

    /**
     * Built from the error data source alone. It is consumed by injectRaldetec2020Application,
     * which therefore gets a new instance on each injection.
     */
    public final ForcedUpdateUseCase forcedUpdateUseCase() {
      return new ForcedUpdateUseCase(Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
    }

    /**
     * Fills every provider and factory field in dependency order. Each create call reads the
     * fields at the moment it runs, so moving a create call above the assignment of one of its
     * providers would pass that provider as null.
     */
    public final void initialize(final DataComponent dataComponent,
        final NetworkComponent networkComponentParam) {
      // The user data source and analytics providers come first because all seven factory create
      // calls below take both of them.
      this.userDataSourceProvider = new UserDataSourceProvider(dataComponent);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(dataComponent);
      // The plain factory is created first and then wrapped, in the next statement, into a
      // Provider of PendingRegistrationPresenter.Factory.
      this.pendingRegistrationPresenterFactory = PendingRegistrationPresenter_Factory.create(userDataSourceProvider, analyticsManagerProvider);
      this.pendingRegistrationPresenterFactoryProvider = PendingRegistrationPresenter_Factory_Impl.createFactoryProvider(pendingRegistrationPresenterFactory);
      // This is the only provider backed by the network component rather than the data component.
      this.networkInfoDataSourceProvider = new NetworkInfoDataSourceProvider(networkComponentParam);
      this.benefitsDataSourceProvider = new BenefitsDataSourceProvider(dataComponent);
      this.favoriteShopManagerProvider = new FavoriteShopManagerProvider(dataComponent);
      this.paymentDataSourceProvider = new PaymentDataSourceProvider(dataComponent);
      this.shopDataSourceProvider = new ShopDataSourceProvider(dataComponent);
      this.globalPreferencesDataSourceProvider = new GlobalPreferencesDataSourceProvider(dataComponent);
      this.checkTransactionUseCaseProvider = new CheckTransactionUseCaseProvider(dataComponent);
      this.checkPrivacyUseCaseProvider = new CheckPrivacyUseCaseProvider(dataComponent);
      this.shoppingListDataSourceProvider = new ShoppingListDataSourceProvider(dataComponent);
      this.settingsDataSourceProvider = new SettingsDataSourceProvider(dataComponent);
      this.ssoDataSourceProvider = new SsoDataSourceProvider(dataComponent);
      // Requires all eleven providers assigned above it, from network info through SSO, plus the
      // user and analytics providers. Its arguments are positional, so their order must match the
      // factory's create signature.
      this.raldetec2020PresenterFactory = Raldetec2020Presenter_Factory.create(networkInfoDataSourceProvider, userDataSourceProvider, benefitsDataSourceProvider, favoriteShopManagerProvider, paymentDataSourceProvider, shopDataSourceProvider, globalPreferencesDataSourceProvider, analyticsManagerProvider, checkTransactionUseCaseProvider, checkPrivacyUseCaseProvider, shoppingListDataSourceProvider, settingsDataSourceProvider, ssoDataSourceProvider);
      this.raldetec2020PresenterFactoryProvider = Raldetec2020Presenter_Factory_Impl.createFactoryProvider(raldetec2020PresenterFactory);
      // The error and Genuss preference providers are assigned after the overview factory, which
      // does not take them, and before the authentication factories, which do.
      this.errorDataSourceProvider = new ErrorDataSourceProvider(dataComponent);
      this.genussPreferencesDataSourceProvider = new GenussPreferencesDataSourceProvider(dataComponent);
      // Depends on errorDataSourceProvider and genussPreferencesDataSourceProvider, so it cannot
      // move above the statements that assign them.
      this.authenticationPresenterFactory = AuthenticationPresenter_Factory.create(analyticsManagerProvider, errorDataSourceProvider, userDataSourceProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider);
      this.authenticationPresenterFactoryProvider = AuthenticationPresenter_Factory_Impl.createFactoryProvider(authenticationPresenterFactory);
      // Uses the SSO provider assigned earlier for the overview factory, together with the Genuss
      // preferences provider from just above.
      this.promotionCodeAuthenticationPresenterFactory = PromotionCodeAuthenticationPresenter_Factory.create(userDataSourceProvider, analyticsManagerProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider);
      this.promotionCodeAuthenticationPresenterFactoryProvider = PromotionCodeAuthenticationPresenter_Factory_Impl.createFactoryProvider(promotionCodeAuthenticationPresenterFactory);
      // Rating and context providers are assigned here because the next two create calls are their
      // first and only consumers.
      this.ratingDataSourceProvider = new RatingDataSourceProvider(dataComponent);
      this.contextProvider = new ContextProvider(dataComponent);
      // Must follow the settings, error, shop, SSO and context providers, and must precede the
      // login and not-correct-shop factories, which both take it as their last argument.
      this.addFavoriteShopUseCaseFactoryProvider = AddFavoriteShopUseCase_Factory.create(userDataSourceProvider, analyticsManagerProvider, settingsDataSourceProvider, errorDataSourceProvider, shopDataSourceProvider, ssoDataSourceProvider, contextProvider);
      // Draws on the rating provider from just above and on the shared AddFavoriteShopUseCase
      // provider.
      this.loginPresenterFactory = LoginPresenter_Factory.create(ssoDataSourceProvider, errorDataSourceProvider, ratingDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, addFavoriteShopUseCaseFactoryProvider);
      this.loginPresenterFactoryProvider = LoginPresenter_Factory_Impl.createFactoryProvider(loginPresenterFactory);
      // The promotion code and image source providers are created last because only the final
      // factory needs them.
      this.promotionCodeDataSourceProvider = new PromotionCodeDataSourceProvider(dataComponent);
      this.imageSourceProvider = new ImageSourceProvider(dataComponent);
      // Seven providers; this factory reuses the error, analytics, user and SSO providers shared
      // with the earlier factories.
      this.notCorrectShopActivePresenterFactory = NotCorrectShopActivePresenter_Factory.create(promotionCodeDataSourceProvider, imageSourceProvider, errorDataSourceProvider, analyticsManagerProvider, userDataSourceProvider, ssoDataSourceProvider, addFavoriteShopUseCaseFactoryProvider);
      this.notCorrectShopActivePresenterFactoryProvider = NotCorrectShopActivePresenter_Factory_Impl.createFactoryProvider(notCorrectShopActivePresenterFactory);
    }

    /**
     * Each factory getter returns whatever its wrapped Provider yields from get(). The fields it
     * reads are filled by initialize() during construction.
     */
    @Override
    public Raldetec2020Presenter.Factory getRaldetec2020Presenter() {
      return raldetec2020PresenterFactoryProvider.get();
    }

    @Override
    public PendingRegistrationPresenter.Factory getPendingRegistrationPresenter() {
      return pendingRegistrationPresenterFactoryProvider.get();
    }

    @Override
    public AuthenticationPresenter.Factory getAuthenticationPresenter() {
      return authenticationPresenterFactoryProvider.get();
    }

    @Override
    public NotCorrectShopActivePresenter.Factory getNotCorrectShopActivePresenter() {
      return notCorrectShopActivePresenterFactoryProvider.get();
    }

    /**
     * Despite the SSO in its name, it returns the LoginPresenter factory built from
     * loginPresenterFactory.
     */
    @Override
    public LoginPresenter.Factory getSsoPresenter() {
      return loginPresenterFactoryProvider.get();
    }

    @Override
    public PromotionCodeAuthenticationPresenter.Factory getPromotionCodeAuthenticationPresenter() {
      return promotionCodeAuthenticationPresenterFactoryProvider.get();
    }

    /**
     * Each inject overload that has members to set forwards to its injectX helper and ignores the
     * returned instance; the helper sets fields on the passed object in place.
     */
    @Override
    public void inject(IntroPresenter presenter) {
      injectIntroPresenter(presenter);
    }

    @Override
    public void inject(OverviewFragment overviewFragment) {
      injectOverviewFragment(overviewFragment);
    }

    @Override
    public void inject(CheckoutActivity checkoutActivity) {
      injectCheckoutActivity(checkoutActivity);
    }

    @Override
    public void inject(SplashPresenter splashPresenter) {
      injectSplashPresenter(splashPresenter);
    }

    @Override
    public void inject(CouponDetailPresenter couponDetailPresenter) {
      injectCouponDetailPresenter(couponDetailPresenter);
    }

    @Override
    public void inject(GiftDetailPresenter giftDetailPresenter) {
      injectGiftDetailPresenter(giftDetailPresenter);
    }

    @Override
    public void inject(CouponDetailFragment couponDetailFragment) {
      injectCouponDetailFragment(couponDetailFragment);
    }

    @Override
    public void inject(GiftDetailFragment giftDetailFragment) {
      injectGiftDetailFragment(giftDetailFragment);
    }

    @Override
    public void inject(PromotionCodeLandingPagePresenter promotionCodeLandingPagePresenter) {
      injectPromotionCodeLandingPagePresenter(promotionCodeLandingPagePresenter);
    }

    @Override
    public void inject(NotCorrectShopActivePresenter notCorrectShopActivePresenter) {
      injectNotCorrectShopActivePresenter(notCorrectShopActivePresenter);
    }

    @Override
    public void inject(PromotionCodeAuthenticationPresenter promotionCodeAuthenticationPresenter) {
    }

    @Override
    public void inject(NewsDetailPresenter newsDetailPresenter) {
      injectNewsDetailPresenter(newsDetailPresenter);
    }

    @Override
    public void inject(NewsDetailFragment newsDetailFragment) {
      injectNewsDetailFragment(newsDetailFragment);
    }

    @Override
    public void inject(WelcomeMigrationPresenter welcomeMigrationPresenter) {
      injectWelcomeMigrationPresenter(welcomeMigrationPresenter);
    }

    @Override
    public void inject(PromotionCodeRepository promotionCodeRepository) {
    }

    @Override
    public void inject(OnboardingPresenter onboardingPresenter) {
      injectOnboardingPresenter(onboardingPresenter);
    }

    @Override
    public void inject(Raldetec2020Presenter presenter) {
    }

    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(Raldetec2020MainActivity mainActivity) {
    }

    @Override
    public void inject(Raldetec2020Application raldetec2020Application) {
      injectRaldetec2020Application(raldetec2020Application);
    }

    /**
     * Sets eight members. Seven are read from DataComponent on each call, and the eighth is a new
     * AddFavoriteShopUseCase from addFavoriteShopUseCase(), so no two IntroPresenter instances
     * injected here share that use case object.
     */
    public final IntroPresenter injectIntroPresenter(IntroPresenter instance) {
      IntroPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      IntroPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      IntroPresenter_MembersInjector.injectSsoDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()));
      IntroPresenter_MembersInjector.injectRatingDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideRatingDataSource()));
      IntroPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      IntroPresenter_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      IntroPresenter_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      IntroPresenter_MembersInjector.injectFavoriteShopUseCase(instance, addFavoriteShopUseCase());
      return instance;
    }

    /**
     * Provision methods like this pass an upstream value straight through to users of this
     * component, with the same non-null check that the injectors apply.
     */
    @Override
    public PrivacyConsentDataSource providePrivacyConsentDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.providePrivacyConsentDataSource());
    }

    /**
     * Exposes the same upstream call that UserDataSourceProvider and the injectors use, so all
     * three see whatever instance DataComponent returns.
     */
    @Override
    public UserDataSource provideUserDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource());
    }

    /**
     * Sets two members. The location source comes from provideLocationDataSource, the same
     * upstream method that checkoutViewModel() calls.
     */
    public final OverviewFragment injectOverviewFragment(OverviewFragment instance) {
      OverviewFragment_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      OverviewFragment_MembersInjector.injectLocationSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideLocationDataSource()));
      return instance;
    }

    /**
     * Gets a newly built view model from checkoutViewModel() on every injection. The location
     * source is fetched again for the activity itself, separately from the one already passed to
     * the view model.
     */
    public final CheckoutActivity injectCheckoutActivity(CheckoutActivity instance) {
      CheckoutActivity_MembersInjector.injectViewModel(instance, checkoutViewModel());
      CheckoutActivity_MembersInjector.injectLocationSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideLocationDataSource()));
      return instance;
    }

    /**
     * Sets five members, all from DataComponent; nothing for the splash presenter comes from the
     * network component.
     */
    public final SplashPresenter injectSplashPresenter(SplashPresenter instance) {
      SplashPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      SplashPresenter_MembersInjector.injectSsoDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()));
      SplashPresenter_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      SplashPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      SplashPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      return instance;
    }

    /**
     * Members declared on BaseDetailPresenter are set first, then those of the coupon presenter.
     * The network info source is the only member read from NetworkComponent.
     */
    public final CouponDetailPresenter injectCouponDetailPresenter(CouponDetailPresenter instance) {
      BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      CouponDetailPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      CouponDetailPresenter_MembersInjector.injectShoppingListDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource()));
      CouponDetailPresenter_MembersInjector.injectBenefitsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()));
      CouponDetailPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      CouponDetailPresenter_MembersInjector.injectNetworkInfoDataSource(instance, Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()));
      return instance;
    }

    /**
     * Sets the same two BaseDetailPresenter members as the coupon path. The gift presenter
     * receives four members of its own but, unlike the coupon presenter, no shopping list source.
     */
    public final GiftDetailPresenter injectGiftDetailPresenter(GiftDetailPresenter instance) {
      BaseDetailPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      BaseDetailPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      GiftDetailPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      GiftDetailPresenter_MembersInjector.injectBenefitsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()));
      GiftDetailPresenter_MembersInjector.injectNetworkInfoDataSource(instance, Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()));
      GiftDetailPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      return instance;
    }

    /**
     * Sets only the three BaseDetailFragment members; injectGiftDetailFragment sets exactly the
     * same three for the gift fragment.
     */
    public final CouponDetailFragment injectCouponDetailFragment(CouponDetailFragment instance) {
      BaseDetailFragment_MembersInjector.injectImageSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
      BaseDetailFragment_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      BaseDetailFragment_MembersInjector.injectPaymentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
      return instance;
    }

    public final GiftDetailFragment injectGiftDetailFragment(GiftDetailFragment instance) {
      BaseDetailFragment_MembersInjector.injectImageSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
      BaseDetailFragment_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      BaseDetailFragment_MembersInjector.injectPaymentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
      return instance;
    }

    /**
     * Sets six members from DataComponent, including the remote data source that the application
     * also receives.
     */
    public final PromotionCodeLandingPagePresenter injectPromotionCodeLandingPagePresenter(
        PromotionCodeLandingPagePresenter instance) {
      PromotionCodeLandingPagePresenter_MembersInjector.injectPromotionCodeDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePromotionCodeDataSource()));
      PromotionCodeLandingPagePresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      PromotionCodeLandingPagePresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      PromotionCodeLandingPagePresenter_MembersInjector.injectPrivacyConsentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePrivacyConsentDataSource()));
      PromotionCodeLandingPagePresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      PromotionCodeLandingPagePresenter_MembersInjector.injectRemoteDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideRemoteDataSource()));
      return instance;
    }

    /**
     * Covers presenters handed in for member injection. The same type also has a factory wired in
     * initialize(). In this path, each call builds a new AddFavoriteShopUseCase through
     * addFavoriteShopUseCase() instead of going through the shared factory provider.
     */
    public final NotCorrectShopActivePresenter injectNotCorrectShopActivePresenter(
        NotCorrectShopActivePresenter instance) {
      NotCorrectShopActivePresenter_MembersInjector.injectPromotionCodeDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePromotionCodeDataSource()));
      NotCorrectShopActivePresenter_MembersInjector.injectImageSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
      NotCorrectShopActivePresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      NotCorrectShopActivePresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      NotCorrectShopActivePresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      NotCorrectShopActivePresenter_MembersInjector.injectSsoDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()));
      NotCorrectShopActivePresenter_MembersInjector.injectFavoriteShopUseCase(instance, addFavoriteShopUseCase());
      return instance;
    }

    /**
     * Sets two members: analytics and the shop data source.
     */
    public final NewsDetailPresenter injectNewsDetailPresenter(NewsDetailPresenter instance) {
      NewsDetailPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      NewsDetailPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      return instance;
    }

    /**
     * The image source is the only member this fragment receives.
     */
    public final NewsDetailFragment injectNewsDetailFragment(NewsDetailFragment instance) {
      NewsDetailFragment_MembersInjector.injectImageSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
      return instance;
    }

    /**
     * Sets the Genuss preferences and analytics members, both from DataComponent.
     */
    public final WelcomeMigrationPresenter injectWelcomeMigrationPresenter(
        WelcomeMigrationPresenter instance) {
      WelcomeMigrationPresenter_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      WelcomeMigrationPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      return instance;
    }

    /**
     * The network info source is taken from NetworkComponent, and the other three members come
     * from DataComponent.
     */
    public final OnboardingPresenter injectOnboardingPresenter(OnboardingPresenter instance) {
      OnboardingPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      OnboardingPresenter_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      OnboardingPresenter_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      OnboardingPresenter_MembersInjector.injectNetworkInfoDataSource(instance, Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource()));
      return instance;
    }

    /**
     * Sets a single member, the privacy consent data source, which the application and the landing
     * page presenter also receive.
     */
    public final SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectPrivacyConsentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePrivacyConsentDataSource()));
      return instance;
    }

    /**
     * Members are set in three groups: CoreApplication, then BaseApplication, then
     * Raldetec2020Application. The database manager and analytics manager each go to two injectors,
     * with a separate provision call for each. A new ActivityLifeCycle is created every time this
     * method runs.
     */
    public final Raldetec2020Application injectRaldetec2020Application(Raldetec2020Application instance) {
      CoreApplication_MembersInjector.injectDbManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.getDatabaseManager()));
      BaseApplication_MembersInjector.injectActivityLifeCycle(instance, new ActivityLifeCycle());
      BaseApplication_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      BaseApplication_MembersInjector.injectSessionTracker(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSessionTracker()));
      BaseApplication_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      BaseApplication_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      BaseApplication_MembersInjector.injectDbManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.getDatabaseManager()));
      BaseApplication_MembersInjector.injectSessionInfoProvider(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSessionInfoProvider()));
      BaseApplication_MembersInjector.injectUserInfoProvider(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserInfoProvider()));
      BaseApplication_MembersInjector.injectRemoteDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideRemoteDataSource()));
      // forcedUpdateUseCase() and trackCreditCardUseCase() build new objects for each injection.
      // Every other member in this group is read straight from DataComponent.
      Raldetec2020Application_MembersInjector.injectForcedUpdateUseCase(instance, forcedUpdateUseCase());
      Raldetec2020Application_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      Raldetec2020Application_MembersInjector.injectPrivacyConsentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePrivacyConsentDataSource()));
      Raldetec2020Application_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      Raldetec2020Application_MembersInjector.injectTrackCreditCardUseCase(instance, trackCreditCardUseCase());
      Raldetec2020Application_MembersInjector.injectSsoDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()));
      Raldetec2020Application_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      Raldetec2020Application_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      return instance;
    }

    /**
     * Each Provider class below keeps only its upstream component and asks it again on every
     * get(), applying the same non-null check. None of them stores a result, so repeated get()
     * calls return whatever upstream returns at that moment.
     */
    public static final class UserDataSourceProvider implements Provider<UserDataSource> {
      public final DataComponent dataComponent;

      public UserDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public UserDataSource get() {
        // A null from provideUserDataSource throws here, when a factory asks for a value, not when
        // the provider was created in initialize().
        return Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource());
      }
    }

    /**
     * Supplies analytics to all seven factories wired in initialize(), always by re-asking
     * DataComponent.
     */
    public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      public final DataComponent dataComponent;

      public AnalyticsManagerProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager());
      }
    }

    /**
     * The only Provider class that wraps NetworkComponent; initialize() passes it the network
     * component parameter rather than the field.
     */
    public static final class NetworkInfoDataSourceProvider implements Provider<NetworkInfoDataSource> {
      public final NetworkComponent networkComponent;

      public NetworkInfoDataSourceProvider(NetworkComponent networkComponent) {
        this.networkComponent = networkComponent;
      }

      @Override
      public NetworkInfoDataSource get() {
        return Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource());
      }
    }

    /**
     * Used only by the Raldetec2020Presenter factory.
     */
    public static final class BenefitsDataSourceProvider implements Provider<BenefitsDataSource> {
      public final DataComponent dataComponent;

      public BenefitsDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public BenefitsDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource());
      }
    }

    /**
     * Passed to the Raldetec2020Presenter factory only.
     */
    public static final class FavoriteShopManagerProvider implements Provider<FavoriteShopManager> {
      public final DataComponent dataComponent;

      public FavoriteShopManagerProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public FavoriteShopManager get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideFavoriteShopManager());
      }
    }

    /**
     * Used only by the Raldetec2020Presenter factory.
     */
    public static final class PaymentDataSourceProvider implements Provider<PaymentDataSource> {
      public final DataComponent dataComponent;

      public PaymentDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public PaymentDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource());
      }
    }

    /**
     * Shared by the overview factory and the AddFavoriteShopUseCase factory.
     */
    public static final class ShopDataSourceProvider implements Provider<ShopDataSource> {
      public final DataComponent dataComponent;

      public ShopDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public ShopDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource());
      }
    }

    /**
     * Used only by the Raldetec2020Presenter factory.
     */
    public static final class GlobalPreferencesDataSourceProvider implements Provider<GlobalPreferencesDataSource> {
      public final DataComponent dataComponent;

      public GlobalPreferencesDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public GlobalPreferencesDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource());
      }
    }

    /**
     * Delegates to a use case that DataComponent supplies ready-made, instead of one constructed
     * in this class.
     */
    public static final class CheckTransactionUseCaseProvider implements Provider<CheckTransactionUseCase> {
      public final DataComponent dataComponent;

      public CheckTransactionUseCaseProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public CheckTransactionUseCase get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideCheckTransactionUseCase());
      }
    }

    /**
     * Also supplied directly by the DataComponent and used only by the Raldetec2020Presenter factory.
     */
    public static final class CheckPrivacyUseCaseProvider implements Provider<CheckPrivacyUseCase> {
      public final DataComponent dataComponent;

      public CheckPrivacyUseCaseProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public CheckPrivacyUseCase get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideCheckPrivacyUseCase());
      }
    }

    /**
     * Used only by the Raldetec2020Presenter factory.
     */
    public static final class ShoppingListDataSourceProvider implements Provider<ShoppingListDataSource> {
      public final DataComponent dataComponent;

      public ShoppingListDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public ShoppingListDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource());
      }
    }

    /**
     * Shared by the overview factory and the AddFavoriteShopUseCase factory.
     */
    public static final class SettingsDataSourceProvider implements Provider<SettingsDataSource> {
      public final DataComponent dataComponent;

      public SettingsDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public SettingsDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource());
      }
    }

    /**
     * Passed to five create calls in initialize(); every factory except the pending registration
     * factory takes it.
     */
    public static final class SsoDataSourceProvider implements Provider<SsoDataSource> {
      public final DataComponent dataComponent;

      public SsoDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public SsoDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource());
      }
    }

    /**
     * Shared by the authentication, AddFavoriteShopUseCase, login and not-correct-shop factories.
     */
    public static final class ErrorDataSourceProvider implements Provider<ErrorDataSource> {
      public final DataComponent dataComponent;

      public ErrorDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public ErrorDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource());
      }
    }

    /**
     * Passed to the two authentication factories only.
     */
    public static final class GenussPreferencesDataSourceProvider implements Provider<GenussPreferencesDataSource> {
      public final DataComponent dataComponent;

      public GenussPreferencesDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public GenussPreferencesDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource());
      }
    }

    /**
     * Used only by the login presenter factory.
     */
    public static final class RatingDataSourceProvider implements Provider<RatingDataSource> {
      public final DataComponent dataComponent;

      public RatingDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public RatingDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideRatingDataSource());
      }
    }

    /**
     * Reads DataComponent.getContext() rather than a provide method; the same call feeds
     * addFavoriteShopUseCase() directly.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final DataComponent dataComponent;

      public ContextProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
      }
    }

    /**
     * Used only by the not-correct-shop presenter factory.
     */
    public static final class PromotionCodeDataSourceProvider implements Provider<PromotionCodeDataSource> {
      public final DataComponent dataComponent;

      public PromotionCodeDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public PromotionCodeDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.providePromotionCodeDataSource());
      }
    }

    /**
     * Used only by the not-correct-shop presenter factory.
     */
    public static final class ImageSourceProvider implements Provider<ImageSource> {
      public final DataComponent dataComponent;

      public ImageSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public ImageSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource());
      }
    }
  }
}
