/*
 * Injects a ResetAppSuccessFragment with the three fields it inherits from BaseFragment and with
 * its own currentAppMode. injectMembers pulls one value from each of the four providers. It writes
 * the inherited fields through the static setters of BaseFragment_MembersInjector, then sets
 * currentAppMode with its own setter.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.AppMode;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetAppSuccessFragment_MembersInjector implements MembersInjector<ResetAppSuccessFragment> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<AppMode> appModeProvider;

  public ResetAppSuccessFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<AppMode> appModeProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.appModeProvider = appModeProvider;
  }

  public static MembersInjector<ResetAppSuccessFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<AppMode> appModeProvider) {
    return new ResetAppSuccessFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, appModeProvider);
  }

  @Override
  public void injectMembers(ResetAppSuccessFragment instance) {
    // Reusing the base injector's setters keeps the inherited fields set exactly as for a plain
    // BaseFragment, and the base fields are written before the subclass field.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectCurrentAppMode(instance, appModeProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.ResetAppSuccessFragment.currentAppMode")
  public static void injectCurrentAppMode(ResetAppSuccessFragment instance, AppMode currentAppMode) {
    // The provided value is stored as it is, with no check, so a null from the provider ends up in
    // the field.
    instance.currentAppMode = currentAppMode;
  }
}
