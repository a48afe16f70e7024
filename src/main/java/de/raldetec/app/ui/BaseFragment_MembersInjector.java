/*
 * Fills the three injectable fields of a BaseFragment from dependency providers. The providers are
 * kept from construction or create(). injectMembers asks each provider for a value and hands it to
 * a static setter, in a fixed order: user data source, error data source, then sdk. The setters
 * are public static so that injectors for subclasses can reuse them for the inherited fields.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public BaseFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider) {
    return new BaseFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Each get() call happens at injection time, once per injected fragment, so what a fragment
    // receives depends on how each provider hands out instances.
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.BaseFragment.userDataSource")
  public static void injectUserDataSource(BaseFragment instance,
      UserDataSource userDataSource) {
    // The setter writes the field directly, so BaseFragment.userDataSource must stay non-private
    // and reachable from this package; the same holds for the other two fields.
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.BaseFragment.errorDataSource")
  public static void injectErrorDataSource(BaseFragment instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.BaseFragment.sdk")
  public static void injectSdk(BaseFragment instance, Sdk sdk) {
    instance.sdk = sdk;
  }
}
