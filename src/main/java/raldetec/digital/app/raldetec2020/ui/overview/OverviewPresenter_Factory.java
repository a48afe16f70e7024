/*
 * Builds OverviewPresenter by assisted injection: five values come from the caller at creation
 * time and the other twenty-two come from providers stored when this factory is made. create and
 * the constructor only store providers; get resolves each provider once and passes everything to
 * newInstance, which calls the presenter constructor. The class does not implement a provider
 * interface itself; OverviewPresenter_Factory_Impl wraps it to serve OverviewPresenter.Factory.
 * Parameter order is fixed in several places, the constructor, create and the get-to-newInstance
 * call, and all must match the presenter constructor.
 */
package raldetec.digital.app.raldetec2020.ui.overview;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.payback.datasource.PaybackDataSource;
import de.raldetec.app.data.rating.RatingDataSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.network.NetworkInfoDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.deutschlandcard.data.DcUserDataSource;
import de.raldetec.deutschlandcard.ui.DcCouponActivationContract;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.domain.shop.ShopOpeningFormatter;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;
import raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter.NewsletterTeaserPresenter;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;
import raldetec.digital.usermanagement.ui.login.sso.SsoLogin;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * The empty ScopeMetadata and QualifierMetadata annotations carry no scope or qualifier names.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OverviewPresenter_Factory {
  // The provider fields are written only by the constructor and read only in get, so a factory
  // always uses the providers it was built with; none is checked for null here, so a null provider
  // fails only when get runs.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<OfferDataSource> offerDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<DcUserDataSource> dcUserDataSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<RatingDataSource> ratingDataSourceProvider;

  // The fragment receives this same type through its own members injector; whether both end up
  // with one instance depends on how the binding is scoped, not on this factory.
  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<HintsMapper> hintsMapperProvider;

  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public final Provider<ShopOpeningFormatter> shopOpeningFormatterProvider;

  public final Provider<NetworkInfoDataSource> networkInfoDataSourceProvider;

  // The Context is provided rather than passed by the caller, so every presenter from one factory
  // gets whatever this provider returns.
  public final Provider<Context> contextProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider;

  // The newsletter teaser presenter is supplied by a provider, so the overview presenter receives
  // it already built instead of constructing it.
  public final Provider<NewsletterTeaserPresenter> newsletterTeaserPresenterProvider;

  public final Provider<PaybackDataSource> paybackDataSourceProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  // Each of the 22 providers has a distinct type argument, so passing them out of order fails to
  // compile rather than crossing dependencies.
  public OverviewPresenter_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<HintsMapper> hintsMapperProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<Context> contextProvider, Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider,
      Provider<NewsletterTeaserPresenter> newsletterTeaserPresenterProvider,
      Provider<PaybackDataSource> paybackDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    // Only stores references; no provider is called until get, so no dependency is created when
    // the factory is built.
    this.userDataSourceProvider = userDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.dcUserDataSourceProvider = dcUserDataSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ratingDataSourceProvider = ratingDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.hintsMapperProvider = hintsMapperProvider;
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
    this.shopOpeningFormatterProvider = shopOpeningFormatterProvider;
    this.networkInfoDataSourceProvider = networkInfoDataSourceProvider;
    this.contextProvider = contextProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.trackCouponsAndGiftCertificateVisitedUseCaseProvider = trackCouponsAndGiftCertificateVisitedUseCaseProvider;
    this.newsletterTeaserPresenterProvider = newsletterTeaserPresenterProvider;
    this.paybackDataSourceProvider = paybackDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  // Static equivalent of the constructor, taking the same 22 providers in the same order; it makes
  // a new factory on each call and keeps no cache.
  public static OverviewPresenter_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<ImageSource> imageSourceProvider,
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatingDataSource> ratingDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<HintsMapper> hintsMapperProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<ShopOpeningFormatter> shopOpeningFormatterProvider,
      Provider<NetworkInfoDataSource> networkInfoDataSourceProvider,
      Provider<Context> contextProvider, Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<TrackCouponsAndGiftCertificateVisitedUseCase> trackCouponsAndGiftCertificateVisitedUseCaseProvider,
      Provider<NewsletterTeaserPresenter> newsletterTeaserPresenterProvider,
      Provider<PaybackDataSource> paybackDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    // Forwards all 22 providers positionally; adding a dependency means extending the field list,
    // the constructor, this method, newInstance and get together.
    return new OverviewPresenter_Factory(userDataSourceProvider, benefitsDataSourceProvider, imageSourceProvider, offerDataSourceProvider, settingsDataSourceProvider, dcUserDataSourceProvider, shopDataSourceProvider, genussPreferencesDataSourceProvider, analyticsManagerProvider, ratingDataSourceProvider, globalPreferencesDataSourceProvider, shoppingListDataSourceProvider, hintsMapperProvider, privacyConsentDataSourceProvider, shopOpeningFormatterProvider, networkInfoDataSourceProvider, contextProvider, ssoDataSourceProvider, trackCouponsAndGiftCertificateVisitedUseCaseProvider, newsletterTeaserPresenterProvider, paybackDataSourceProvider, remoteDataSourceProvider);
  }

  // Takes all 27 constructor arguments explicitly, so a presenter can be built without any
  // providers. Argument order differs from get's caller list: view, couponView, ssoLoginPresenter
  // and locationSource lead, the coroutine scope sits between context and ssoDataSource, and the
  // provided values fill the rest in field order.
  public static OverviewPresenter newInstance(OverviewContract.View view,
      DcCouponActivationContract.View couponView, SsoLogin.Presenter ssoLoginPresenter,
      LocationSource locationSource, UserDataSource userDataSource,
      BenefitsDataSource benefitsDataSource, ImageSource imageSource,
      OfferDataSource offerDataSource, SettingsDataSource settingsDataSource,
      DcUserDataSource dcUserDataSource, ShopDataSource shopDataSource,
      GenussPreferencesDataSource genussPreferences, AnalyticsManager mAnalyticsManager,
      RatingDataSource ratingDataSource, GlobalPreferencesDataSource globalPreferencesDataSource,
      ShoppingListDataSource shoppingListDataSource, HintsMapper hintsMapper,
      PrivacyConsentDataSource privacyConsentDataSource,
      ShopOpeningFormatter shopOpeningFormatter, NetworkInfoDataSource networkInfoDataSource,
      Context context, CoroutineScope scope, SsoDataSource ssoDataSource,
      TrackCouponsAndGiftCertificateVisitedUseCase trackCouponsAndGiftCertificateVisitedUseCase,
      NewsletterTeaserPresenter newsletterTeaserPresenter, PaybackDataSource paybackDataSource,
      RemoteDataSource remoteDataSource) {
    // Builds a new presenter on each call; nothing here keeps or reuses the instance, and the
    // caller's arguments are passed through without null checks.
    return new OverviewPresenter(view, couponView, ssoLoginPresenter, locationSource, userDataSource, benefitsDataSource, imageSource, offerDataSource, settingsDataSource, dcUserDataSource, shopDataSource, genussPreferences, mAnalyticsManager, ratingDataSource, globalPreferencesDataSource, shoppingListDataSource, hintsMapper, privacyConsentDataSource, shopOpeningFormatter, networkInfoDataSource, context, scope, ssoDataSource, trackCouponsAndGiftCertificateVisitedUseCase, newsletterTeaserPresenter, paybackDataSource, remoteDataSource);
  }

  // The caller supplies the view, the coupon activation view, the SSO login presenter, the
  // location source and the coroutine scope; LocationSource is not held as a provider here, so it
  // must always come from the caller, and every other argument is pulled from a provider.
  public OverviewPresenter get(OverviewContract.View view,
      DcCouponActivationContract.View couponView, SsoLogin.Presenter ssoLoginPresenter,
      LocationSource locationSource, CoroutineScope scope) {
    // Each provider's get runs once per call, left to right as written; whether two presenters
    // share a dependency object depends on how that provider is bound. Example: with an unscoped
    // ImageSource binding, two calls to get give two different ImageSource objects.
    return newInstance(view, couponView, ssoLoginPresenter, locationSource, userDataSourceProvider.get(), benefitsDataSourceProvider.get(), imageSourceProvider.get(), offerDataSourceProvider.get(), settingsDataSourceProvider.get(), dcUserDataSourceProvider.get(), shopDataSourceProvider.get(), genussPreferencesDataSourceProvider.get(), analyticsManagerProvider.get(), ratingDataSourceProvider.get(), globalPreferencesDataSourceProvider.get(), shoppingListDataSourceProvider.get(), hintsMapperProvider.get(), privacyConsentDataSourceProvider.get(), shopOpeningFormatterProvider.get(), networkInfoDataSourceProvider.get(), contextProvider.get(), scope, ssoDataSourceProvider.get(), trackCouponsAndGiftCertificateVisitedUseCaseProvider.get(), newsletterTeaserPresenterProvider.get(), paybackDataSourceProvider.get(), remoteDataSourceProvider.get());
  }
}
