/*
 * Builds the dependency graph for the main Compose screen on top of an outer DcComponent. The
 * Builder takes that component, and build() creates a Raldetec2020DcComponentImpl. Its initialize
 * method wires one small Provider per dependency, and each of these calls DcComponent again on
 * every get(). Those providers feed factories for the overview presenter, the feedback thank-you
 * view model and two helper objects, and inject fills MainComposeActivity's fields. Every value
 * read from DcComponent passes a null check, so a null there fails at the point of use, not at
 * build time.
 */
package raldetec.digital.app.raldetec2020.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase_Factory;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.deutschlandcard.data.DcUserDataSource;
import de.raldetec.deutschlandcard.di.DcComponent;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity;
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity_MembersInjector;
import raldetec.digital.app.raldetec2020.ui.overview.OverviewPresenter;
import raldetec.digital.app.raldetec2020.ui.overview.OverviewPresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.overview.OverviewPresenter_Factory_Impl;
import raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter.NewsletterTeaserPresenter_Factory;
import raldetec.digital.app.raldetec2020.ui.settings.SettingsScreenViewModel;
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouModelFactory;
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouModelFactory_Impl;
import raldetec.digital.app.feedback.ui.thankyou.FeedbackThankYouViewModel_Factory;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerRaldetec2020DcComponent {
  // Private, so builder() is the only way to obtain a graph; the outer class itself holds no
  // state.
  private DaggerRaldetec2020DcComponent() {
  }

  // Each call returns a fresh Builder with no component set.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required dependency; calling build() twice yields two independent graphs
  // that share the same DcComponent.
  public static final class Builder {
    public DcComponent component;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException; calling this
     * again replaces the earlier component.
     */
    public Builder dcComponent(DcComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException if dcComponent(...) was never called,
     * so a half-configured graph is never constructed.
     */
    public Raldetec2020DcComponent build() {
      Preconditions.checkBuilderRequirement(component, DcComponent.class);
      return new Raldetec2020DcComponentImpl(component);
    }
  }

  // Holds the providers and factories of one graph; all of them are created once in initialize and
  // then reused by every inject and getter call on this instance.
  public static final class Raldetec2020DcComponentImpl implements Raldetec2020DcComponent {
    /**
     * The outer component that every dependency comes from; the getters and
     * createSettingsScreenViewModel read it directly, bypassing the provider fields.
     */
    public final DcComponent dcComponent;

    public final Raldetec2020DcComponentImpl self = this;

    public Provider<UserDataSource> userDataSourceProvider;

    public Provider<BenefitsDataSource> benefitsDataSourceProvider;

    public Provider<ImageSource> imageSourceProvider;

    public Provider<OfferDataSource> offerDataSourceProvider;

    public Provider<SettingsDataSource> settingsDataSourceProvider;

    public Provider<DcUserDataSource> dcUserDataSourceProvider;

    public Provider<ShopDataSource> shopDataSourceProvider;

    public Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

    public Provider<AnalyticsManager> analyticsManagerProvider;

    public Provider<RatingDataSource> ratingDataSourceProvider;

    public Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

    public Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

    public Provider<HintsMapper> hintsMapperProvider;

    public Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

    public Provider<ShopOpeningFormatter> shopOpeningFormatterProvider;

    public Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

    public Provider<Context> contextProvider;

    public Provider<SsoDataSource> ssoDataSourceProvider;

    /**
     * Factory for the coupon and gift certificate tracking use case, built from the benefits,
     * analytics and user providers; it is used only as an argument to the overview presenter
     * factory.
     */
    public Provider trackCouponsUseCaseFactory;

    /**
     * Built from the user and global preferences providers; like the tracking factory, it is
     * consumed only by the overview presenter factory.
     */
    public Provider newsletterTeaserPresenterFactory;

    public Provider<PaybackDataSource> paybackDataSourceProvider;

    public Provider<RemoteDataSource> remoteDataSourceProvider;

    public Provider<OverviewPresenter.Factory> overviewPresenterFactoryProvider;

    public Provider<FeedbackThankYouModelFactory> feedbackThankYouModelFactoryProvider;

    /**
     * Takes all 22 providers and factories; overviewPresenterFactoryProvider wraps it to hand out
     * OverviewPresenter.Factory objects.
     */
    public OverviewPresenter_Factory overviewPresenterFactory;

    /**
     * Takes the privacy consent, analytics and rating providers;
     * feedbackThankYouModelFactoryProvider wraps it for MainComposeActivity.
     */
    public FeedbackThankYouViewModel_Factory feedbackThankYouViewModelFactoryInstance;

    /**
     * Stores the outer component before initialize runs, because the getters need it later;
     * initialize itself works only from the parameter.
     */
    public Raldetec2020DcComponentImpl(DcComponent dcComponentParam) {
      this.dcComponent = dcComponentParam;
      initialize(dcComponentParam);

    }

    /**
     * Assignment order matters because each factory reads the provider fields at the moment it is
     * created. Moving the trackCouponsUseCaseFactory assignment above benefitsDataSourceProvider,
     * for example, would pass a null provider into that factory.
     */
    @SuppressWarnings("unchecked")
    public final void initialize(final DcComponent dcComponentParam) {
      // None of these providers caches anything: each get() calls DcComponent again, so whether
      // callers share one instance is decided by DcComponent.
      this.userDataSourceProvider = new UserDataSourceProvider(dcComponentParam);
      this.benefitsDataSourceProvider = new BenefitsDataSourceProvider(dcComponentParam);
      this.imageSourceProvider = new ImageSourceProvider(dcComponentParam);
      this.offerDataSourceProvider = new OfferDataSourceProvider(dcComponentParam);
      this.settingsDataSourceProvider = new SettingsDataSourceProvider(dcComponentParam);
      this.dcUserDataSourceProvider = new DcUserDataSourceProvider(dcComponentParam);
      this.shopDataSourceProvider = new ShopDataSourceProvider(dcComponentParam);
      this.genussPreferencesDataSourceProvider = new GenussPreferencesDataSourceProvider(dcComponentParam);
      this.analyticsManagerProvider = new AnalyticsManagerProvider(dcComponentParam);
      this.ratingDataSourceProvider = new RatingDataSourceProvider(dcComponentParam);
      this.globalPreferencesDataSourceProvider = new GlobalPreferencesDataSourceProvider(dcComponentParam);
      this.shoppingListDataSourceProvider = new ShoppingListDataSourceProvider(dcComponentParam);
      this.hintsMapperProvider = new HintsMapperProvider(dcComponentParam);
      this.privacyConsentDataSourceProvider = new PrivacyConsentDataSourceProvider(dcComponentParam);
      this.shopOpeningFormatterProvider = new ShopOpeningFormatterProvider(dcComponentParam);
      this.networkInfoDataSourceProvider = new NetworkInfoDataSourceProvider(dcComponentParam);
      this.contextProvider = new ContextProvider(dcComponentParam);
      this.ssoDataSourceProvider = new SsoDataSourceProvider(dcComponentParam);
      // Requires the benefits, analytics and user providers to be assigned already.
      this.trackCouponsUseCaseFactory = TrackCouponsAndGiftCertificateVisitedUseCase_Factory.create(benefitsDataSourceProvider, analyticsManagerProvider, userDataSourceProvider);
      this.newsletterTeaserPresenterFactory = NewsletterTeaserPresenter_Factory.create(userDataSourceProvider, globalPreferencesDataSourceProvider);
      // Payback and remote are assigned after the two helper factories, which don't use them, but
      // before the overview presenter factory, which does.
      this.paybackDataSourceProvider = new PaybackDataSourceProvider(dcComponentParam);
      this.remoteDataSourceProvider = new RemoteDataSourceProvider(dcComponentParam);
      // The argument order must match OverviewPresenter_Factory.create: first the 18
      // DcComponent-backed providers, then the tracking and newsletter factories, then payback and
      // remote.
      this.overviewPresenterFactory = OverviewPresenter_Factory.create(userDataSourceProvider, benefitsDataSourceProvider, imageSourceProvider, offerDataSourceProvider, settingsDataSourceProvider, dcUserDataSourceProvider, shopDataSourceProvider, genussPreferencesDataSourceProvider, analyticsManagerProvider, ratingDataSourceProvider, globalPreferencesDataSourceProvider, shoppingListDataSourceProvider, hintsMapperProvider, privacyConsentDataSourceProvider, shopOpeningFormatterProvider, networkInfoDataSourceProvider, contextProvider, ssoDataSourceProvider, trackCouponsUseCaseFactory, newsletterTeaserPresenterFactory, paybackDataSourceProvider, remoteDataSourceProvider);
      // Adapts the presenter factory into the Provider that getOverviewPresenter reads.
      this.overviewPresenterFactoryProvider = OverviewPresenter_Factory_Impl.createFactoryProvider(overviewPresenterFactory);
      // Reuses the privacy consent, analytics and rating providers created above instead of making
      // new ones.
      this.feedbackThankYouViewModelFactoryInstance = FeedbackThankYouViewModel_Factory.create(privacyConsentDataSourceProvider, analyticsManagerProvider, ratingDataSourceProvider);
      this.feedbackThankYouModelFactoryProvider = FeedbackThankYouModelFactory_Impl.createFactoryProvider(feedbackThankYouViewModelFactoryInstance);
    }

    /**
     * Delegates to injectMainComposeActivity and discards its return value.
     */
    @Override
    public void inject(MainComposeActivity activity) {
      injectMainComposeActivity(activity);}

    /**
     * Sets the settings view model first and the feedback factory second. The view model is built
     * anew on every call, so two injected activities get separate view models.
     */
    public final MainComposeActivity injectMainComposeActivity(MainComposeActivity instance) {
      MainComposeActivity_MembersInjector.injectSettingsScreenViewModel(instance, createSettingsScreenViewModel());
      MainComposeActivity_MembersInjector.injectFeedbackThankYouViewModelFactory(instance, feedbackThankYouModelFactoryProvider.get());
      return instance;
    }

    /**
     * Passes DcComponent's user data source through; the only change is the null check, which
     * throws NullPointerException if DcComponent returns null.
     */
    @Override
    public UserDataSource provideUserDataSource() {
      return Preconditions.checkNotNullFromComponent(dcComponent.provideUserDataSource());
    }

    /**
     * Reads the provider on every call instead of keeping a factory in a field.
     */
    @Override
    public OverviewPresenter.Factory getOverviewPresenter() {
      return overviewPresenterFactoryProvider.get();
    }

    /**
     * Same pass-through as provideUserDataSource, with the same null check.
     */
    @Override
    public PrivacyConsentDataSource providePrivacyConsentDataSource() {
      return Preconditions.checkNotNullFromComponent(dcComponent.providePrivacyConsentDataSource());
    }

    /**
     * Takes analytics, global preferences, user data and context, in that order, straight from
     * DcComponent rather than from the provider fields, so it works without the providers built in
     * initialize.
     */
    public final SettingsScreenViewModel createSettingsScreenViewModel() {
      return new SettingsScreenViewModel(Preconditions.checkNotNullFromComponent(dcComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dcComponent.provideGlobalPreferencesDataSource()), Preconditions.checkNotNullFromComponent(dcComponent.provideUserDataSource()), Preconditions.checkNotNullFromComponent(dcComponent.provideContext()));
    }

    /**
     * Every nested provider has this shape: it keeps the DcComponent and, on each get(), calls one
     * provide method on it and null-checks the result.
     */
    public static final class UserDataSourceProvider implements Provider<UserDataSource> {
      public final DcComponent dcComponent;

      public UserDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public UserDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideUserDataSource());
      }
    }

    public static final class BenefitsDataSourceProvider implements Provider<BenefitsDataSource> {
      public final DcComponent dcComponent;

      public BenefitsDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public BenefitsDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideBenefitsDataSource());
      }
    }

    public static final class ImageSourceProvider implements Provider<ImageSource> {
      public final DcComponent dcComponent;

      public ImageSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public ImageSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideImageSource());
      }
    }

    public static final class OfferDataSourceProvider implements Provider<OfferDataSource> {
      public final DcComponent dcComponent;

      public OfferDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public OfferDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideOfferDataSource());
      }
    }

    public static final class SettingsDataSourceProvider implements Provider<SettingsDataSource> {
      public final DcComponent dcComponent;

      public SettingsDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public SettingsDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideSettingsDataSource());
      }
    }

    public static final class DcUserDataSourceProvider implements Provider<DcUserDataSource> {
      public final DcComponent dcComponent;

      public DcUserDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public DcUserDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideDcUserDataSource());
      }
    }

    public static final class ShopDataSourceProvider implements Provider<ShopDataSource> {
      public final DcComponent dcComponent;

      public ShopDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public ShopDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideShopDataSource());
      }
    }

    /**
     * Backed by DcComponent.providePreferencesDataSource, whose name does not match this type's
     * name.
     */
    public static final class GenussPreferencesDataSourceProvider implements Provider<GenussPreferencesDataSource> {
      public final DcComponent dcComponent;

      public GenussPreferencesDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public GenussPreferencesDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.providePreferencesDataSource());
      }
    }

    public static final class AnalyticsManagerProvider implements Provider<AnalyticsManager> {
      public final DcComponent dcComponent;

      public AnalyticsManagerProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public AnalyticsManager get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideAnalyticsManager());
      }
    }

    public static final class RatingDataSourceProvider implements Provider<RatingDataSource> {
      public final DcComponent dcComponent;

      public RatingDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public RatingDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideRatingDataSource());
      }
    }

    public static final class GlobalPreferencesDataSourceProvider implements Provider<GlobalPreferencesDataSource> {
      public final DcComponent dcComponent;

      public GlobalPreferencesDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public GlobalPreferencesDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideGlobalPreferencesDataSource());
      }
    }

    public static final class ShoppingListDataSourceProvider implements Provider<ShoppingListDataSource> {
      public final DcComponent dcComponent;

      public ShoppingListDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public ShoppingListDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideShoppingListDataSource());
      }
    }

    /**
     * Backed by DcComponent.provideDialogAndTutorialMapper, whose name does not match this type's
     * name.
     */
    public static final class HintsMapperProvider implements Provider<HintsMapper> {
      public final DcComponent dcComponent;

      public HintsMapperProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public HintsMapper get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideDialogAndTutorialMapper());
      }
    }

    public static final class PrivacyConsentDataSourceProvider implements Provider<PrivacyConsentDataSource> {
      public final DcComponent dcComponent;

      public PrivacyConsentDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public PrivacyConsentDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.providePrivacyConsentDataSource());
      }
    }

    public static final class ShopOpeningFormatterProvider implements Provider<ShopOpeningFormatter> {
      public final DcComponent dcComponent;

      public ShopOpeningFormatterProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public ShopOpeningFormatter get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideShopOpeningFormatter());
      }
    }

    public static final class NetworkInfoDataSourceProvider implements Provider<NetworkInfoDataSource> {
      public final DcComponent dcComponent;

      public NetworkInfoDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public NetworkInfoDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideNetworkInfoDataSource());
      }
    }

    /**
     * Supplies the Context passed to the overview presenter factory; createSettingsScreenViewModel
     * gets its Context from DcComponent directly instead.
     */
    public static final class ContextProvider implements Provider<Context> {
      public final DcComponent dcComponent;

      public ContextProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideContext());
      }
    }

    public static final class SsoDataSourceProvider implements Provider<SsoDataSource> {
      public final DcComponent dcComponent;

      public SsoDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public SsoDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideSsoDataSource());
      }
    }

    public static final class PaybackDataSourceProvider implements Provider<PaybackDataSource> {
      public final DcComponent dcComponent;

      public PaybackDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public PaybackDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.providePaybackDataSource());
      }
    }

    public static final class RemoteDataSourceProvider implements Provider<RemoteDataSource> {
      public final DcComponent dcComponent;

      public RemoteDataSourceProvider(DcComponent dcComponent) {
        this.dcComponent = dcComponent;
      }

      @Override
      public RemoteDataSource get() {
        return Preconditions.checkNotNullFromComponent(dcComponent.provideRemoteDataSource());
      }
    }
  }
}
