/*
 * Dagger factory for CheckPrivacyUseCase. Its get pulls global preferences, user data and settings
 * from their Providers and passes them to UtilModule.providesCheckPrivacyUseCase through the
 * static method of the same name. The empty @ScopeMetadata marks the binding unscoped, so each get
 * consults all three Providers and the module again. Generated code that already holds the three
 * values can call the static method directly and skip the Providers.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.usecase.CheckPrivacyUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvidesCheckPrivacyUseCaseFactory implements Factory<CheckPrivacyUseCase> {
  public final UtilModule module;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesProvider;

  public final Provider<UserDataSource> userDataProvider;

  public final Provider<SettingsDataSource> settingsDataProvider;

  /**
   * Stores the Providers without reading them; nothing is resolved until get.
   */
  public UtilModule_ProvidesCheckPrivacyUseCaseFactory(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<UserDataSource> userDataProvider,
      Provider<SettingsDataSource> settingsDataProvider) {
    this.module = module;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.userDataProvider = userDataProvider;
    this.settingsDataProvider = settingsDataProvider;
  }

  @Override
  public CheckPrivacyUseCase get() {
    // Arguments are evaluated left to right. If userDataProvider throws, global preferences were
    // already resolved and settings never are.
    return providesCheckPrivacyUseCase(module, globalPreferencesProvider.get(), userDataProvider.get(), settingsDataProvider.get());
  }

  /**
   * Argument order must match the constructor. Each Provider has a distinct type, so a mix-up
   * would not compile.
   */
  public static UtilModule_ProvidesCheckPrivacyUseCaseFactory create(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<UserDataSource> userDataProvider,
      Provider<SettingsDataSource> settingsDataProvider) {
    return new UtilModule_ProvidesCheckPrivacyUseCaseFactory(module, globalPreferencesProvider, userDataProvider, settingsDataProvider);
  }

  /**
   * Wraps the module call with a null check, so a null use case fails here with a
   * NullPointerException and not later where it is injected.
   */
  public static CheckPrivacyUseCase providesCheckPrivacyUseCase(UtilModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource,
      SettingsDataSource settingsDataSource) {
    return Preconditions.checkNotNullFromProvides(instance.providesCheckPrivacyUseCase(globalPreferencesDataSource, userDataSource, settingsDataSource));
  }
}
