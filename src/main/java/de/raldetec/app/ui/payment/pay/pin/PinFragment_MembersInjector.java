/*
 * Fills a PinFragment's fields from five providers. Three of them (user data, error data and Sdk)
 * feed fields the fragment inherits, so injectMembers passes them to the static setters of
 * BaseFragment_MembersInjector. The other two, the biometric prompt use case and settings, go
 * through this class's own setters. Inherited fields are set before the fragment's own, and each
 * provider's get is called once per injectMembers call.
 */
package de.raldetec.app.ui.payment.pay.pin;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.biometric.BiometricPromptUseCase;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PinFragment_MembersInjector implements MembersInjector<PinFragment> {
  /**
   * The first three providers feed inherited fields; the last two feed fields declared on
   * PinFragment itself.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public PinFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.biometricPromptUseCaseProvider = biometricPromptUseCaseProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  public static MembersInjector<PinFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<BiometricPromptUseCase> biometricPromptUseCaseProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    // Forwards the five providers in the same positions as the constructor takes them.
    return new PinFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, biometricPromptUseCaseProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(PinFragment instance) {
    // Inherited fields are written through BaseFragment_MembersInjector's static setters instead
    // of being assigned from this class.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectBiometricPromptUseCase(instance, biometricPromptUseCaseProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * A plain field write with no check, so whatever the provider returned is stored as is.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinFragment.biometricPromptUseCase")
  public static void injectBiometricPromptUseCase(PinFragment instance,
      BiometricPromptUseCase biometricPromptUseCase) {
    instance.biometricPromptUseCase = biometricPromptUseCase;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.payment.pay.pin.PinFragment.settingsDataSource")
  public static void injectSettingsDataSource(PinFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
