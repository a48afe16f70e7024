/*
 * Generated Dagger injector that fills six fields of an AppStartedEventService from six providers.
 * injectMembers asks each provider for one value and hands it to the matching static inject
 * method, which writes the field directly; the static methods can also be called one by one.
 * Fields are written in a fixed order: user data, payment, shop, error, sdk, then remote settings.
 * A provider that throws stops the run, leaving the earlier fields already set and the later ones
 * as they were.
 */
package de.raldetec.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link AppStartedEventService}
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppStartedEventService_MembersInjector implements MembersInjector<AppStartedEventService> {
  // Each provider is queried once per injectMembers call, so a provider that creates new objects
  // gives each injected service its own instance.
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<PaymentDataSource> paymentSourceProvider;

  public final Provider<ShopDataSource> shopDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  // Only stores the providers; no value is fetched until injectMembers runs.
  public AppStartedEventService_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.paymentSourceProvider = paymentSourceProvider;
    this.shopDataSourceProvider = shopDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  // Static entry point that only forwards to the constructor, with the same argument order.
  public static MembersInjector<AppStartedEventService> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<PaymentDataSource> paymentSourceProvider,
      Provider<ShopDataSource> shopDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new AppStartedEventService_MembersInjector(userDataSourceProvider, paymentSourceProvider, shopDataSourceProvider, errorDataSourceProvider, sdkProvider, remoteDataSourceProvider);
  }

  // Works on a service instance that already exists; it does not construct one.
  @Override
  public void injectMembers(AppStartedEventService instance) {
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectPaymentSource(instance, paymentSourceProvider.get());
    injectShopDataSource(instance, shopDataSourceProvider.get());
    injectErrorDataSource(instance, errorDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectRemoteDataSource(instance, remoteDataSourceProvider.get());
  }

  // Assigns the field directly, so the target field must be visible within this package; a second
  // call overwrites the earlier value.
  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.userDataSource")
  public static void injectUserDataSource(AppStartedEventService instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.paymentSource")
  public static void injectPaymentSource(AppStartedEventService instance,
      PaymentDataSource paymentSource) {
    instance.paymentSource = paymentSource;
  }

  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.shopDataSource")
  public static void injectShopDataSource(AppStartedEventService instance,
      ShopDataSource shopDataSource) {
    instance.shopDataSource = shopDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.errorDataSource")
  public static void injectErrorDataSource(AppStartedEventService instance,
      ErrorDataSource errorDataSource) {
    instance.errorDataSource = errorDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.sdk")
  public static void injectSdk(AppStartedEventService instance, Sdk sdk) {
    instance.sdk = sdk;
  }

  // Last step of injectMembers, so when it runs every other field of the service already holds its
  // injected value.
  @InjectedFieldSignature("de.raldetec.app.service.AppStartedEventService.remoteDataSource")
  public static void injectRemoteDataSource(AppStartedEventService instance,
      RemoteDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }
}
