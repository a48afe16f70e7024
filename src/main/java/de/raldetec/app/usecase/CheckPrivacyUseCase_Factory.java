/*
 * Dagger factory that builds CheckPrivacyUseCase from three injected providers: global
 * preferences, user data and settings. The graph calls create once with the providers and then
 * calls get whenever an instance is needed. get pulls one value from each provider and hands them
 * to newInstance, which calls the constructor directly.
 */
package de.raldetec.app.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckPrivacyUseCase_Factory implements Factory<CheckPrivacyUseCase> {
  public final Provider<GlobalPreferencesDataSource> preferencesProvider;

  public final Provider<UserDataSource> userProvider;

  public final Provider<SettingsDataSource> settingsProvider;

  public CheckPrivacyUseCase_Factory(Provider<GlobalPreferencesDataSource> preferencesProvider,
      Provider<UserDataSource> userProvider, Provider<SettingsDataSource> settingsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.userProvider = userProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public CheckPrivacyUseCase get() {
    // Each call constructs a new use case. The providers are read in constructor order
    // (preferences, user, settings), which must stay in step with newInstance's parameters.
    return newInstance(preferencesProvider.get(), userProvider.get(), settingsProvider.get());
  }

  public static CheckPrivacyUseCase_Factory create(
      Provider<GlobalPreferencesDataSource> preferencesProvider,
      Provider<UserDataSource> userProvider, Provider<SettingsDataSource> settingsProvider) {
    return new CheckPrivacyUseCase_Factory(preferencesProvider, userProvider, settingsProvider);
  }

  // Static, so the injection graph or a test can build the use case from plain values without any
  // Provider.
  public static CheckPrivacyUseCase newInstance(GlobalPreferencesDataSource preferences,
      UserDataSource userDataSource, SettingsDataSource settingsDataSource) {
    return new CheckPrivacyUseCase(preferences, userDataSource, settingsDataSource);
  }
}
