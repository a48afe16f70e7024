/*
 * Fills the injectable fields of an existing ShopDetailActivity from thirteen providers stored at
 * construction. injectMembers first sets the nine fields inherited from the base activity through
 * BaseActivity_MembersInjector's static setters. It then sets the four fields declared on
 * ShopDetailActivity through this class's own static setters. Two providers have the
 * SettingsDataSource type: one feeds the inherited setter and the other feeds the activity's own
 * settingsDataSource field.
 */
package de.raldetec.app.ui.shops.detail;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.ShopIconSource;
import de.raldetec.app.ui.BaseActivity_MembersInjector;
import de.raldetec.app.ui.shops.detail.openinghours.ShopDetailOpeningHoursViewModel;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopDetailActivity_MembersInjector implements MembersInjector<ShopDetailActivity> {
  // The first nine providers, from this one through globalPreferencesDataSourceProvider, feed
  // inherited fields; the constructor and create take them in this same order.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  // This provider and the three after it feed fields declared on ShopDetailActivity itself,
  // through the static setters further down.
  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<ShopIconSource> shopIconSourceProvider;

  // This second SettingsDataSource provider feeds the activity's own settingsDataSource field,
  // while settingsDataSourceProvider feeds the base activity setter, so the two fields can get
  // different instances depending on how each provider is bound.
  public final Provider<SettingsDataSource> secondSettingsDataSourceProvider;

  public final Provider<ShopDetailOpeningHoursViewModel> openingHoursViewModelProvider;

  // The constructor only stores the providers and resolves nothing; dependencies are fetched only
  // when injectMembers runs, once per call.
  public ShopDetailActivity_MembersInjector(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ImageSource> imageSourceProvider, Provider<ShopIconSource> shopIconSourceProvider,
      Provider<SettingsDataSource> secondSettingsDataSourceProvider,
      Provider<ShopDetailOpeningHoursViewModel> openingHoursViewModelProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.shopIconSourceProvider = shopIconSourceProvider;
    this.secondSettingsDataSourceProvider = secondSettingsDataSourceProvider;
    this.openingHoursViewModelProvider = openingHoursViewModelProvider;
  }

  // Both SettingsDataSource parameters have the same type, so swapping them still compiles but
  // sends each instance to the other field; the argument order must match the constructor exactly.
  public static MembersInjector<ShopDetailActivity> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<ImageSource> imageSourceProvider, Provider<ShopIconSource> shopIconSourceProvider,
      Provider<SettingsDataSource> secondSettingsDataSourceProvider,
      Provider<ShopDetailOpeningHoursViewModel> openingHoursViewModelProvider) {
    return new ShopDetailActivity_MembersInjector(userDataSourceProvider, analyticsManagerProvider, shopDataSourceProvider, paymentDataSourceProvider, settingsDataSourceProvider, genussPreferencesDataSourceProvider, errorDataSourceProvider, sdkProvider, globalPreferencesDataSourceProvider, imageSourceProvider, shopIconSourceProvider, secondSettingsDataSourceProvider, openingHoursViewModelProvider);
  }

  // Fields are assigned one after another with no rollback, so if a provider throws, the fields
  // already set stay set and the later ones stay unassigned.
  @Override
  public void injectMembers(ShopDetailActivity instance) {
    // The inherited fields are written before the subclass's own fields, so the base activity
    // dependencies are already on the instance when the four subclass setters run.
    BaseActivity_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseActivity_MembersInjector.injectAnalyticsManager(instance, analyticsManagerProvider.get());
    BaseActivity_MembersInjector.injectShopDataSource(instance, shopDataSourceProvider.get());
    BaseActivity_MembersInjector.injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    BaseActivity_MembersInjector.injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
    BaseActivity_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseActivity_MembersInjector.injectSdk(instance, sdkProvider.get());
    BaseActivity_MembersInjector.injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectShopIconSource(instance, shopIconSourceProvider.get());
    // This targets ShopDetailActivity's own settingsDataSource through this class's setter, not
    // the inherited one set earlier through BaseActivity_MembersInjector.
    injectSettingsDataSource(instance, secondSettingsDataSourceProvider.get());
    injectOpeningHoursViewModel(instance, openingHoursViewModelProvider.get());
  }

  // Each static setter does a plain field write, so callers can assign one field with a value they
  // already have, without going through a provider.
  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailActivity.imageSource")
  public static void injectImageSource(ShopDetailActivity instance, ImageSource imageSource) {
    instance.imageSource = imageSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailActivity.shopIconSource")
  public static void injectShopIconSource(ShopDetailActivity instance,
      ShopIconSource shopIconSource) {
    instance.shopIconSource = shopIconSource;
  }

  // It has the same name as BaseActivity_MembersInjector.injectSettingsDataSource, but as its
  // InjectedFieldSignature shows, it writes the field declared on ShopDetailActivity.
  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailActivity.settingsDataSource")
  public static void injectSettingsDataSource(ShopDetailActivity instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  // The opening-hours view model comes from the provider like the other fields, so its lifetime
  // relative to the activity depends on that provider's scope, not on this setter.
  @InjectedFieldSignature("de.raldetec.app.ui.shops.detail.ShopDetailActivity.openingHoursViewModel")
  public static void injectOpeningHoursViewModel(ShopDetailActivity instance,
      ShopDetailOpeningHoursViewModel openingHoursViewModel) {
    instance.openingHoursViewModel = openingHoursViewModel;
  }
}
