/*
 * Fills PrivacyConsentActivity's privacyConsentDataSource field. An instance wraps a provider and
 * fetches a source on each injectMembers call. The static injectPrivacyConsentDataSource makes the
 * same assignment for a caller that already holds the value, which is how DaggerConsentComponent
 * uses it.
 */
package raldetec.digital.privacyconsent.ui.privacycenter;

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
public final class PrivacyConsentActivity_MembersInjector implements MembersInjector<PrivacyConsentActivity> {
  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public PrivacyConsentActivity_MembersInjector(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider) {
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
  }

  public static MembersInjector<PrivacyConsentActivity> create(
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider) {
    return new PrivacyConsentActivity_MembersInjector(privacyConsentDataSourceProvider);
  }

  @Override
  public void injectMembers(PrivacyConsentActivity instance) {
    // Calls provider.get() once per injection. Whether activities share one source depends on the
    // provider passed to create.
    injectPrivacyConsentDataSource(instance, privacyConsentDataSourceProvider.get());
  }

  @InjectedFieldSignature("raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity.privacyConsentDataSource")
  public static void injectPrivacyConsentDataSource(PrivacyConsentActivity instance,
      PrivacyConsentDataSource privacyConsentDataSource) {
    // A direct field write, so the field must be visible from this package, and any earlier value
    // is overwritten.
    instance.privacyConsentDataSource = privacyConsentDataSource;
  }
}
