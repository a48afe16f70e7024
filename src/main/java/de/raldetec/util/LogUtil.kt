/*
 * Sends every log call to logcat and, depending on state set through its setters, to Crashlytics
 * and Datadog. The Class, KClass and tag overloads of each level all end in write. write builds
 * the message text, writes it to logcat, collects a field map of tag, session and user context and
 * caller attributes, then passes it to the remote backends. The setters change process-wide state,
 * so a value set later applies only to later calls. Until they are called, crash reporting is off,
 * the Datadog level is ERROR and no context fields are added.
 */
package de.raldetec.util

import android.util.Log
import com.datadog.android.Datadog
import com.datadog.android.log.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.data.settings.LogLevel
import de.raldetec.data.user.UserInfoProvider
import de.raldetec.logging.LoggingAttributes
import kotlin.reflect.KClass

/**
 * Central logging. Every message goes to logcat; messages that pass the remote log level go to
 * Datadog (once it is initialized) and, when crash reporting is enabled, errors and fatals go to
 * Crashlytics. Session and user information is attached to every remote log.
 */
object LogUtil {

    /**
     * While false, nothing reaches Crashlytics, whatever the level.
     */
    private var crashReportingEnabled = false

    /**
     * Level until Remote Config delivers one.
     */
    private var datadogLogLevel: LogLevel = LogLevel.ERROR

    /**
     * Each provider stays null until its setter is called; contextFields skips a null provider.
     */
    private var sessionInfoProvider: SessionInfoProvider? = null
    private var userInfoProvider: UserInfoProvider? = null
    /**
     * Built on the first Datadog write after Datadog is initialized, then reused for every later
     * message.
     */
    private var datadogLogger: Logger? = null

    @JvmStatic
    fun setCrashReportingEnabled(enabled: Boolean) {
        crashReportingEnabled = enabled
    }

    @JvmStatic
    fun setDatadogLogLevel(logLevel: LogLevel) {
        datadogLogLevel = logLevel
    }

    @JvmStatic
    fun setSessionInfoProvider(provider: SessionInfoProvider?) {
        sessionInfoProvider = provider
    }

    @JvmStatic
    fun setUserInfoProvider(provider: UserInfoProvider?) {
        userInfoProvider = provider
    }

    // --- log with explicit level ---

    @JvmStatic
    @JvmOverloads
    fun log(
        level: LogLevel,
        clazz: Class<*>,
        message: String? = null,
        exception: Throwable? = null,
        attributes: LoggingAttributes? = null
    ) = write(level, clazz.simpleName, message, exception, attributes)

    /**
     * The KClass forms are hidden from Java, so Java callers use the Class or tag overloads.
     */
    @JvmSynthetic
    fun log(
        level: LogLevel,
        clazz: KClass<*>,
        message: String? = null,
        exception: Throwable? = null,
        attributes: LoggingAttributes? = null
    ) = write(level, clazz.java.simpleName, message, exception, attributes)

    // --- fatal ---

    @JvmStatic
    @JvmOverloads
    fun logFatal(clazz: Class<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.FATAL, clazz.simpleName, message, throwable, attributes)

    @JvmSynthetic
    fun logFatal(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.FATAL, clazz.java.simpleName, message, throwable, attributes)

    // --- error ---

    @JvmStatic
    @JvmOverloads
    fun logError(clazz: Class<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.ERROR, clazz.simpleName, message, throwable, attributes)

    /**
     * The form called with the throwable named `e`.
     */
    @JvmSynthetic
    @JvmName("logErrorNamedE")
    fun logError(clazz: Class<*>, message: String? = null, e: Throwable?, attributes: LoggingAttributes) =
        write(LogLevel.ERROR, clazz.simpleName, message, e, attributes)

    @JvmSynthetic
    fun logError(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.ERROR, clazz.java.simpleName, message, throwable, attributes)

    /**
     * The tag forms use the given string as it is, both as the logcat tag and as the "tag" field.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(tag: String, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.ERROR, tag, message, throwable, attributes)

    // --- warning ---

    @JvmStatic
    @JvmOverloads
    fun logWarning(clazz: Class<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.WARN, clazz.simpleName, message, throwable, attributes)

    @JvmSynthetic
    fun logWarning(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.WARN, clazz.java.simpleName, message, throwable, attributes)

    @JvmStatic
    @JvmOverloads
    fun logWarning(tag: String, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.WARN, tag, message, throwable, attributes)

    // --- info ---

    @JvmStatic
    @JvmOverloads
    fun logInfo(clazz: Class<*>, message: String? = null, throwable: Throwable? = null, customAttributes: LoggingAttributes? = null) =
        write(LogLevel.INFO, clazz.simpleName, message, throwable, customAttributes)

    @JvmSynthetic
    fun logInfo(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null, customAttributes: LoggingAttributes? = null) =
        write(LogLevel.INFO, clazz.java.simpleName, message, throwable, customAttributes)

    @JvmStatic
    @JvmOverloads
    fun logInfo(tag: String, message: String? = null, throwable: Throwable? = null, customAttributes: LoggingAttributes? = null) =
        write(LogLevel.INFO, tag, message, throwable, customAttributes)

    // --- debug ---

    @JvmStatic
    @JvmOverloads
    fun logDebug(clazz: Class<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.DEBUG, clazz.simpleName, message, throwable, attributes)

    @JvmSynthetic
    fun logDebug(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.DEBUG, clazz.java.simpleName, message, throwable, attributes)

    @JvmStatic
    @JvmOverloads
    fun logDebug(tag: String, message: String? = null, throwable: Throwable? = null, attributes: LoggingAttributes? = null) =
        write(LogLevel.DEBUG, tag, message, throwable, attributes)

    // --- backends ---

    private fun write(level: LogLevel, tag: String, message: String?, throwable: Throwable?, attributes: LoggingAttributes?) {
        // The text falls back step by step. logError(Foo::class, throwable =
        // IOException("timeout")) logs "timeout", and an IllegalStateException without a message
        // logs "IllegalStateException".
        val text = message ?: throwable?.message ?: throwable?.javaClass?.simpleName ?: ""
        logcat(level, tag, text, throwable)

        // Keys are written in order, so caller attributes with the same key as "tag" or a context
        // field replace that value.
        val fields = LinkedHashMap<String, Any>()
        fields["tag"] = tag
        contextFields(fields)
        attributes?.let { fields.putAll(it.toMap()) }

        // Only ERROR and FATAL reach Crashlytics; crashlyticsLogOnly has no effect on this branch.
        if (crashReportingEnabled && (level == LogLevel.ERROR || level == LogLevel.FATAL)) {
            crashlytics(level, tag, text, throwable, fields)
        }
        // A message marked crashlyticsLogOnly never reaches Datadog. Any other message goes there
        // only when the configured level allows its level.
        if (attributes?.crashlyticsLogOnly != true && datadogLogLevel.allows(level)) {
            datadog(level, text, throwable, fields)
        }
    }

    private fun logcat(level: LogLevel, tag: String, text: String, throwable: Throwable?) {
        // OFF writes nothing to logcat.
        when (level) {
            LogLevel.FATAL -> Log.wtf(tag, text, throwable)
            LogLevel.ERROR -> Log.e(tag, text, throwable)
            LogLevel.WARN -> Log.w(tag, text, throwable)
            LogLevel.INFO -> Log.i(tag, text, throwable)
            LogLevel.DEBUG -> Log.d(tag, text, throwable)
            LogLevel.OFF -> Unit
        }
    }

    private fun contextFields(fields: MutableMap<String, Any>) {
        sessionInfoProvider?.let {
            // Device and session ids are added whenever a session provider is set.
            fields[SessionInfoProvider.DEVICE_ID_PARAMETER_KEY] = it.deviceId
            fields[SessionInfoProvider.SESSION_ID_PARAMETER_KEY] = it.sessionId
        }
        userInfoProvider?.let { user ->
            user.regionName?.let { fields["userRegion"] = it }
            user.shopIln?.let { fields["userShopIln"] = it }
            user.loginState?.let { fields["userLoginState"] = it }
            fields["deviceOnline"] = user.isOnlineOS
        }
    }

    private fun crashlytics(level: LogLevel, tag: String, text: String, throwable: Throwable?, fields: Map<String, Any>) {
        val crashlytics = try {
            FirebaseCrashlytics.getInstance()
        } catch (e: RuntimeException) {
            // Firebase (or its Crashlytics component) is not set up in this process.
            return
        }
        // Custom keys are set on the shared Crashlytics instance, so they also stay attached to
        // later reports until overwritten.
        fields.forEach { (key, value) -> crashlytics.setCustomKey(key, value.toString()) }
        crashlytics.log("${level.name} $tag: $text")
        // Without a throwable, Crashlytics only gets the log line and records no non-fatal.
        if (throwable != null) {
            crashlytics.recordException(throwable)
        }
    }

    private fun datadog(level: LogLevel, text: String, throwable: Throwable?, fields: Map<String, Any>) {
        // Before Datadog is initialized, messages are dropped here but still reach logcat and
        // Crashlytics.
        if (!Datadog.isInitialized()) return
        // Logcat output of the Datadog logger is off because write has already logged to logcat.
        val logger = datadogLogger ?: Logger.Builder().setLogcatLogsEnabled(false).build().also { datadogLogger = it }
        when (level) {
            LogLevel.FATAL -> logger.wtf(text, throwable, fields)
            LogLevel.ERROR -> logger.e(text, throwable, fields)
            LogLevel.WARN -> logger.w(text, throwable, fields)
            LogLevel.INFO -> logger.i(text, throwable, fields)
            LogLevel.DEBUG -> logger.d(text, throwable, fields)
            LogLevel.OFF -> Unit
        }
    }
}

/**
 * Short form of [LogUtil.logError] for Kotlin callers.
 */
fun logError(clazz: KClass<*>, message: String? = null, throwable: Throwable? = null) =
    LogUtil.logError(clazz, message, throwable)

/**
 * Tag-based shorthand; like the KClass one, it passes no attributes.
 */
fun logError(tag: String, message: String? = null, throwable: Throwable? = null) =
    LogUtil.logError(tag, message, throwable)
