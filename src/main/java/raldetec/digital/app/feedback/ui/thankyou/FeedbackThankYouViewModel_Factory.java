/*
 * Builds FeedbackThankYouViewModel instances that combine injected services with per-call
 * arguments. The three providers are stored at construction. get pulls one value from each and
 * passes them, with the caller's topic and message, to newInstance, which calls the constructor
 * directly.
 */
package raldetec.digital.app.feedback.ui.thankyou;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.rating.RatingDataSource;

import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FeedbackThankYouViewModel_Factory {
  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<RatingDataSource> ratingDataSourceProvider;

  public FeedbackThankYouViewModel_Factory(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatingDataSource> ratingDataSourceProvider) {
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.ratingDataSourceProvider = ratingDataSourceProvider;
  }

  public static FeedbackThankYouViewModel_Factory create(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<RatingDataSource> ratingDataSourceProvider) {
    return new FeedbackThankYouViewModel_Factory(privacyConsentDataSourceProvider, analyticsManagerProvider, ratingDataSourceProvider);
  }

  // Static entry point for callers that already hold the three dependencies and have no providers.
  public static FeedbackThankYouViewModel newInstance(
      PrivacyConsentDataSource privacyConsentDataSource, AnalyticsManager analyticsManager,
      RatingDataSource ratingDataSource, String topic, String message) {
    return new FeedbackThankYouViewModel(privacyConsentDataSource, analyticsManager, ratingDataSource, topic, message);
  }

  // Each call asks every provider again, so two view models share a data source only if that
  // provider's scoping makes them share it. Topic and message pass through unchecked, so null
  // values reach the constructor unchanged.
  public FeedbackThankYouViewModel get(String topic, String message) {
    return newInstance(privacyConsentDataSourceProvider.get(), analyticsManagerProvider.get(), ratingDataSourceProvider.get(), topic, message);
  }
}
