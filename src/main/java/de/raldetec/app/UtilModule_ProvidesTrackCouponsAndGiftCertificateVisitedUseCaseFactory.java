/*
 * Supplies a TrackCouponsAndGiftCertificateVisitedUseCase to dependency injection through
 * UtilModule. It holds the module plus providers for benefits data, analytics and user data. get()
 * resolves the three providers in that order and hands the values to the static
 * providesTrackCouponsAndGiftCertificateVisitedUseCase, which delegates to the module and refuses
 * a null result. The static method can also be called directly when the three dependencies are
 * already at hand.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.tracking.TrackCouponsAndGiftCertificateVisitedUseCase;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilModule_ProvidesTrackCouponsAndGiftCertificateVisitedUseCaseFactory implements Factory<TrackCouponsAndGiftCertificateVisitedUseCase> {
  public final UtilModule module;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public UtilModule_ProvidesTrackCouponsAndGiftCertificateVisitedUseCaseFactory(UtilModule module,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.module = module;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public TrackCouponsAndGiftCertificateVisitedUseCase get() {
    // The providers are resolved left to right: benefits first, then analytics, then user data. A
    // provider that builds its value on demand does so at this point, on every call, because the
    // factory keeps no result.
    return providesTrackCouponsAndGiftCertificateVisitedUseCase(module, benefitsDataSourceProvider.get(), analyticsManagerProvider.get(), userDataSourceProvider.get());
  }

  public static UtilModule_ProvidesTrackCouponsAndGiftCertificateVisitedUseCaseFactory create(
      UtilModule module, Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new UtilModule_ProvidesTrackCouponsAndGiftCertificateVisitedUseCaseFactory(module, benefitsDataSourceProvider, analyticsManagerProvider, userDataSourceProvider);
  }

  public static TrackCouponsAndGiftCertificateVisitedUseCase providesTrackCouponsAndGiftCertificateVisitedUseCase(
      UtilModule instance, BenefitsDataSource benefitsDataSource,
      AnalyticsManager analyticsManager, UserDataSource userDataSource) {
    // A null return from the module method raises NullPointerException here instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesTrackCouponsAndGiftCertificateVisitedUseCase(benefitsDataSource, analyticsManager, userDataSource));
  }
}
