/*
 * Generated Dagger injector that sets three fields of a PushFirebaseMessagingService from three
 * providers, taking one value per provider per injectMembers call. The values are written through
 * static inject methods that can also be used alone. Provider and field names differ: sdkProvider
 * fills mcaSdk, and globalPreferencesDataSourceProvider fills globalPreferencesManager.
 */
package de.raldetec.app.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.usecase.ShowNotificationUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link PushFirebaseMessagingService}
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PushFirebaseMessagingService_MembersInjector implements MembersInjector<PushFirebaseMessagingService> {
  public final Provider<Sdk> sdkProvider;

  public final Provider<ShowNotificationUseCase> showNotificationUseCaseProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  // Only stores the providers; nothing is fetched until injectMembers runs.
  public PushFirebaseMessagingService_MembersInjector(Provider<Sdk> sdkProvider,
      Provider<ShowNotificationUseCase> showNotificationUseCaseProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    this.sdkProvider = sdkProvider;
    this.showNotificationUseCaseProvider = showNotificationUseCaseProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
  }

  // Static shortcut that forwards to the constructor with the same argument order.
  public static MembersInjector<PushFirebaseMessagingService> create(Provider<Sdk> sdkProvider,
      Provider<ShowNotificationUseCase> showNotificationUseCaseProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider) {
    return new PushFirebaseMessagingService_MembersInjector(sdkProvider, showNotificationUseCaseProvider, globalPreferencesDataSourceProvider);
  }

  // Order is sdk, then the notification use case, then preferences; if a provider throws, the
  // fields set before it stay set and the rest keep whatever they held before.
  @Override
  public void injectMembers(PushFirebaseMessagingService instance) {
    injectMcaSdk(instance, sdkProvider.get());
    injectShowNotificationUseCase(instance, showNotificationUseCaseProvider.get());
    injectGlobalPreferencesManager(instance, globalPreferencesDataSourceProvider.get());
  }

  // Writes mcaSdk directly, so the field must be visible in this package; a repeated call replaces
  // the earlier instance.
  @InjectedFieldSignature("de.raldetec.app.service.PushFirebaseMessagingService.mcaSdk")
  public static void injectMcaSdk(PushFirebaseMessagingService instance, Sdk mcaSdk) {
    instance.mcaSdk = mcaSdk;
  }

  @InjectedFieldSignature("de.raldetec.app.service.PushFirebaseMessagingService.showNotificationUseCase")
  public static void injectShowNotificationUseCase(PushFirebaseMessagingService instance,
      ShowNotificationUseCase showNotificationUseCase) {
    instance.showNotificationUseCase = showNotificationUseCase;
  }

  // The preferences source lands in globalPreferencesManager, the last field written by
  // injectMembers.
  @InjectedFieldSignature("de.raldetec.app.service.PushFirebaseMessagingService.globalPreferencesManager")
  public static void injectGlobalPreferencesManager(PushFirebaseMessagingService instance,
      GlobalPreferencesDataSource globalPreferencesManager) {
    instance.globalPreferencesManager = globalPreferencesManager;
  }
}
