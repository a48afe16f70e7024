/*
 * Builds LinkDeutschlandCardViewModel instances for Dagger from four providers kept in fields. The
 * providers are stored at construction and resolved only when get() runs, so the factory can exist
 * before any of the data sources or the analytics manager do. get() asks each provider for a value
 * and passes the four results to newInstance, which calls the view model's constructor. create and
 * newInstance are static entry points: create is for callers holding providers, newInstance for
 * callers holding plain values.
 */
package de.raldetec.deutschlandcard.ui.account.link;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.deutschlandcard.data.DcUserDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LinkDeutschlandCardViewModel_Factory implements Factory<LinkDeutschlandCardViewModel> {
  private final Provider<UserDataSource> userDataSourceProvider;

  private final Provider<DcUserDataSource> dcUserDataSourceProvider;

  private final Provider<ErrorDataSource> errorDataSourceProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LinkDeutschlandCardViewModel_Factory(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.userDataSourceProvider = userDataSourceProvider;
    this.dcUserDataSourceProvider = dcUserDataSourceProvider;
    this.errorDataSourceProvider = errorDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call constructs a new view model. Whether the four dependencies are shared between calls
   * depends on how their providers are scoped.
   */
  @Override
  public LinkDeutschlandCardViewModel get() {
    return newInstance(userDataSourceProvider.get(), dcUserDataSourceProvider.get(), errorDataSourceProvider.get(), analyticsManagerProvider.get());
  }

  public static LinkDeutschlandCardViewModel_Factory create(
      Provider<UserDataSource> userDataSourceProvider,
      Provider<DcUserDataSource> dcUserDataSourceProvider,
      Provider<ErrorDataSource> errorDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LinkDeutschlandCardViewModel_Factory(userDataSourceProvider, dcUserDataSourceProvider, errorDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Argument order must match the view model constructor: user data, card user data, error data,
   * then analytics.
   */
  public static LinkDeutschlandCardViewModel newInstance(UserDataSource userDataSource,
      DcUserDataSource dcUserDataSource, ErrorDataSource errorDataSource,
      AnalyticsManager analyticsManager) {
    return new LinkDeutschlandCardViewModel(userDataSource, dcUserDataSource, errorDataSource, analyticsManager);
  }
}
