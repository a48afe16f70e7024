/*
 * Supplies NewsletterViewModel instances through Dagger's Factory interface, whose get() resolves
 * the SSO data source, the analytics manager and the session info provider and passes them to
 * newInstance. The three providers are kept from construction, so resolution happens on each get()
 * call rather than once. The static create mirrors the constructor for graph wiring, and
 * newInstance is the one place the view model constructor is called, so its argument order must
 * match that constructor.
 */
package raldetec.digital.usermanagement.ui.newsletter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.session.SessionInfoProvider;

import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewsletterViewModel_Factory implements Factory<NewsletterViewModel> {
  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SessionInfoProvider> sessionInfoProviderProvider;

  public NewsletterViewModel_Factory(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionInfoProviderProvider = sessionInfoProviderProvider;
  }

  /**
   * Each call builds a new view model; only the dependencies may be shared, depending on how their
   * providers are bound.
   */
  @Override
  public NewsletterViewModel get() {
    return newInstance(ssoDataSourceProvider.get(), analyticsManagerProvider.get(), sessionInfoProviderProvider.get());
  }

  public static NewsletterViewModel_Factory create(Provider<SsoDataSource> ssoDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProviderProvider) {
    return new NewsletterViewModel_Factory(ssoDataSourceProvider, analyticsManagerProvider, sessionInfoProviderProvider);
  }

  public static NewsletterViewModel newInstance(SsoDataSource ssoDataSource,
      AnalyticsManager analyticsManager, SessionInfoProvider sessionInfoProvider) {
    return new NewsletterViewModel(ssoDataSource, analyticsManager, sessionInfoProvider);
  }
}
