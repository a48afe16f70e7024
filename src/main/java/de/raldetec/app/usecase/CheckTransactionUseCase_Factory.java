/*
 * Dagger factory that builds CheckTransactionUseCase from providers for global preferences, user
 * data and the analytics manager. create stores the three providers. Each get call asks every
 * provider for its current value and passes them through newInstance to the constructor, so this
 * class caches no instance.
 */
package de.raldetec.app.usecase;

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
public final class CheckTransactionUseCase_Factory implements Factory<CheckTransactionUseCase> {
  public final Provider<GlobalPreferencesDataSource> preferencesProvider;

  public final Provider<UserDataSource> userProvider;

  public final Provider<AnalyticsManager> analyticsProvider;

  public CheckTransactionUseCase_Factory(
      Provider<GlobalPreferencesDataSource> preferencesProvider, Provider<UserDataSource> userProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CheckTransactionUseCase get() {
    // Arguments follow the constructor's order: preferences, user data source, analytics manager.
    // The three parameter types differ, so a mismatched order fails to compile.
    return newInstance(preferencesProvider.get(), userProvider.get(), analyticsProvider.get());
  }

  public static CheckTransactionUseCase_Factory create(
      Provider<GlobalPreferencesDataSource> preferencesProvider, Provider<UserDataSource> userProvider,
      Provider<AnalyticsManager> analyticsProvider) {
    return new CheckTransactionUseCase_Factory(preferencesProvider, userProvider, analyticsProvider);
  }

  // Bypasses the providers, letting callers such as tests supply ready objects.
  public static CheckTransactionUseCase newInstance(GlobalPreferencesDataSource preferences,
      UserDataSource userDataSource, AnalyticsManager analyticsManager) {
    return new CheckTransactionUseCase(preferences, userDataSource, analyticsManager);
  }
}
