/*
 * Implements Dagger's Factory for SettingsScreenViewModel, so callers supply no arguments. get
 * draws analytics, global preferences, user data and a Context from the four providers in that
 * order and passes them to newInstance, which calls the constructor. create builds the factory
 * from providers, and newInstance serves callers that already hold the values.
 */
package raldetec.digital.app.raldetec2020.ui.settings;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SettingsScreenViewModel_Factory implements Factory<SettingsScreenViewModel> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  // Context comes through a provider like the other dependencies, so the view model receives
  // whatever instance that provider returns at get time.
  public final Provider<Context> contextProvider;

  public SettingsScreenViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Context> contextProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsScreenViewModel get() {
    // Each call creates a new view model and queries every provider again, so any sharing of data
    // sources between view models comes from the providers' own scoping.
    return newInstance(analyticsManagerProvider.get(), globalPreferencesDataSourceProvider.get(), userDataSourceProvider.get(), contextProvider.get());
  }

  public static SettingsScreenViewModel_Factory create(
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider, Provider<Context> contextProvider) {
    return new SettingsScreenViewModel_Factory(analyticsManagerProvider, globalPreferencesDataSourceProvider, userDataSourceProvider, contextProvider);
  }

  public static SettingsScreenViewModel newInstance(AnalyticsManager analyticsManager,
      GlobalPreferencesDataSource globalPreferencesDataSource,
      UserDataSource userDataSource, Context context) {
    return new SettingsScreenViewModel(analyticsManager, globalPreferencesDataSource, userDataSource, context);
  }
}
