/*
 * Builds the dependency graph for the Dc feature on top of two parent components. Builder collects
 * a required DataComponent and NetworkComponent and an optional DcModule, then build() hands them
 * to DcComponentImpl. Its constructor wires a short chain of memoized providers once: context to
 * SharedPreferences, then SharedPreferences plus UserDataSource plus Sdk to a single
 * DcUserDataSource. Almost every other exposed binding is fetched from the DataComponent again on
 * each call, and one comes from the NetworkComponent. The view-model methods build a new object
 * per call, and the inject methods push the same objects into activities, fragments, a view holder
 * and a presenter helper.
 */
package de.raldetec.deutschlandcard.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.data.network.NetworkComponent;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.deutschlandcard.data.DcUserDataSource;
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountActivity;
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardAccountViewModel;
import de.raldetec.deutschlandcard.ui.account.link.LinkDeutschlandCardViewModel;
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsFragment;
import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsFragment_MembersInjector;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragment;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragment_MembersInjector;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter;
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewPresenter_BaseInject_MembersInjector;
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.DcCouponsOverviewHeaderViewHolder;
import de.raldetec.deutschlandcard.ui.coupon.overview.adapter.DcCouponsOverviewHeaderViewHolder_MembersInjector;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.data.OfferDataSource;
import de.raldetec.usecase.IntentUseCase;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

@DaggerGenerated
public final class DaggerDcComponent {
  private DaggerDcComponent() {
  }

  /**
   * Entry point for creating the component; each call starts an empty Builder, so separate
   * builders yield separate graphs with their own memoized DcUserDataSource.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects construction inputs. DcModule may be left unset because build() creates one, but the
   * two parent components have no fallback.
   */
  public static final class Builder {
    private DcModule dcModule;

    private DataComponent dataComponent;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    /**
     * Rejects null right away with a NullPointerException, so null can never be passed here to
     * mean "use the default module"; leave the setter uncalled instead.
     */
    public Builder dcModule(DcModule dcModule) {
      this.dcModule = Preconditions.checkNotNull(dcModule);
      return this;
    }

    public Builder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    /**
     * A missing DcModule is replaced by a fresh one. The data component is checked before the
     * network component, so if both are missing the IllegalStateException names DataComponent.
     */
    public DcComponent build() {
      if(dcModule == null) {
        this.dcModule = new DcModule();
      }
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DcComponentImpl(dcModule, dataComponent, networkComponent);
    }
  }

  /**
   * Satisfies DcComponent by delegating to the parent components. Only the SharedPreferences and
   * DcUserDataSource bindings are cached, and each is held once per instance of this class.
   */
  public static final class DcComponentImpl implements DcComponent {
    private final DcComponentImpl dcComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the DcModule factory runs at most once and later get() calls
     * return that same SharedPreferences.
     */
    private Provider<SharedPreferences> provideSharedPreferencesProvider;

    /**
     * Not cached: every get() asks the DataComponent for its context again.
     */
    private Provider<Context> getContextProvider;

    private Provider<UserDataSource> provideUserDataSourceProvider;

    private Provider<Sdk> getSdkProvider;

    /**
     * Also wrapped in DoubleCheck, so the view models, presenter helper and
     * provideDcUserDataSource() all receive one shared DcUserDataSource per component instance.
     */
    private Provider<DcUserDataSource> provideDcUserDataSourceProvider;

    /**
     * Kept for the forwarding methods below, which query it on every call instead of caching its
     * results.
     */
    private final DataComponent dataComponent;

    private final NetworkComponent networkComponent;

    /**
     * The fields are set before initialize() runs. initialize() itself reads only its parameters,
     * so the providers do not depend on this order.
     */
    private DcComponentImpl(DcModule dcModule, DataComponent dataComponentParam,
        NetworkComponent networkComponentParam) {
      this.dataComponent = dataComponentParam;
      this.networkComponent = networkComponentParam;
      initialize(dcModule, dataComponentParam, networkComponentParam);
    }

    private void initialize(final DcModule dcModule, final DataComponent dataComponentParam,
        final NetworkComponent networkComponentParam) {
      this.getContextProvider = new GetContextProvider(dataComponentParam);
      // DcModule builds SharedPreferences from the context provider; DoubleCheck defers this until
      // first use and then keeps the result.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(DcModule_ProvideSharedPreferencesFactory.create(dcModule, getContextProvider));
      this.provideUserDataSourceProvider = new ProvideUserDataSourceProvider(dataComponentParam);
      this.getSdkProvider = new GetSdkProvider(dataComponentParam);
      // Needs the three providers assigned above. Nothing is created here; the first get() builds
      // the DcUserDataSource and with it the SharedPreferences.
      this.provideDcUserDataSourceProvider = DoubleCheck.provider(DcModule_ProvideDcUserDataSourceFactory.create(dcModule, provideSharedPreferencesProvider, provideUserDataSourceProvider, getSdkProvider));
    }

    /**
     * Like most methods below, this forwards to the DataComponent on each call.
     * checkNotNullFromComponent throws a NullPointerException if the parent returns null, so
     * callers never see null.
     */
    @Override
    public AnalyticsManager provideAnalyticsManager() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager());
    }

    @Override
    public BenefitsDataSource provideBenefitsDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource());
    }

    @Override
    public CalendarHelperDataSource provideCalendarHelper() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideCalendarHelper());
    }

    /**
     * Exposed as provideContext, but reads the parent's getContext().
     */
    @Override
    public Context provideContext() {
      return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
    }

    /**
     * Unlike the forwarding methods, this returns the instance cached in this component, the same
     * object on every call.
     */
    @Override
    public DcUserDataSource provideDcUserDataSource() {
      return provideDcUserDataSourceProvider.get();
    }

    @Override
    public HintsMapper provideDialogAndTutorialMapper() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideDialogAndTutorialMapper());
    }

    @Override
    public ErrorDataSource provideErrorDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource());
    }

    @Override
    public FavoriteShopManager provideFavoriteShopManager() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideFavoriteShopManager());
    }

    @Override
    public GlobalPreferencesDataSource provideGlobalPreferencesDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource());
    }

    @Override
    public ImageSource provideImageSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource());
    }

    @Override
    public IntentUseCase provideIntentUseCase() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideIntentUseCase());
    }

    /**
     * The only binding taken from the NetworkComponent; everything else forwarded comes from the
     * DataComponent.
     */
    @Override
    public NetworkInfoDataSource provideNetworkInfoDataSource() {
      return Preconditions.checkNotNullFromComponent(networkComponent.provideNetworkInfoDataSource());
    }

    @Override
    public OfferDataSource provideOfferDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideOfferDataSource());
    }

    @Override
    public PaybackDataSource providePaybackDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.providePaybackDataSource());
    }

    @Override
    public PaymentDataSource providePaymentDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource());
    }

    /**
     * Despite its name, this returns the parent's GenussPreferencesDataSource binding.
     */
    @Override
    public GenussPreferencesDataSource providePreferencesDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource());
    }

    @Override
    public PrivacyConsentDataSource providePrivacyConsentDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.providePrivacyConsentDataSource());
    }

    @Override
    public RatingDataSource provideRatingDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideRatingDataSource());
    }

    @Override
    public RemoteDataSource provideRemoteDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideRemoteDataSource());
    }

    /**
     * Reads the same getSdk() binding that GetSdkProvider feeds into the DcUserDataSource factory.
     */
    @Override
    public Sdk provideSdk() {
      return Preconditions.checkNotNullFromComponent(dataComponent.getSdk());
    }

    @Override
    public SettingsDataSource provideSettingsDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource());
    }

    @Override
    public ShopDataSource provideShopDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource());
    }

    @Override
    public ShopOpeningFormatter provideShopOpeningFormatter() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideShopOpeningFormatter());
    }

    @Override
    public ShoppingListDataSource provideShoppingListDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource());
    }

    @Override
    public SsoDataSource provideSsoDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource());
    }

    @Override
    public UserDataSource provideUserDataSource() {
      return Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource());
    }

    /**
     * Builds a new view model on each call. The user data source, analytics and global preferences
     * are fetched from the DataComponent, while the DcUserDataSource is the shared cached one, so
     * two view models see the same DcUserDataSource state.
     */
    @Override
    public DeutschlandCardAccountViewModel accountViewModel() {
      return new DeutschlandCardAccountViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), provideDcUserDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
    }

    /**
     * Also a new instance per call, sharing the cached DcUserDataSource. It takes an
     * ErrorDataSource where the account view model takes global preferences.
     */
    @Override
    public LinkDeutschlandCardViewModel linkingViewModel() {
      return new LinkDeutschlandCardViewModel(Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()), provideDcUserDataSourceProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
    }

    /**
     * Each public inject overload hands off to a private helper that sets members through the
     * matching MembersInjector.
     */
    @Override
    public void inject(DeutschlandCardAccountActivity deutschlandCardAccountActivity) {
      injectDeutschlandCardAccountActivity(deutschlandCardAccountActivity);
    }

    @Override
    public void inject(DcCouponDetailsFragment dcCouponDetailsFragment) {
      injectDcCouponDetailsFragment(dcCouponDetailsFragment);
    }

    @Override
    public void inject(DcCouponsOverviewHeaderViewHolder dcCouponsOverviewHeaderViewHolder) {
      injectDcCouponsOverviewHeaderViewHolder(dcCouponsOverviewHeaderViewHolder);
    }

    @Override
    public void inject(DcCouponOverviewFragment dcCouponOverviewFragment) {
      injectDcCouponOverviewFragment(dcCouponOverviewFragment);
    }

    @Override
    public void inject(DcCouponOverviewPresenter.BaseInject baseInject) {
      injectBaseInject(baseInject);
    }

    /**
     * Sets five members on the presenter helper. Four come straight from the DataComponent and the
     * DcUserDataSource from this component's cache. A null from the parent stops injection
     * partway, leaving the earlier members already set.
     */
    @CanIgnoreReturnValue
    private DcCouponOverviewPresenter.BaseInject injectBaseInject(DcCouponOverviewPresenter.BaseInject instance) {
      DcCouponOverviewPresenter_BaseInject_MembersInjector.injectFavoriteShopManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideFavoriteShopManager()));
      DcCouponOverviewPresenter_BaseInject_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      DcCouponOverviewPresenter_BaseInject_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      DcCouponOverviewPresenter_BaseInject_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      DcCouponOverviewPresenter_BaseInject_MembersInjector.injectDcUserDataSource(instance, provideDcUserDataSourceProvider.get());
      return instance;
    }

    /**
     * The fragment's image source comes from the DataComponent's ImageSource binding.
     */
    @CanIgnoreReturnValue
    private DcCouponDetailsFragment injectDcCouponDetailsFragment(DcCouponDetailsFragment instance) {
      DcCouponDetailsFragment_MembersInjector.injectImageDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideImageSource()));
      return instance;
    }

    @CanIgnoreReturnValue
    private DcCouponsOverviewHeaderViewHolder injectDcCouponsOverviewHeaderViewHolder(
        DcCouponsOverviewHeaderViewHolder instance) {
      DcCouponsOverviewHeaderViewHolder_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      return instance;
    }

    /**
     * Uses the DataComponent's message use case, which this component does not expose through any
     * provide method.
     */
    @CanIgnoreReturnValue
    private DcCouponOverviewFragment injectDcCouponOverviewFragment(DcCouponOverviewFragment instance) {
      DcCouponOverviewFragment_MembersInjector.injectMessageUseCase(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideMessageUseCase()));
      return instance;
    }

    /**
     * Fills only members declared by the base activity, all taken from the DataComponent; no
     * Dc-specific binding is injected into this activity.
     */
    @CanIgnoreReturnValue
    private DeutschlandCardAccountActivity injectDeutschlandCardAccountActivity(
        DeutschlandCardAccountActivity instance) {
      BaseActivity_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      BaseActivity_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      BaseActivity_MembersInjector.injectShopDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShopDataSource()));
      BaseActivity_MembersInjector.injectPaymentDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()));
      BaseActivity_MembersInjector.injectSettingsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideSettingsDataSource()));
      BaseActivity_MembersInjector.injectGenussPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGenussPreferencesDataSource()));
      BaseActivity_MembersInjector.injectErrorDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideErrorDataSource()));
      BaseActivity_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(dataComponent.getSdk()));
      BaseActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      return instance;
    }

    /**
     * Adapts the DataComponent's getContext() to the Provider interface so DcModule's factory can
     * take it. It holds no cache; caching happens in the DoubleCheck that wraps the factory.
     */
    public static final class GetContextProvider implements Provider<Context> {
      private final DataComponent dataComponent;

      public GetContextProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.getContext());
      }
    }

    /**
     * Provider view of the parent's UserDataSource, read again on every get(); used only as an
     * input to the DcUserDataSource factory.
     */
    public static final class ProvideUserDataSourceProvider implements Provider<UserDataSource> {
      private final DataComponent dataComponent;

      public ProvideUserDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public UserDataSource get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource());
      }
    }

    /**
     * Provider view of the parent's Sdk, feeding the DcUserDataSource factory; a null Sdk surfaces
     * there as a NullPointerException on first use.
     */
    public static final class GetSdkProvider implements Provider<Sdk> {
      private final DataComponent dataComponent;

      public GetSdkProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public Sdk get() {
        return Preconditions.checkNotNullFromComponent(dataComponent.getSdk());
      }
    }
  }
}
