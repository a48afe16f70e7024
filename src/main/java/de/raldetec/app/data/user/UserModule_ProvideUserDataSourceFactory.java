/*
 * Supplies the UserDataSource for Dagger by resolving nine dependencies, from the database manager
 * and preference stores to payment, SSO, settings, push registration and user info, and handing
 * them to UserModule.provideUserDataSource. create stores the module and providers, while get
 * resolves every provider and calls the static provideUserDataSource, which rejects a null result.
 * The account and promotion-code factories in this package take a Provider<UserDataSource>, which
 * this factory can back.
 */
package de.raldetec.app.data.user;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.data.user.usecases.PushRegistrationUseCase;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DatabaseManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.PaymentPreferenceDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserModule_ProvideUserDataSourceFactory implements Factory<UserDataSource> {
  // Used directly, so every call reaches the same UserModule given to create.
  public final UserModule module;

  public final Provider<DatabaseManager> databaseManagerProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<PushRegistrationUseCase> pushRegistrationUseCaseProvider;

  // Unlike the other fields this one lacks the Provider suffix, yet it still holds a Provider; get
  // calls get on it to obtain the UserInfoProvider itself.
  public final Provider<UserInfoProvider> userInfoProvider;

  // Stores the providers without calling any, so building the factory creates no dependency;
  // resolution waits until get.
  public UserModule_ProvideUserDataSourceFactory(UserModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PushRegistrationUseCase> pushRegistrationUseCaseProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    this.module = module;
    this.databaseManagerProvider = databaseManagerProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.paymentPreferenceDataSourceProvider = paymentPreferenceDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.pushRegistrationUseCaseProvider = pushRegistrationUseCaseProvider;
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public UserDataSource get() {
    // Providers are resolved left to right in parameter order, database manager first and user
    // info last, and again on each call; this class keeps no instance, so the singleton recorded
    // in @ScopeMetadata is not enforced here.
    return provideUserDataSource(module, databaseManagerProvider.get(), globalPreferencesDataSourceProvider.get(), paymentPreferenceDataSourceProvider.get(), genussPreferencesDataSourceProvider.get(), paymentDataSourceProvider.get(), ssoDataSourceProvider.get(), settingsDataSourceProvider.get(), pushRegistrationUseCaseProvider.get(), userInfoProvider.get());
  }

  // Returns a new factory on every call; earlier factories are not reused.
  public static UserModule_ProvideUserDataSourceFactory create(UserModule module,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PushRegistrationUseCase> pushRegistrationUseCaseProvider,
      Provider<UserInfoProvider> userInfoProvider) {
    return new UserModule_ProvideUserDataSourceFactory(module, databaseManagerProvider, globalPreferencesDataSourceProvider, paymentPreferenceDataSourceProvider, genussPreferencesDataSourceProvider, paymentDataSourceProvider, ssoDataSourceProvider, settingsDataSourceProvider, pushRegistrationUseCaseProvider, userInfoProvider);
  }

  // Static so callers holding resolved instances can build the data source without providers; the
  // argument order mirrors the module method.
  public static UserDataSource provideUserDataSource(UserModule instance,
      DatabaseManager databaseManager, GlobalPreferencesDataSource globalPreferencesDataSource,
      PaymentPreferenceDataSource paymentPreferenceDataSource,
      GenussPreferencesDataSource genussPreferencesDataSource,
      PaymentDataSource paymentDataSource, SsoDataSource ssoDataSource,
      SettingsDataSource settingsDataSource, PushRegistrationUseCase pushRegistrationUseCase,
      UserInfoProvider userInfoProvider) {
    // checkNotNullFromProvides turns a null return from the module into a NullPointerException, so
    // no null data source is handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideUserDataSource(databaseManager, globalPreferencesDataSource, paymentPreferenceDataSource, genussPreferencesDataSource, paymentDataSource, ssoDataSource, settingsDataSource, pushRegistrationUseCase, userInfoProvider));
  }
}
