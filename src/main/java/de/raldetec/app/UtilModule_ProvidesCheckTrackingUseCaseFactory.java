/*
 * Dagger factory that supplies CheckTransactionUseCase by calling
 * UtilModule.providesCheckTrackingUseCase with global preferences, user data and the
 * AnalyticsManager taken from three Providers. The static method carries the same name as the
 * module method and forwards to it. The empty @ScopeMetadata marks the binding unscoped, so each
 * get resolves all three Providers and calls the module again.
 */
package de.raldetec.app;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.usecase.CheckTransactionUseCase;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvidesCheckTrackingUseCaseFactory implements Factory<CheckTransactionUseCase> {
  public final UtilModule module;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesProvider;

  public final Provider<UserDataSource> userDataProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps the module and Providers as given; none of them is called or null-checked at
   * construction.
   */
  public UtilModule_ProvidesCheckTrackingUseCaseFactory(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<UserDataSource> userDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.module = module;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.userDataProvider = userDataProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public CheckTransactionUseCase get() {
    // The Providers are read left to right on every call. If a Provider throws, no use case is
    // built and the ones to its right are not read.
    return providesCheckTrackingUseCase(module, globalPreferencesProvider.get(), userDataProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point for generated components; it forwards to the constructor with the same
   * argument order.
   */
  public static UtilModule_ProvidesCheckTrackingUseCaseFactory create(UtilModule module,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<UserDataSource> userDataProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new UtilModule_ProvidesCheckTrackingUseCaseFactory(module, globalPreferencesProvider, userDataProvider, analyticsManagerProvider);
  }

  /**
   * Forwards to the module and rejects a null result with a NullPointerException, so consumers
   * never receive null.
   */
  public static CheckTransactionUseCase providesCheckTrackingUseCase(UtilModule instance,
      GlobalPreferencesDataSource globalPreferencesDataSource, UserDataSource userDataSource,
      AnalyticsManager analyticsManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesCheckTrackingUseCase(globalPreferencesDataSource, userDataSource, analyticsManager));
  }
}
