/*
 * Sets the injectable fields of a BaseApplication instance from ten Providers handed in at
 * construction. A component builds the injector through create and then calls injectMembers for
 * each application object. That method pulls one value from each Provider and writes it at once,
 * starting with the field reached through CoreApplication_MembersInjector.injectDbManager and then
 * this class's own static setters. Each static inject method is a plain field write that other
 * generated code may call alone, so every target field in BaseApplication must be visible from
 * this package.
 */
package de.raldetec.app;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.session.SessionInfoProvider;
import de.raldetec.data.session.SessionTracker;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DatabaseManager;

import javax.inject.Provider;

/**
 * Holds no state except the Providers, so one injector can serve any number of BaseApplication
 * instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class BaseApplication_MembersInjector implements MembersInjector<BaseApplication> {
  /**
   * Feeds the field written by CoreApplication_MembersInjector.injectDbManager, not
   * BaseApplication.dbManager; that field is filled from coreDbManagerProvider.
   */
  public final Provider<DatabaseManager> dbManagerProvider;

  public final Provider<ActivityLifeCycle> activityLifeCycleProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<SessionTracker> sessionTrackerProvider;

  public final Provider<GlobalPreferencesDataSource> globalPreferencesProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesProvider;

  /**
   * Feeds BaseApplication.dbManager through this class's injectDbManager. The two DatabaseManager
   * Providers are read separately, so the two fields hold whatever each one returns and need not
   * be the same object.
   */
  public final Provider<DatabaseManager> coreDbManagerProvider;

  public final Provider<SessionInfoProvider> sessionInfoProvider;

  public final Provider<UserInfoProvider> userInfoProvider;

  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  /**
   * Stores the Providers without calling them or checking them for null. A null Provider only
   * shows up as a NullPointerException when injectMembers calls get on it.
   */
  public BaseApplication_MembersInjector(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<ActivityLifeCycle> activityLifeCycleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionTracker> sessionTrackerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesProvider,
      Provider<DatabaseManager> coreDbManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.dbManagerProvider = dbManagerProvider;
    this.activityLifeCycleProvider = activityLifeCycleProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.sessionTrackerProvider = sessionTrackerProvider;
    this.globalPreferencesProvider = globalPreferencesProvider;
    this.genussPreferencesProvider = genussPreferencesProvider;
    this.coreDbManagerProvider = coreDbManagerProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.userInfoProvider = userInfoProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  /**
   * Static entry point for generated components. Two parameters share the DatabaseManager type, so
   * swapping them in a call would still compile while filling the wrong fields.
   */
  public static MembersInjector<BaseApplication> create(
      Provider<DatabaseManager> dbManagerProvider,
      Provider<ActivityLifeCycle> activityLifeCycleProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<SessionTracker> sessionTrackerProvider,
      Provider<GlobalPreferencesDataSource> globalPreferencesProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesProvider,
      Provider<DatabaseManager> coreDbManagerProvider,
      Provider<SessionInfoProvider> sessionInfoProvider, Provider<UserInfoProvider> userInfoProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new BaseApplication_MembersInjector(dbManagerProvider, activityLifeCycleProvider, analyticsManagerProvider, sessionTrackerProvider, globalPreferencesProvider, genussPreferencesProvider, coreDbManagerProvider, sessionInfoProvider, userInfoProvider, remoteDataSourceProvider);
  }

  /**
   * Resolves each Provider and assigns the result immediately, in the order below. If a Provider
   * throws, the fields before it are already set and the fields after it stay untouched.
   */
  @Override
  public void injectMembers(BaseApplication instance) {
    // Runs first, so the field handled by CoreApplication_MembersInjector is set before any field
    // this class writes itself.
    CoreApplication_MembersInjector.injectDbManager(instance, dbManagerProvider.get());
    injectActivityLifeCycle(instance, activityLifeCycleProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectSessionTracker(instance, sessionTrackerProvider.get());
    injectGlobalPreferencesDataSource(instance, globalPreferencesProvider.get());
    injectGenussPreferencesDataSource(instance, genussPreferencesProvider.get());
    // Writes BaseApplication.dbManager from coreDbManagerProvider, the second DatabaseManager
    // source.
    injectDbManager(instance, coreDbManagerProvider.get());
    injectSessionInfoProvider(instance, sessionInfoProvider.get());
    injectUserInfoProvider(instance, userInfoProvider.get());
    injectRemoteDataSource(instance, remoteDataSourceProvider.get());
  }

  /**
   * The annotation records which field is targeted. The method only assigns, so a null argument is
   * stored as is.
   */
  @InjectedFieldSignature("de.raldetec.app.BaseApplication.activityLifeCycle")
  public static void injectActivityLifeCycle(BaseApplication instance, ActivityLifeCycle activityLifeCycle) {
    instance.activityLifeCycle = activityLifeCycle;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.analyticsManager")
  public static void injectAnalyticsManager(BaseApplication instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.sessionTracker")
  public static void injectSessionTracker(BaseApplication instance, SessionTracker sessionTracker) {
    instance.sessionTracker = sessionTracker;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.globalPreferencesDataSource")
  public static void injectGlobalPreferencesDataSource(BaseApplication instance,
      GlobalPreferencesDataSource globalPreferencesDataSource) {
    instance.globalPreferencesDataSource = globalPreferencesDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(BaseApplication instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.dbManager")
  public static void injectDbManager(BaseApplication instance, DatabaseManager dbManager) {
    instance.dbManager = dbManager;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.sessionInfoProvider")
  public static void injectSessionInfoProvider(BaseApplication instance,
      SessionInfoProvider sessionInfoProvider) {
    instance.sessionInfoProvider = sessionInfoProvider;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.userInfoProvider")
  public static void injectUserInfoProvider(BaseApplication instance,
      UserInfoProvider userInfoProvider) {
    instance.userInfoProvider = userInfoProvider;
  }

  @InjectedFieldSignature("de.raldetec.app.BaseApplication.remoteDataSource")
  public static void injectRemoteDataSource(BaseApplication instance,
      RemoteDataSource remoteDataSource) {
    instance.remoteDataSource = remoteDataSource;
  }
}
