/*
 * Injects the privacy consent data source into SplashActivity. injectMembers calls get() on the
 * held provider once per call and stores the value through the static setter, which other code can
 * also call directly with a value it already has.
 */
package raldetec.digital.app.raldetec2020.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  // Read on every injection, so this provider decides whether splash screens share one data
  // source.
  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public SplashActivity_MembersInjector(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider) {
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider) {
    return new SplashActivity_MembersInjector(privacyConsentDataSourceProvider);
  }

  // Overwrites any value the activity already holds with a fresh value from the provider.
  @Override
  public void injectMembers(SplashActivity instance) {
    injectPrivacyConsentDataSource(instance, privacyConsentDataSourceProvider.get());
  }

  // Writes the value as given; a null passed here is stored unchanged.
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.SplashActivity.privacyConsentDataSource")
  public static void injectPrivacyConsentDataSource(SplashActivity instance,
      PrivacyConsentDataSource privacyConsentDataSource) {
    instance.privacyConsentDataSource = privacyConsentDataSource;
  }
}
