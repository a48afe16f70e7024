/*
 * Bootstraps the app process: on creation it builds the Dagger data component, injects its own
 * fields from it, then wires logging, session tracking, network and activity callbacks and remote
 * configuration. The finished component, the current instance and a name-keyed map of
 * DependencyInjector objects are kept in static fields, so other code reaches them without a
 * Context. The class also observes the process lifecycle to track whether the app is in the
 * foreground. Subclasses must supply the navigation component and may replace the SDK or the
 * component builder; setup order matters because most later steps read injected fields.
 */
package de.raldetec.app;

import android.app.Activity;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.tasks.Task;
import com.torroro.devicecheck.sdk.DeviceCheckApi;
import com.torroro.devicecheck.sdk.DeviceCheckApiImpl;
import com.torroro.devicecheck.sdk.exception.DeviceCheckException;

import de.raldetec.CoreApplication;
import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.logging.DatadogConfig;
import de.raldetec.app.data.AppModeModule;
import de.raldetec.app.data.DaggerDataComponent;
import de.raldetec.app.data.DataComponent;
import de.raldetec.app.data.analytic.AnalyticsModule;
import de.raldetec.app.data.analytic.SessionTrackingModule;
import de.raldetec.app.data.image.ImageModule;
import de.raldetec.app.data.payback.di.PaybackModule;
import de.raldetec.app.data.shop.ShopModule;
import de.raldetec.app.data.user.UserModule;
import de.raldetec.app.data.user.local.Holidays;
import de.raldetec.app.di.DependencyInjector;
import de.raldetec.app.di.benefits.BenefitsModule;
import de.raldetec.app.navigation.ui.NavigationComponent;
import de.raldetec.app.util.RxJavaNonHandledErrorHandler;
import de.raldetec.data.location.LocationModule;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.rest.RestModule;
import de.raldetec.data.session.SessionInfoProvider;
import de.raldetec.data.session.SessionTracker;
import de.raldetec.data.settings.LogLevel;
import de.raldetec.data.settings.SettingsModule;
import de.raldetec.data.settings.remote.RemoteDataSource;
import de.raldetec.data.settings.remote.RemoteDataSourceExtKt;
import de.raldetec.data.user.UserInfoProvider;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.DatabaseModule;
import de.raldetec.payment.PaymentModule;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.vp.VpSdk;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.LogUtil;

import raldetec.digital.app.raldetec2020.data.service.NetworkChangeReceiver;
import raldetec.digital.privacyconsent.di.PrivacyConsentInjector;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Base custom Application that provides basic services to the implementing app
 * <p>
 * This should be considered as a general accessor to all services provided
 * by the containing library. It is like a bootstrapper for the app.
 */
public abstract class BaseApplication extends CoreApplication implements DefaultLifecycleObserver {

    /**
     * Injected fields stay null until initializeApp calls dataComponent.inject, so nothing earlier
     * in onCreate may read them.
     */
    @Inject
    public GlobalPreferencesDataSource globalPreferencesDataSource;

    @Inject
    public GenussPreferencesDataSource genussPreferencesDataSource;

    /**
     * Not injected: initializeApp sets it from onCreateValuePhoneSDK before the component is
     * built, because several modules are constructed with it; overrideSdk can replace it later,
     * but modules already built keep the reference they were given.
     */
    protected Sdk sdk;

    @Inject
    protected DatabaseManager dbManager;

    @Inject
    protected SessionInfoProvider sessionInfoProvider;

    @Inject
    protected UserInfoProvider userInfoProvider;

    @Inject
    protected RemoteDataSource remoteDataSource;

    @Inject
    AnalyticsManager analyticsManager;


    /**
     * Static, so it is shared across the process; it is assigned only through injectDependencies.
     */
    protected static DataComponent dataComponent;

    @Inject
    ActivityLifeCycle activityLifeCycle;

    @Inject
    protected SessionTracker sessionTracker;

    /**
     * Flipped by onStart and onStop; it starts false, so the app counts as background until the
     * first process start event.
     */
    public Boolean inForeground = false;

    /**
     * The current instance of BaseApplication
     */
    public static BaseApplication instance;

    /**
     * Storage for all injectors plugged in at this app
     */
    public static Map<String, DependencyInjector> injectors = new HashMap<>();

    /**
     * Current activity instance.
     */
    protected Activity currentActivity = null;

    /**
     * Returns null until initializeApp has run on some instance.
     */
    public static DataComponent getDataComponent() {
        return dataComponent;
    }

    /**
     * Helper to register an injector
     */
    public static <T extends DependencyInjector> void registerInjector(T injector) {
        // An injector whose name is already registered replaces the earlier one, since names are
        // map keys.
        injectors.put(injector.getName(), injector);
    }

    /**
     * Helper to get a particular injector
     *
     * @throws NullPointerException
     */
    @NotNull
    @SuppressWarnings("unchecked")
    public static <T extends DependencyInjector> T getInjectorFor(@NotNull String name) {
        // Registration must come first; the unchecked cast means asking for the wrong T fails with
        // ClassCastException only where the caller uses the result.
        return (T) Objects.requireNonNull(injectors.get(name));
    }

    /**
     * Check whether the app is running in the testing mode
     *
     * @return true if the app is running in the testing mode
     */
    public boolean isTesting() {
        // The answer comes from the is_testing boolean resource.
        return getResources().getBoolean(R.bool.is_testing);
    }

    @Override
    public void onCreate() {
        // instance is set before setup so static accessors such as getNavigationComponent work
        // from this point on.
        super.onCreate();
        instance = this;

        // This order is required: initializeApp injects sessionInfoProvider, userInfoProvider and
        // sessionTracker, which setupLogger and registerSessionTracking read next; swapping them
        // would pass nulls to LogUtil or throw on the null tracker.
        initializeApp();
        setupLogger();
        registerSessionTracking();

        // Registered last because onStart and onStop use injected preference sources;
        // ProcessLifecycleOwner then reports when the app as a whole enters or leaves the
        // foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void onCreateCrashReporter() {
        LogUtil.setCrashReportingEnabled(true);
    }

    /**
     * Add dependency injectors here
     */
    public void injectDependencies(DataComponent dataComponent) {
        BaseApplication.dataComponent = dataComponent;
    }

    public static NavigationComponent getNavigationComponent(Activity activity) {
        // Relies on instance set in onCreate; calling this earlier throws NullPointerException.
        return BaseApplication.instance.onCreateNavigationComponent(activity);
    }

    public boolean isAppInForeground() {
        return inForeground;
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        inForeground = true;
        // Each return to the foreground sets the should-update-DC-points flag.
        globalPreferencesDataSource.setShouldUpdateDCPoints(true);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        inForeground = false;
        // Each move to the background resets the saved benefit carousel position to 0, 0.
        genussPreferencesDataSource.saveBenefitCarouselPosition(0, 0);
    }

    /**
     * Override the {@link Sdk}.
     *
     * @param sdk replacement instance
     */
    public void overrideSdk(Sdk sdk) {
        this.sdk = sdk;
    }

    public Sdk sdk() {
        return this.sdk;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public final void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Each call registers another receiver for connectivity changes; initializeApp calls it
        // once.
        registerReceiver(new NetworkChangeReceiver(), intentFilter);
    }

    // Starts and injects all necessary dependencies.
    public final void initializeApp() {
        // Holidays is initialized with a calendar set to the current time at start-up.
        Holidays.init(this, Calendar.getInstance());
        // The SDK must exist before onCreateDataComponent, because UiModule, UserModule,
        // BenefitsModule, ShopModule and PaymentModule are built with it.
        sdk = onCreateValuePhoneSDK();
        RxJavaNonHandledErrorHandler.handleNonHandledErrors();
        // inject fills this object's @Inject fields; activityLifeCycle and remoteDataSource, used
        // below, are null before it.
        DataComponent dataComponent = onCreateDataComponent().build();
        dataComponent.inject(this);
        injectDependencies(dataComponent);
        PrivacyConsentInjector.init(dataComponent.providePrivacyConsentDataSource());
        registerNetworkReceiver();
        registerActivityLifecycleCallbacks(activityLifeCycle);
        // addOnCompleteListener fires on success and failure alike, so the log level is applied
        // whatever the fetch outcome.
        remoteDataSource.fetchAndActivateTask()
                .addOnCompleteListener(this::onRemoteConfigFetched);
    }

    public final void onRemoteConfigFetched(Task<?> task) {
        applyRemoteLogLevel();
    }

    public final void applyRemoteLogLevel() {
        // Until this runs after the fetch, Datadog logging keeps whatever level was set before.
        LogLevel remoteLogLevel = RemoteDataSourceExtKt
                .getRemoteConfigLogLevel(remoteDataSource, this);
        LogUtil.logDebug(BaseApplication.class, "Remote log level: " + remoteLogLevel, null, null);
        LogUtil.setDatadogLogLevel(remoteLogLevel);
    }

    // Registers all lifecycle callback to track app sessions.
    public final void registerSessionTracking() {
        // Track app foreground and background state.
        ProcessLifecycleOwner.get().getLifecycle()
                .addObserver(sessionTracker.getProcessLifecycleObserver());

        // The tracker thus receives both process-level and per-activity events.
        registerActivityLifecycleCallbacks(sessionTracker.getActivityLifecycleCallbacks());
    }

    @NotNull
    public DatabaseManager getDatabaseManager() {
        return dbManager;
    }

    public abstract NavigationComponent onCreateNavigationComponent(Activity activity);

    /**
     * Subclasses may override this to supply another SDK; the result becomes sdk and is passed
     * into several modules.
     */
    public Sdk onCreateValuePhoneSDK() {
        return new VpSdk.Builder().build(this);
    }

    public DaggerDataComponent.Builder onCreateDataComponent() {

        // The string resource takes the app version name as its format argument, so the prefix
        // changes with each version.
        final String integrationPrefix = getString(R.string.torroro_integration_prefix, CoreUtils.getAppVersionName(this));
        final DeviceCheckApi deviceCheckApi = new DeviceCheckApiImpl(this, integrationPrefix);

        try {
            // A failure to set the host is only logged; the api is passed to PaymentModule in
            // either case.
            deviceCheckApi.withHost(getString(R.string.torroro_sdk_url));
        } catch (DeviceCheckException e) {
            LogUtil.logError(DeviceCheckApi.class, null, e, null);
        }

        // Returns the builder unbuilt so initializeApp calls build; an override can change modules
        // before returning it.
        return DaggerDataComponent.builder()
                .appModeModule(new AppModeModule())
                .preferenceModule(new PreferenceModule())
                .uiModule(new UiModule(this, sdk))
                .imageModule(new ImageModule())
                .restModule(new RestModule())
                .locationModule(new LocationModule())
                .userModule(new UserModule(sdk))
                .benefitsModule(new BenefitsModule(sdk))
                .errorModule(new ErrorModule(this))
                .shopModule(new ShopModule(sdk))
                .analyticsModule(new AnalyticsModule())
                .databaseModule(new DatabaseModule(false))
                .paymentModule(new PaymentModule(sdk, deviceCheckApi))
                .settingsModule(new SettingsModule())
                .sessionTrackingModule(new SessionTrackingModule())
                .paybackModule(new PaybackModule());
    }

    public void setupLogger() {
        // Datadog is initialized before the session and user providers are attached, and both
        // providers must already be injected.
        DatadogConfig.initializeDataDog(this);
        LogUtil.setSessionInfoProvider(sessionInfoProvider);
        LogUtil.setUserInfoProvider(userInfoProvider);
    }

}
