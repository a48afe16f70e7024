/*
 * Fills the dependency fields of OfferOverviewFragment from four providers, as a Dagger
 * MembersInjector. injectMembers calls get() on each provider and writes the result into the
 * fragment. The three inherited fields go through the static setters of
 * BaseFragment_MembersInjector, and the fragment's own settingsDataSource goes through the setter
 * here. The injector keeps no state beyond the providers, so one instance can inject any number of
 * fragments.
 */
package de.raldetec.app.ui.offer.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfferOverviewFragment_MembersInjector implements MembersInjector<OfferOverviewFragment> {
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public OfferOverviewFragment_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * Static factory that takes the same parameters as the constructor and returns the injector
   * through its MembersInjector interface type.
   */
  public static MembersInjector<OfferOverviewFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new OfferOverviewFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider, sdkProvider, settingsDataSourceProvider);
  }

  @Override
  public void injectMembers(OfferOverviewFragment instance) {
    // Base-class fields are filled first, in constructor parameter order, and the fragment's own
    // field last; if a get() throws, the fields after it stay unset.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * The annotation's string names the target field and has to match the real field; the direct
   * assignment below needs that field to be non-private and visible from this package.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewFragment.settingsDataSource")
  public static void injectSettingsDataSource(OfferOverviewFragment instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
