/*
 * Fills the injected fields of a TracingScannerFragment in two layers. The user data source, error
 * data source and Sdk fields that belong to the base fragment are set through
 * BaseFragment_MembersInjector's static helpers. The global preferences and analytics fields
 * declared on the scanner fragment itself are set by this class's own helpers. create and the
 * constructor only store the five providers, and nothing is resolved until injectMembers runs,
 * which fetches one value from each provider for the given instance.
 */
package de.raldetec.app.ui.tracing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ui.BaseFragment_MembersInjector;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TracingScannerFragment_MembersInjector implements MembersInjector<TracingScannerFragment> {
  /**
   * The first three providers feed base-fragment fields; the last two feed fields declared on
   * TracingScannerFragment itself.
   */
  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public TracingScannerFragment_MembersInjector(Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<TracingScannerFragment> create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider, Provider<Sdk> sdkProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new TracingScannerFragment_MembersInjector(userDataSourceProvider, errorDataSourceProvider,
        sdkProvider, globalPreferencesDataSourceProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(TracingScannerFragment instance) {
    // Base-class fields are set first, then the subclass fields. Each provider's get() runs here
    // at injection time, so if one throws, injection stops part way with the earlier fields
    // already assigned.
    BaseFragment_MembersInjector.injectUserDataSource(instance, userDataSourceProvider.get());
    BaseFragment_MembersInjector.injectErrorDataSource(instance, errorDataSourceProvider.get());
    BaseFragment_MembersInjector.injectSdk(instance, sdkProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.tracing.TracingScannerFragment.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(TracingScannerFragment instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    // This is a plain field assignment, so the fragment's field must be visible from this package;
    // the same holds for analyticsManager below.
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.ui.tracing.TracingScannerFragment.analyticsManager")
  public static void injectAnalyticsManager(TracingScannerFragment instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
