/*
 * Supplies MailVerificationViewModel instances through Dagger's Factory interface from five
 * providers: analytics, user data, the user registration data object, the SSO data source and the
 * preferences data source. Construction only stores the providers. get() resolves all five on each
 * call, left to right, before handing them to newInstance, the single place the view model
 * constructor is called. The registration data arrives through a provider like the others, so
 * whether a view model shares it with other screens depends on how that binding is set up.
 */
package raldetec.digital.usermanagement.ui.registration.mailverification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.registration.UserRegistrationData;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MailVerificationViewModel_Factory implements Factory<MailVerificationViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  /**
   * Provides the registration data object passed as the third constructor argument, between the
   * user and SSO sources; any change to this order must be made in the constructor, create, get
   * and newInstance together.
   */
  public final Provider<UserRegistrationData> userRegistrationDataProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public MailVerificationViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserRegistrationData> userRegistrationDataProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.userRegistrationDataProvider = userRegistrationDataProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
  }

  /**
   * Each call constructs a new view model, so two callers of get() never receive the same view
   * model, though they may share dependencies.
   */
  @Override
  public MailVerificationViewModel get() {
    return newInstance(analyticsManagerProvider.get(), userDataSourceProvider.get(), userRegistrationDataProvider.get(), ssoDataSourceProvider.get(), genussPreferencesDataSourceProvider.get());
  }

  public static MailVerificationViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<UserRegistrationData> userRegistrationDataProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider) {
    return new MailVerificationViewModel_Factory(analyticsManagerProvider, userDataSourceProvider, userRegistrationDataProvider, ssoDataSourceProvider, genussPreferencesDataSourceProvider);
  }

  public static MailVerificationViewModel newInstance(AnalyticsManager analyticsManager,
      UserDataSource userDataSource, UserRegistrationData userRegistrationData,
      SsoDataSource ssoDataSource, GenussPreferencesDataSource genussPreferencesDataSource) {
    return new MailVerificationViewModel(analyticsManager, userDataSource, userRegistrationData, ssoDataSource, genussPreferencesDataSource);
  }
}
