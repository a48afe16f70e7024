/*
 * Fills the two dependency fields of a WelcomeMigrationPresenter. The constructor and create only
 * keep the providers. Later, injectMembers calls each provider's get() once and passes the value
 * to a public static setter that assigns the field directly.
 */
package raldetec.digital.app.raldetec2020.ui.migration;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class WelcomeMigrationPresenter_MembersInjector implements
    MembersInjector<WelcomeMigrationPresenter> {
  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Keeps both providers unchecked, so a null one only surfaces as a NullPointerException when
   * injectMembers calls get() on it.
   */
  public WelcomeMigrationPresenter_MembersInjector(
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<WelcomeMigrationPresenter> create(
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new WelcomeMigrationPresenter_MembersInjector(genussPreferencesDataSourceProvider, analyticsManagerProvider);
  }

  /**
   * Preferences are resolved and assigned before analytics. If the analytics provider throws,
   * genussPreferencesDataSource is already set and analyticsManager is left as it was.
   */
  @Override
  public void injectMembers(WelcomeMigrationPresenter instance) {
    injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  /**
   * Direct field write, so the target field must be accessible from this package; a null value is
   * stored as it is.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.migration.WelcomeMigrationPresenter.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(WelcomeMigrationPresenter instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.ui.migration.WelcomeMigrationPresenter.analyticsManager")
  public static void injectAnalyticsManager(WelcomeMigrationPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }
}
