/*
 * Builds a PrivacyConsentDataSource from an AnalyticsManager and an Android Context by calling
 * PrivacyConsentModule's provider method. get() pulls one instance from each provider, analytics
 * first and then context. It passes them with the module to the static helper, which turns a null
 * result into a NullPointerException.
 */
package raldetec.digital.privacyconsent.data;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

/**
 * get() itself does no caching, and each call asks the module for a new source. Any
 * single-instance behaviour under this Singleton metadata depends on whatever wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory implements Factory<PrivacyConsentDataSource> {
  public final PrivacyConsentModule module;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<Context> contextProvider;

  public PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory(PrivacyConsentModule module,
      Provider<AnalyticsManager> analyticsManagerProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PrivacyConsentDataSource get() {
    // Both providers are resolved on every call, before the module method runs, so a failure in
    // either surfaces from this get().
    return providePrivacyConsentDataSource(module, analyticsManagerProvider.get(), contextProvider.get());
  }

  public static PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory create(
      PrivacyConsentModule module, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<Context> contextProvider) {
    return new PrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory(module, analyticsManagerProvider, contextProvider);
  }

  public static PrivacyConsentDataSource providePrivacyConsentDataSource(PrivacyConsentModule module,
      AnalyticsManager analyticsManager, Context context) {
    // The module is called with the values already resolved, and a null return raises
    // NullPointerException here instead of reaching the consumer.
    return Preconditions.checkNotNullFromProvides(module.providePrivacyConsentDataSource(analyticsManager, context));
  }
}
