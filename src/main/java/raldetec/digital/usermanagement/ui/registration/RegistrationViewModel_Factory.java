/*
 * Supplies RegistrationViewModel instances through Dagger's Factory interface from two providers:
 * the SSO data source and the session info provider. get() resolves both on every call and passes
 * them to newInstance. create is a static equivalent of the constructor, and neither create nor
 * the constructor resolves anything.
 */
package raldetec.digital.usermanagement.ui.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.session.SessionInfoProvider;

import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<SessionInfoProvider> sessionInfoProviderProvider;

  public RegistrationViewModel_Factory(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.sessionInfoProviderProvider = sessionInfoProviderProvider;
  }

  @Override
  public RegistrationViewModel get() {
    return newInstance(ssoDataSourceProvider.get(), sessionInfoProviderProvider.get());
  }

  public static RegistrationViewModel_Factory create(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    return new RegistrationViewModel_Factory(ssoDataSourceProvider, sessionInfoProviderProvider);
  }

  /**
   * Direct construction path used by get(); callers holding concrete instances can call it without
   * wrapping them in providers.
   */
  public static RegistrationViewModel newInstance(SsoDataSource ssoDataSource,
      SessionInfoProvider sessionInfoProvider) {
    return new RegistrationViewModel(ssoDataSource, sessionInfoProvider);
  }
}
