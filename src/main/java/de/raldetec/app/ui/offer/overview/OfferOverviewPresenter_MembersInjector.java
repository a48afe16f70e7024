/*
 * Sets the eight dependency fields of OfferOverviewPresenter, as a Dagger MembersInjector. The
 * constructor stores one provider per dependency. injectMembers calls get() on each provider and
 * passes the result to a matching static setter, which only assigns one field of the presenter.
 * Because the setters are public and static, one field can also be set without building the
 * injector or any provider. The presenter must already exist when injectMembers runs; fields are
 * set here, but the presenter is never constructed.
 */
package de.raldetec.app.ui.offer.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.sdk.data.OfferDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class OfferOverviewPresenter_MembersInjector implements MembersInjector<OfferOverviewPresenter> {
  /**
   * Providers are stored instead of instances, so each injectMembers call asks for values again;
   * whether get() hands back a new or a shared object depends on how Dagger scopes that binding.
   */
  public final Provider<OfferDataSource> offerDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<ImageSource> imageSourceProvider;

  /**
   * The parameters are in the same order as in create(); all eight types differ, so passing
   * providers in the wrong order fails to compile.
   */
  public OfferOverviewPresenter_MembersInjector(Provider<OfferDataSource> offerDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ImageSource> imageSourceProvider) {
    this.offerDataSourceProvider = offerDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
  }

  /**
   * Static factory that takes the providers in constructor order and returns the injector through
   * its interface type.
   */
  public static MembersInjector<OfferOverviewPresenter> create(
      Provider<OfferDataSource> offerDataSourceProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ImageSource> imageSourceProvider) {
    return new OfferOverviewPresenter_MembersInjector(offerDataSourceProvider, userDataSourceProvider, shoppingListDataSourceProvider, errorDataSourceProvider, analyticsManagerProvider, settingsDataSourceProvider, globalPreferencesDataSourceProvider, imageSourceProvider);
  }

  /**
   * Fields are written in declaration order, from offer data first to image source last. Each
   * provider is queried once per call, so an exception from one get() leaves every later field
   * unset.
   */
  @Override
  public void injectMembers(OfferOverviewPresenter instance) {
    injectOfferDataSource(instance, offerDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectShoppingListDataSource(instance, shoppingListDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
  }

  /**
   * Each inject method below assigns the given value to the field named in its
   * InjectedFieldSignature string, with no null check, so passing null leaves that field null.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.offerDataSource")
  public static void injectOfferDataSource(OfferOverviewPresenter instance,
      OfferDataSource offerDataSource) {
    instance.offerDataSource = offerDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.userDataSource")
  public static void injectUserDataSource(OfferOverviewPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.shoppingListDataSource")
  public static void injectShoppingListDataSource(OfferOverviewPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.errorDataSource")
  public static void injectErrorDataSource(OfferOverviewPresenter instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.analyticsManager")
  public static void injectAnalyticsManager(OfferOverviewPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.settingsDataSource")
  public static void injectSettingsDataSource(OfferOverviewPresenter instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(OfferOverviewPresenter instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  /**
   * The last setter matches the last call in injectMembers. Adding a dependency means adding a
   * provider field, a constructor and create parameter, a setter, and a call there.
   */
  @InjectedFieldSignature("de.raldetec.app.ui.offer.overview.OfferOverviewPresenter.imageSource")
  public static void injectImageSource(OfferOverviewPresenter instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }
}
