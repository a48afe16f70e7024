/*
 * Supplies a PrivacyConsentDataSource by calling the no-argument provider method on
 * InternalPrivacyConsentModule and rejecting a null result. DaggerConsentComponent wraps
 * create(module) in DoubleCheck, so get() runs once per component. The static
 * providePrivacyConsentDataSource does the same work without a factory instance.
 */
package raldetec.digital.privacyconsent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Scope metadata records CookieScope for this binding.
 */
@ScopeMetadata("raldetec.digital.privacyconsent.di.CookieScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory implements Factory<PrivacyConsentDataSource> {
  public final InternalPrivacyConsentModule module;

  public InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory(
      InternalPrivacyConsentModule module) {
    this.module = module;
  }

  @Override
  public PrivacyConsentDataSource get() {
    return providePrivacyConsentDataSource(module);
  }

  public static InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory create(
      InternalPrivacyConsentModule module) {
    return new InternalPrivacyConsentModule_ProvidePrivacyConsentDataSourceFactory(module);
  }

  public static PrivacyConsentDataSource providePrivacyConsentDataSource(
      InternalPrivacyConsentModule module) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so no
    // injected field ever receives null from this binding.
    return Preconditions.checkNotNullFromProvides(module.providePrivacyConsentDataSource());
  }
}
