/*
 * Fills all fifteen @Inject fields of a CheckoutPresenter from fifteen providers, one provider per
 * field. The constructor or create stores the providers. injectMembers then calls get on each
 * provider in a fixed order and passes each value to a static setter for that field. The setters
 * do not depend on each other, so the order carries no meaning, and each can be called alone to
 * set one field. The presenter's fields are package-private, so this class can write them only
 * because it shares their package.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  // Providers are stored unresolved and get is called only when injectMembers runs, so each
  // injection receives whatever the binding yields at that moment, a shared or a fresh instance
  // depending on how the binding is scoped.
  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<ImageSource> imageSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<Context> contextProvider;

  public final Provider<DatabaseManager> databaseManagerProvider;

  public final Provider<LocationSource> locationSourceProvider;

  public final Provider<PaymentDataSource> paymentDataSourceProvider;

  public final Provider<BiometricDataSource> biometricDataSourceProvider;

  public final Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider;

  public final Provider<FavoriteShopManager> favoriteShopManagerProvider;

  public final Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider;

  // Stores the fifteen providers without calling any of them.
  public CheckoutPresenter_MembersInjector(Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<Sdk> sdkProvider, Provider<ShopDataSource> shopDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ImageSource> imageSourceProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.imageSourceProvider = imageSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.contextProvider = contextProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.paymentDataSourceProvider = paymentDataSourceProvider;
    this.biometricDataSourceProvider = biometricDataSourceProvider;
    this.chooseOtherShopUseCaseProvider = chooseOtherShopUseCaseProvider;
    this.favoriteShopManagerProvider = favoriteShopManagerProvider;
    this.addFavoriteShopUseCaseProvider = addFavoriteShopUseCaseProvider;
  }

  // Static factory with the same parameters as the constructor, returning the injector through the
  // MembersInjector interface.
  public static MembersInjector<CheckoutPresenter> create(
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<ImageSource> imageSourceProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<Context> contextProvider, Provider<DatabaseManager> databaseManagerProvider,
      Provider<LocationSource> locationSourceProvider,
      Provider<PaymentDataSource> paymentDataSourceProvider,
      Provider<BiometricDataSource> biometricDataSourceProvider,
      Provider<ChooseOtherShopUseCase> chooseOtherShopUseCaseProvider,
      Provider<FavoriteShopManager> favoriteShopManagerProvider,
      Provider<AddFavoriteShopUseCase> addFavoriteShopUseCaseProvider) {
    // Arguments follow the constructor's parameter order exactly; when a field is added, this
    // list, the constructor and the field list must all change together.
    return new CheckoutPresenter_MembersInjector(errorDataSourceProvider, sdkProvider, shopDataSourceProvider, settingsDataSourceProvider, analyticsManagerProvider, imageSourceProvider, userDataSourceProvider, contextProvider, databaseManagerProvider, locationSourceProvider, paymentDataSourceProvider, biometricDataSourceProvider, chooseOtherShopUseCaseProvider, favoriteShopManagerProvider, addFavoriteShopUseCaseProvider);
  }

  // Each field is set from a new get call, so injecting the same presenter twice replaces every
  // field with the providers' current values. A provider that throws stops injection at that
  // point, and the fields after it keep their previous values.
  @Override
  public void injectMembers(CheckoutPresenter instance) {
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectImageSource(instance, imageSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectContext(instance, contextProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectLocationSource(instance, locationSourceProvider.get());
    injectPaymentDataSource(instance, paymentDataSourceProvider.get());
    injectBiometricDataSource(instance, biometricDataSourceProvider.get());
    injectChooseOtherShopUseCase(instance, chooseOtherShopUseCaseProvider.get());
    injectFavoriteShopManager(instance, favoriteShopManagerProvider.get());
    // Last setter; once it returns, every @Inject field of the presenter has been assigned.
    injectAddFavoriteShopUseCase(instance, addFavoriteShopUseCaseProvider.get());
  }

  // The annotation names the exact presenter field this setter writes, so renaming that field
  // means updating the name here as well.
  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.errorDataSource")
  public static void injectErrorDataSource(CheckoutPresenter instance,
      ErrorDataSource errorDataSource) {
    // Read by reportError and by the cancellation error callback, so it must be set before any
    // load can fail.
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.sdk")
  public static void injectSdk(CheckoutPresenter instance, Sdk sdk) {
    // Used by loadRedeemCode in CHECKOUT mode and by loadCancellation; the presenter's test
    // constructor overwrites it after injection.
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.shopDataSource")
  public static void injectShopDataSource(CheckoutPresenter instance,
      ShopDataSource shopDataSource) {
    // Read by loadCheckout to look up the shop by the uri's id; the test constructor also
    // overwrites it.
    instance.shopDataSource = shopDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.settingsDataSource")
  public static void injectSettingsDataSource(CheckoutPresenter instance,
      SettingsDataSource settingsDataSource) {
    // Queried in init for the change-shop feature, so it must be set before init runs.
    instance.settingsDataSource = settingsDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.analyticsManager")
  public static void injectAnalyticsManager(CheckoutPresenter instance,
      AnalyticsManager analyticsManager) {
    // Receives every trackScreen call, including the payment-code page with its replaced
    // dimension.
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.imageSource")
  public static void injectImageSource(CheckoutPresenter instance, ImageSource imageSource) {
    // Used by asyncLoadImageInto, which skips the call after shutdown.
    instance.imageSource = imageSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.userDataSource")
  public static void injectUserDataSource(CheckoutPresenter instance,
      UserDataSource userDataSource) {
    // Used by onShopLoaded to save each loaded shop as a recent entry.
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.context")
  public static void injectContext(CheckoutPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.databaseManager")
  public static void injectDatabaseManager(CheckoutPresenter instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.locationSource")
  public static void injectLocationSource(CheckoutPresenter instance,
      LocationSource locationSource) {
    instance.locationSource = locationSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.paymentDataSource")
  public static void injectPaymentDataSource(CheckoutPresenter instance,
      PaymentDataSource paymentDataSource) {
    instance.paymentDataSource = paymentDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.biometricDataSource")
  public static void injectBiometricDataSource(CheckoutPresenter instance,
      BiometricDataSource biometricDataSource) {
    // Read, and possibly updated, in init when the mode is PAYMENT, to decide whether the
    // biometric alert should show.
    instance.biometricDataSource = biometricDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.chooseOtherShopUseCase")
  public static void injectChooseOtherShopUseCase(CheckoutPresenter instance,
      ChooseOtherShopUseCase chooseOtherShopUseCase) {
    instance.chooseOtherShopUseCase = chooseOtherShopUseCase;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.favoriteShopManager")
  public static void injectFavoriteShopManager(CheckoutPresenter instance,
      FavoriteShopManager favoriteShopManager) {
    instance.favoriteShopManager = favoriteShopManager;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.checkout.CheckoutPresenter.addFavoriteShopUseCase")
  public static void injectAddFavoriteShopUseCase(CheckoutPresenter instance,
      AddFavoriteShopUseCase addFavoriteShopUseCase) {
    instance.addFavoriteShopUseCase = addFavoriteShopUseCase;
  }
}
