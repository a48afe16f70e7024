/*
 * Dagger factory that builds ShowNotificationUseCase from four providers: analytics, the Sdk, user
 * data and global preferences. create records the providers. Each get call reads all four and
 * forwards them to newInstance, which calls the constructor, so every get yields a new use case.
 */
package de.raldetec.app.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShowNotificationUseCase_Factory implements Factory<ShowNotificationUseCase> {
  public final Provider<AnalyticsManager> analyticsProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<UserDataSource> userProvider;

  public final Provider<GlobalPreferencesDataSource> preferencesProvider;

  // Parameter order here and in create is analytics, sdk, user, preferences. This differs from the
  // other use-case factories, where preferences comes first.
  public ShowNotificationUseCase_Factory(Provider<AnalyticsManager> analyticsProvider,
      Provider<Sdk> sdkProvider, Provider<UserDataSource> userProvider,
      Provider<GlobalPreferencesDataSource> preferencesProvider) {
    this.analyticsProvider = analyticsProvider;
    this.sdkProvider = sdkProvider;
    this.userProvider = userProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ShowNotificationUseCase get() {
    // Providers are read left to right in that same order. The constructor's parameter types all
    // differ, so a wrong order would not compile.
    return newInstance(analyticsProvider.get(), sdkProvider.get(), userProvider.get(), preferencesProvider.get());
  }

  public static ShowNotificationUseCase_Factory create(
      Provider<AnalyticsManager> analyticsProvider, Provider<Sdk> sdkProvider,
      Provider<UserDataSource> userProvider,
      Provider<GlobalPreferencesDataSource> preferencesProvider) {
    return new ShowNotificationUseCase_Factory(analyticsProvider, sdkProvider, userProvider, preferencesProvider);
  }

  public static ShowNotificationUseCase newInstance(AnalyticsManager analyticsManager, Sdk sdk,
      UserDataSource userDataSource, GlobalPreferencesDataSource preferences) {
    return new ShowNotificationUseCase(analyticsManager, sdk, userDataSource, preferences);
  }
}
