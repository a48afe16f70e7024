/*
 * Sets the analyticsManager field of a StatusStagePresenter after it has been constructed. create
 * wraps a provider, and injectMembers takes one AnalyticsManager from it and writes it straight
 * into the given instance.
 */
package de.raldetec.app.ui.status.stage;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class StatusStagePresenter_MembersInjector implements MembersInjector<StatusStagePresenter> {
  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public StatusStagePresenter_MembersInjector(Provider<AnalyticsManager> analyticsManagerProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<StatusStagePresenter> create(
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new StatusStagePresenter_MembersInjector(analyticsManagerProvider);
  }

  @Override
  public void injectMembers(StatusStagePresenter instance) {
    // One value is fetched from the provider for each presenter injected.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  @InjectedFieldSignature("de.raldetec.app.ui.status.stage.StatusStagePresenter.analyticsManager")
  public static void injectAnalyticsManager(StatusStagePresenter instance,
      AnalyticsManager analyticsManager) {
    // Assigning directly from this class needs the presenter's analyticsManager field to be
    // non-private; the InjectedFieldSignature annotation above records which field that is.
    instance.analyticsManager = analyticsManager;
  }
}
