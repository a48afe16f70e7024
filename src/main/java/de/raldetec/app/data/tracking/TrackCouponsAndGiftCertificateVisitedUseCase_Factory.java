/*
 * Builds TrackCouponsAndGiftCertificateVisitedUseCase for Dagger from three providers for benefits
 * data, analytics and user data. create wraps the providers, and get resolves each one and passes
 * the results to newInstance, which calls the constructor. The empty @ScopeMetadata records no
 * scope, and nothing is cached here, so every get yields a new use case.
 */
package de.raldetec.app.data.tracking;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackCouponsAndGiftCertificateVisitedUseCase_Factory implements Factory<TrackCouponsAndGiftCertificateVisitedUseCase> {
  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public TrackCouponsAndGiftCertificateVisitedUseCase_Factory(
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public TrackCouponsAndGiftCertificateVisitedUseCase get() {
    // Providers are resolved left to right, benefits first, on every call; if one throws,
    // construction stops before the constructor runs.
    return newInstance(benefitsDataSourceProvider.get(), analyticsManagerProvider.get(), userDataSourceProvider.get());
  }

  public static TrackCouponsAndGiftCertificateVisitedUseCase_Factory create(
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider) {
    return new TrackCouponsAndGiftCertificateVisitedUseCase_Factory(benefitsDataSourceProvider, analyticsManagerProvider, userDataSourceProvider);
  }

  // Static entry point that builds the use case from ready instances without going through any
  // provider.
  public static TrackCouponsAndGiftCertificateVisitedUseCase newInstance(
      BenefitsDataSource benefitsDataSource, AnalyticsManager analyticsManager,
      UserDataSource userDataSource) {
    return new TrackCouponsAndGiftCertificateVisitedUseCase(benefitsDataSource, analyticsManager, userDataSource);
  }
}
