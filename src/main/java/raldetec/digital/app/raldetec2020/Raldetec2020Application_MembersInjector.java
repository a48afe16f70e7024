/*
 * Sets the injectable fields of a Raldetec2020Application instance from values held by Dagger
 * providers. The constructor or create stores the providers, and injectMembers then works in three
 * stages. First CoreApplication_MembersInjector sets the database manager, then
 * BaseApplication_MembersInjector sets nine values, and finally the static inject methods below
 * set eight of the class's own fields. Each of those static methods writes one field directly and
 * can be called alone. Several types appear twice, once for the CoreApplication or BaseApplication
 * stage and once for this class, and each copy is fetched from its own provider.
 */
package raldetec.digital.app.raldetec2020;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.CoreApplication_MembersInjector;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.ActivityLifeCycle;
import de.raldetec.app.BaseApplication_MembersInjector;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.session.SessionInfoProvider;
import de.raldetec.data.session.SessionTracker;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DatabaseManager;

import raldetec.digital.app.raldetec2020.data.ForcedUpdateUseCase;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.payment.registration.analytic.TrackCreditCardUseCase;
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource;
import raldetec.digital.usermanagement.data.sso.SsoDataSource;

import javax.inject.Provider;

/**
 * Fills the injectable fields of Raldetec2020Application from eighteen providers. Each provider is
 * queried once per injectMembers call.
 */
@QualifierMetadata
@DaggerGenerated
public final class Raldetec2020Application_MembersInjector implements MembersInjector<Raldetec2020Application> {
  /**
   * Feeds only the CoreApplication stage; baseDbManagerProvider has the same type but feeds the
   * BaseApplication stage, and the two are queried independently.
   */
  public final Provider<DatabaseManager> coreDbManagerProvider;

  public final Provider<ActivityLifeCycle> baseActivityLifeCycleProvider;

  /**
   * Feeds the BaseApplication stage; analyticsManagerProvider, of the same type, feeds the
   * application's own analyticsManager field.
   */
  public final Provider<AnalyticsManager> baseAnalyticsManagerProvider;

  public final Provider<SessionTracker> baseSessionTrackerProvider;

  public final Provider<GlobalPreferencesDataSource> baseGlobalPreferencesDataSourceProvider;

  /**
   * Feeds the BaseApplication stage, while genussPreferencesDataSourceProvider of the same type
   * feeds the application's own field.
   */
  public final Provider<GenussPreferencesDataSource> baseGenussPreferencesDataSourceProvider;

  public final Provider<DatabaseManager> baseDbManagerProvider;

  public final Provider<SessionInfoProvider> baseSessionInfoProvider;

  public final Provider<UserInfoProvider> baseUserInfoProvider;

  public final Provider<RemoteDataSource> baseRemoteDataSourceProvider;

  public final Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider;

  public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;

  public final Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider;

  public final Provider<SsoDataSource> ssoDataSourceProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<SettingsDataSource> settingsDataSourceProvider;

  /**
   * Keeps the providers in final fields without checking them. Order matters because several
   * parameters share a type, so swapping coreDbManagerProvider and baseDbManagerProvider, for
   * example, would still compile but send each value to the wrong stage.
   */
  public Raldetec2020Application_MembersInjector(Provider<DatabaseManager> coreDbManagerProvider,
      Provider<ActivityLifeCycle> baseActivityLifeCycleProvider,
      Provider<AnalyticsManager> baseAnalyticsManagerProvider,
      Provider<SessionTracker> baseSessionTrackerProvider,
      Provider<GlobalPreferencesDataSource> baseGlobalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> baseGenussPreferencesDataSourceProvider,
      Provider<DatabaseManager> baseDbManagerProvider,
      Provider<SessionInfoProvider> baseSessionInfoProvider,
      Provider<UserInfoProvider> baseUserInfoProvider,
      Provider<RemoteDataSource> baseRemoteDataSourceProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider,
      Provider<SsoDataSource> ssoDataSourceProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    this.coreDbManagerProvider = coreDbManagerProvider;
    this.baseActivityLifeCycleProvider = baseActivityLifeCycleProvider;
    this.baseAnalyticsManagerProvider = baseAnalyticsManagerProvider;
    this.baseSessionTrackerProvider = baseSessionTrackerProvider;
    this.baseGlobalPreferencesDataSourceProvider = baseGlobalPreferencesDataSourceProvider;
    this.baseGenussPreferencesDataSourceProvider = baseGenussPreferencesDataSourceProvider;
    this.baseDbManagerProvider = baseDbManagerProvider;
    this.baseSessionInfoProvider = baseSessionInfoProvider;
    this.baseUserInfoProvider = baseUserInfoProvider;
    this.baseRemoteDataSourceProvider = baseRemoteDataSourceProvider;
    this.forcedUpdateUseCaseProvider = forcedUpdateUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.privacyConsentDataSourceProvider = privacyConsentDataSourceProvider;
    this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
    this.trackCreditCardUseCaseProvider = trackCreditCardUseCaseProvider;
    this.ssoDataSourceProvider = ssoDataSourceProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers see only injectMembers; the
   * parameter order must match the constructor's exactly.
   */
  public static MembersInjector<Raldetec2020Application> create(
      Provider<DatabaseManager> coreDbManagerProvider,
      Provider<ActivityLifeCycle> baseActivityLifeCycleProvider,
      Provider<AnalyticsManager> baseAnalyticsManagerProvider,
      Provider<SessionTracker> baseSessionTrackerProvider,
      Provider<GlobalPreferencesDataSource> baseGlobalPreferencesDataSourceProvider,
      Provider<GenussPreferencesDataSource> baseGenussPreferencesDataSourceProvider,
      Provider<DatabaseManager> baseDbManagerProvider,
      Provider<SessionInfoProvider> baseSessionInfoProvider,
      Provider<UserInfoProvider> baseUserInfoProvider,
      Provider<RemoteDataSource> baseRemoteDataSourceProvider,
      Provider<ForcedUpdateUseCase> forcedUpdateUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<PrivacyConsentDataSource> privacyConsentDataSourceProvider,
      Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
      Provider<TrackCreditCardUseCase> trackCreditCardUseCaseProvider,
      Provider<SsoDataSource> ssoDataSourceProvider, Provider<UserDataSource> userDataSourceProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider) {
    return new Raldetec2020Application_MembersInjector(coreDbManagerProvider, baseActivityLifeCycleProvider, baseAnalyticsManagerProvider, baseSessionTrackerProvider, baseGlobalPreferencesDataSourceProvider, baseGenussPreferencesDataSourceProvider, baseDbManagerProvider, baseSessionInfoProvider, baseUserInfoProvider, baseRemoteDataSourceProvider, forcedUpdateUseCaseProvider, analyticsManagerProvider, privacyConsentDataSourceProvider, genussPreferencesDataSourceProvider, trackCreditCardUseCaseProvider, ssoDataSourceProvider, userDataSourceProvider, settingsDataSourceProvider);
  }

  /**
   * The calls run in this order: the CoreApplication field first, then the nine BaseApplication
   * fields, then this class's own eight. If a provider throws, the calls before it have already
   * written their fields and the rest stay unset, which leaves the instance partly injected.
   */
  @Override
  public void injectMembers(Raldetec2020Application instance) {
    CoreApplication_MembersInjector.injectDbManager(instance, coreDbManagerProvider.get());
    BaseApplication_MembersInjector.injectActivityLifeCycle(instance, baseActivityLifeCycleProvider.get());
    BaseApplication_MembersInjector.injectAnalyticsManager(instance, baseAnalyticsManagerProvider.get());
    BaseApplication_MembersInjector.injectSessionTracker(instance, baseSessionTrackerProvider.get());
    BaseApplication_MembersInjector.injectGlobalPreferencesDataSource(instance, baseGlobalPreferencesDataSourceProvider.get());
    BaseApplication_MembersInjector.injectGenussPreferencesDataSource(instance, baseGenussPreferencesDataSourceProvider.get());
    BaseApplication_MembersInjector.injectDbManager(instance, baseDbManagerProvider.get());
    BaseApplication_MembersInjector.injectSessionInfoProvider(instance, baseSessionInfoProvider.get());
    BaseApplication_MembersInjector.injectUserInfoProvider(instance, baseUserInfoProvider.get());
    BaseApplication_MembersInjector.injectRemoteDataSource(instance, baseRemoteDataSourceProvider.get());
    // From here on the fields belong to Raldetec2020Application itself and are set through the
    // static methods of this class.
    injectForcedUpdateUseCase(instance, forcedUpdateUseCaseProvider.get());
    // An AnalyticsManager is fetched again from a separate provider even though one was just
    // passed to the BaseApplication stage; whether both are the same object depends on the
    // bindings.
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectPrivacyConsentDataSource(instance, privacyConsentDataSourceProvider.get());
    injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
    injectTrackCreditCardUseCase(instance, trackCreditCardUseCaseProvider.get());
    injectSsoDataSource(instance, ssoDataSourceProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
  }

  /**
   * Assigns the field directly, so Raldetec2020Application.forcedUpdateUseCase must stay
   * non-private and the class must stay in this package; the annotation records which field this
   * method targets.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.forcedUpdateUseCase")
  public static void injectForcedUpdateUseCase(Raldetec2020Application instance,
      ForcedUpdateUseCase forcedUpdateUseCase) {
    instance.forcedUpdateUseCase = forcedUpdateUseCase;
  }

  /**
   * There is no null check here: whatever value is passed, null included, is stored as it is and
   * replaces any earlier value.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.analyticsManager")
  public static void injectAnalyticsManager(Raldetec2020Application instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  /**
   * Writes only privacyConsentDataSource and leaves every other field on the instance untouched.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.privacyConsentDataSource")
  public static void injectPrivacyConsentDataSource(Raldetec2020Application instance,
      PrivacyConsentDataSource privacyConsentDataSource) {
    instance.privacyConsentDataSource = privacyConsentDataSource;
  }

  /**
   * Targets the application class's own genussPreferencesDataSource; the BaseApplication stage
   * sets its value separately from a different provider.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.genussPreferencesDataSource")
  public static void injectGenussPreferencesDataSource(Raldetec2020Application instance,
      GenussPreferencesDataSource genussPreferencesDataSource) {
    instance.genussPreferencesDataSource = genussPreferencesDataSource;
  }

  /**
   * Callable alone, for example to put a different TrackCreditCardUseCase in place after
   * injectMembers has run, since a later call simply overwrites the field.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.trackCreditCardUseCase")
  public static void injectTrackCreditCardUseCase(Raldetec2020Application instance,
      TrackCreditCardUseCase trackCreditCardUseCase) {
    instance.trackCreditCardUseCase = trackCreditCardUseCase;
  }

  /**
   * Like the other methods, this writes a single field and touches nothing else on the instance.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.ssoDataSource")
  public static void injectSsoDataSource(Raldetec2020Application instance,
      SsoDataSource ssoDataSource) {
    instance.ssoDataSource = ssoDataSource;
  }

  /**
   * Expects a non-null instance; a null one fails here with a NullPointerException on the field
   * write.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.userDataSource")
  public static void injectUserDataSource(Raldetec2020Application instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  /**
   * This is the last field set by injectMembers, so by the time it runs every other field listed
   * there is already in place.
   */
  @InjectedFieldSignature("raldetec.digital.app.raldetec2020.Raldetec2020Application.settingsDataSource")
  public static void injectSettingsDataSource(Raldetec2020Application instance,
      SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }
}
