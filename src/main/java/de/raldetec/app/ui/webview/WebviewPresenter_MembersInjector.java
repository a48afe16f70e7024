/*
 * Injects an AnalyticsManager into an already built WebviewPresenter. The provider stored by
 * create or the constructor is asked for one value per injectMembers call, and
 * injectAnalyticsManager writes that value into the presenter.
 */
package de.raldetec.app.ui.webview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WebviewPresenter_MembersInjector implements MembersInjector<WebviewPresenter> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public WebviewPresenter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WebviewPresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WebviewPresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(WebviewPresenter instance) {
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.webview.WebviewPresenter.analyticsManager")
  public static void injectAnalyticsManager(WebviewPresenter instance,
      AnalyticsManager analyticsManager) {
    // Plain field assignment, so the presenter's analyticsManager must not be private; any earlier
    // value in that field is overwritten.
    instance.analyticsManager = analyticsManager;
  }
}
