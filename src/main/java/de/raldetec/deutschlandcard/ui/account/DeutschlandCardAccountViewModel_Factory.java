/*
 * Builds DeutschlandCardAccountViewModel instances through constructor injection of a
 * UserDataSource, a DcUserDataSource, an AnalyticsManager and a GlobalPreferencesDataSource. get()
 * resolves the four providers and passes the values to newInstance, which calls the constructor.
 * There is no module and no null check here, because a constructor call cannot yield null. The
 * scope metadata is empty and no result is cached, so each get() returns a new view model.
 */
package de.raldetec.deutschlandcard.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.deutschlandcard.data.DcUserDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DeutschlandCardAccountViewModel_Factory implements Factory<DeutschlandCardAccountViewModel> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<DcUserDataSource> dcUserDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public DeutschlandCardAccountViewModel_Factory(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.dcUserDataSourceProvider = dcUserDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  @Override
  public DeutschlandCardAccountViewModel get() {
    // Providers are queried left to right, from userDataSourceProvider to
    // globalPreferencesDataSourceProvider, in the constructor's parameter order. If one throws, no
    // view model is built.
    return newInstance(userDataSourceProvider.get(), dcUserDataSourceProvider.get(), analyticsManagerProvider.get(), globalPreferencesDataSourceProvider.get());
  }

  // Wraps the same four providers without resolving them; nothing is fetched until get() is
  // called.
  public static DeutschlandCardAccountViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new DeutschlandCardAccountViewModel_Factory(userDataSourceProvider, dcUserDataSourceProvider, analyticsManagerProvider, globalPreferencesDataSourceProvider);
  }

  // Builds a view model directly from dependencies the caller already holds, without any
  // providers. Its parameter order must match the constructor's parameter order.
  public static DeutschlandCardAccountViewModel newInstance(UserDataSource userDataSource,
      DcUserDataSource dcUserDataSource, AnalyticsManager analyticsManager,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    return new DeutschlandCardAccountViewModel(userDataSource, dcUserDataSource, analyticsManager, globalPreferencesDataSource);
  }
}
