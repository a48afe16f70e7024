/*
 * Creates PendingRegistrationPresenter objects from a view given by the caller, plus a user data
 * source and an analytics manager from injected providers. The providers are fixed at
 * construction. get reads both and hands them, with the view, to newInstance, which calls the
 * constructor.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PendingRegistrationPresenter_Factory {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public PendingRegistrationPresenter_Factory(Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static PendingRegistrationPresenter_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new PendingRegistrationPresenter_Factory(userDataSourceProvider, analyticsManagerProvider);
  }

  public static PendingRegistrationPresenter newInstance(PendingRegistrationContract.View view,
      UserDataSource userDataSource, AnalyticsManager analyticsManager) {
    return new PendingRegistrationPresenter(view, userDataSource, analyticsManager);
  }

  // The view arrives with each call instead of from a provider. Each call fetches fresh provider
  // values, so two presenters share services only if the providers return shared instances.
  public PendingRegistrationPresenter get(PendingRegistrationContract.View view) {
    return newInstance(view, userDataSourceProvider.get(), analyticsManagerProvider.get());
  }
}
