/*
 * Fills a ReceiptCancellationFragment's injected fields from four providers. injectMembers first
 * sets the three fields the fragment inherits from BaseFragment, using
 * BaseFragment_MembersInjector's static setters. It then sets the fragment's own
 * preferencesManager through injectPreferencesManager, which assigns the field directly.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ReceiptCancellationFragment_MembersInjector implements MembersInjector<ReceiptCancellationFragment> {
  /**
   * The first three providers serve BaseFragment's fields; only the last serves a field declared
   * by the fragment itself.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<GenussPreferencesDataSource> preferencesManagerProvider;

  public ReceiptCancellationFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GenussPreferencesDataSource> preferencesManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  public static MembersInjector<ReceiptCancellationFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GenussPreferencesDataSource> preferencesManagerProvider) {
    return new ReceiptCancellationFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(ReceiptCancellationFragment instance) {
    // Superclass fields are set before the subclass field, and every injectMembers call asks each
    // provider again.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
  }

  /**
   * Static, so callers can set the field from a value they already hold without going through a
   * provider. The annotation names the exact field that is written.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.checkout.ReceiptCancellationFragment.preferencesManager")
  public static void injectPreferencesManager(ReceiptCancellationFragment instance,
      GenussPreferencesDataSource preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }
}
