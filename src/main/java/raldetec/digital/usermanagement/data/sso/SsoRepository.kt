/*
 * Wraps AppAuth and the customer service REST API to run single sign-on: it builds the browser
 * login request, exchanges the returned code for tokens, refreshes tokens and calls user endpoints
 * with them. Auth state lives in AuthStateManager, which each flow updates after every
 * authorization or token response. getAuthResult reads that state, refreshing an expired token
 * first, and every customer service call goes through it to get a bearer token. During
 * registration a pending verification token and email stay in SharedPreferences until
 * getRegistrationAccessToken trades them for tokens. Failures go to trackError together with a
 * snapshot of the token state.
 */
package raldetec.digital.usermanagement.data.sso

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.text.format.DateFormat
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.graphics.drawable.toBitmap
import de.raldetec.app.data.parse.RaldetecGsonBuilder
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.session.SessionInfoProvider
import de.raldetec.database.entity.DbShop
import de.raldetec.extensions.onNull
import de.raldetec.logging.LoggingAttributes
import de.raldetec.sdk.vp.VPExceptionParser
import de.raldetec.util.isRaldetec
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.AuthResult
import raldetec.digital.data.usermanagement.R
import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.crashlytics.CustomerServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.registration.PendingRegistrationData
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceApi
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceConfigToggles
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceErrorResponse
import raldetec.digital.usermanagement.data.sso.api.CustomerServiceMe
import raldetec.digital.usermanagement.data.sso.api.CustomerShop
import raldetec.digital.usermanagement.data.sso.api.LinkPaybackRequest
import raldetec.digital.usermanagement.data.sso.api.LoginTokenRequest
import raldetec.digital.usermanagement.data.sso.api.RegistrationAccessTokenResponse
import raldetec.digital.usermanagement.data.sso.api.ShopRequest
import raldetec.digital.usermanagement.data.sso.api.VerificationTokenRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.connectivity.DefaultConnectionBuilder
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException
import raldetec.digital.usermanagement.data.crashlytics.ServiceApiErrorType
import raldetec.digital.usermanagement.data.crashlytics.logLevelForServiceApiErrorType

/**
 * Writes one log entry whose level comes from the error type. The logged throwable is e when
 * given, otherwise the error type itself. A blank message falls back to the type's own
 * description, and a missing authInfo is logged as an empty string.
 */
fun trackError(exception: ServiceApiErrorType, e: Throwable? = null, specificErrorMessage: String, authInfo: String? = null) {
    LogUtil.log(
        logLevelForServiceApiErrorType(exception),
        exception.javaClass,
        null,
        e ?: exception,
        LoggingAttributes(
            code = exception.errorType.code,
            domain = exception.domain,
            errorMessage = specificErrorMessage.ifBlank { exception.errorType.description },
            authInfo = authInfo ?: ""
        )
    )
}

/**
 * Repository for the SSO login.
 */
class SsoRepository(
    private val context: Context,
    private val authStateManager: AuthStateManager,
    private val sharedPreferences: SharedPreferences,
    private val customerServiceApi: CustomerServiceApi,
    private val okHttpClient: OkHttpClient,
    private val errorDataSource: ErrorDataSource,
    private val sessionInfoProvider: SessionInfoProvider,
) : SsoDataSource {

    /**
     * Built once in init with the tracking connection builder; login, code exchange and refresh
     * all go through this instance.
     */
    private val authorizationService: AuthorizationService
    private val serviceConfig: AuthorizationServiceConfiguration
    private val clientId: String

    /**
     * The connection builder appends the device id and session id as dId and sessionId query
     * parameters to every connection AppAuth opens, such as token and refresh requests. The
     * backend thus receives the same tracking values that createAuthRequest puts on the login
     * page.
     */
    init {
        clientId = context.getString(R.string.sso_client_id)
        val appAuthConfiguration = AppAuthConfiguration.Builder()
            .setConnectionBuilder { uri ->
                val finalUri = uri.buildUpon()
                    .appendQueryParameter("dId", sessionInfoProvider.deviceId)
                    .appendQueryParameter("sessionId", sessionInfoProvider.sessionId)
                    .build()
                DefaultConnectionBuilder.INSTANCE.openConnection(finalUri)
            }
            .build()
        authorizationService = AuthorizationService(context, appAuthConfiguration)
        // No registration endpoint is configured, which is why the third argument is null; the
        // last URI is the end-session endpoint.
        serviceConfig = AuthorizationServiceConfiguration(
            Uri.parse(context.getString(R.string.sso_auth_endpoint)), // Authorization endpoint
            Uri.parse(context.getString(R.string.sso_token_endpoint)), // Token endpoint
            null,
            Uri.parse(context.getString(R.string.sso_logout_endpoint))
        )
    }

    // region AuthService

    override fun handleLoginCanceled(data: Intent?) {
        // The cancellation is logged with code 111 every time, even when no intent arrives.
        trackError(
            exception = AuthServiceApiErrorLoggerErrorType(111),
            specificErrorMessage = "handleLoginCanceled() @ SsoRepository Login cancelled by user. ApiErrorCode 111",
            authInfo = getCurrentAuthInfo()
        )
        // handle case if no intent is passed
        if (data == null) {
            return
        }
        // The intent's response and exception, either of which may be null, go to the state
        // manager unchanged.
        val authResponse = AuthorizationResponse.fromIntent(data)
        val authException = AuthorizationException.fromIntent(data)
        authStateManager.updateAfterAuthorization(authResponse, authException)
    }

    override fun getLoginIntent(): Intent? =
        try {
            // ActivityNotFoundException means nothing on the device can handle the login intent.
            // In that case callers get null instead of a crash.
            authorizationService.getAuthorizationRequestIntent(createAuthRequest(), createCustomTabIntent())
        } catch (e: ActivityNotFoundException) {
            LogUtil.logError(SsoRepository::class, "Authorization service failed to create login intent", e)
            null
        }

    /**
     * Uses a Custom Tab intent when the browser AppAuth selected supports it, otherwise a plain
     * VIEW intent. Both are pinned to that browser's package, so the verification page opens in
     * the same browser as the login.
     */
    override fun getVerificationIntent(url: String): Intent =
        if (authorizationService.browserDescriptor.useCustomTab) {
            createCustomTabIntent().intent
        } else {
            Intent(Intent.ACTION_VIEW)
        }.apply {
            `package` = authorizationService.browserDescriptor.packageName
            data = Uri.parse(url)
        }

    override fun handleResult(result: Intent): Single<AuthResult> = handleAuthorizationResponse(result)

    /**
     * Turns the current auth state into Authorized with a usable access token, NotAuthorized or
     * Anonymous. It always emits a value and never an error.
     */
    override fun getAuthResult(): Single<AuthResult> = Single.create<AuthResult> { emitter ->
        val authState = authStateManager.current
        if (authState.isAuthorized) {
            // performActionWithFreshTokens first refreshes the access token if it has expired,
            // then calls back with the token or an exception.
            authState.performActionWithFreshTokens(authorizationService) { accessToken: String?, idToken: String?, exception: AuthorizationException? ->
                if (accessToken != null) {
                    // The state is persisted because the refresh may have replaced the tokens.
                    authStateManager.rewriteUpdatedAuthState()
                    emitter.onSuccess(AuthResult.Authorized(accessToken))
                } else if (exception != null) {
                    trackError(
                        exception = AuthServiceApiErrorLoggerErrorType(exception.code),
                        specificErrorMessage = if (exception.message == null) "getAuthResult() @ SsoRepository " + exception.code else "getAuthResult() @ SsoRepository " + "Code: " + exception.code + " message: " + exception.message,
                        authInfo = getCurrentAuthInfo()
                    )
                    // A general error, such as a network failure, yields Anonymous. Any other
                    // error type, for example an OAuth error from the token endpoint, yields
                    // NotAuthorized.
                    if (exception.type == AuthorizationException.TYPE_GENERAL_ERROR) {
                        emitter.onSuccess(AuthResult.Anonymous)
                    } else {
                        emitter.onSuccess(AuthResult.NotAuthorized)
                    }
                } else {
                    emitter.onSuccess(AuthResult.Anonymous)
                }
            }
        } else {
            // A state that was never authorized maps to Anonymous without any network call.
            emitter.onSuccess(AuthResult.Anonymous)
        }
    }

    /**
     * Signs out only on the device. The new AuthState keeps the service configuration and any
     * client registration response but holds no tokens, and no logout endpoint is called here.
     */
    override fun logout() {
        val authState = authStateManager.current
        val config = authState.authorizationServiceConfiguration
        val newAuthState = if (config != null) AuthState(config) else null
        if (authState.lastRegistrationResponse != null && newAuthState != null) {
            newAuthState.update(authState.lastRegistrationResponse)
        }
        authStateManager.replace(newAuthState)
    }

    /**
     * Returns the KEYCLOAK_IDENTITY cookie as name=value. It returns null when the user is not
     * authorized, when the request throws, or when no such header exists.
     */
    override suspend fun getWebSessionCookie(): String? {
        // Blocks the calling thread until the auth result is ready, which can include a token
        // refresh.
        val authResult = getAuthResult().blockingGet()
        if (authResult is AuthResult.Authorized) {
            val request = Request.Builder()
                .url(context.getString(R.string.sso_cookies_endpoint))
                .addHeader("X-Authorization", "Bearer ${authResult.accessToken}")
                .build()

            try {
                // use closes the response once the header has been read. For a header such as
                // KEYCLOAK_IDENTITY=abc; Path=/; HttpOnly, keeping the text before the first
                // semicolon gives KEYCLOAK_IDENTITY=abc.
                okHttpClient.newCall(request).execute().use { response ->
                val webCookie = response.headers
                    .values("set-cookie")
                    .find { cookie ->
                        cookie.contains("KEYCLOAK_IDENTITY")
                    }
                    ?.split(";")?.get(0)
                // A missing cookie is logged with the HTTP status and the method still returns
                // normally instead of throwing.
                if (webCookie.isNullOrEmpty()) {
                    trackError(
                        exception = CustomerServiceApiErrorLoggerErrorType(response.code),
                        specificErrorMessage = "getWebSessionCookie() @ SsoRepository " + "Code: " + response.code + " Message: " + response.message,
                        authInfo = getCurrentAuthInfo()
                    )
                }
                return webCookie
                }
            } catch (exception: Exception) {
                // Any I/O or other failure is logged as a 500, and execution falls through to
                // return null.
                trackError(
                    exception = CustomerServiceApiErrorLoggerErrorType(500),
                    specificErrorMessage = "getWebSessionCookie() @ SsoRepository " + "ApiErrorCode 500 Message:" + exception.message,
                    authInfo = getCurrentAuthInfo()
                )
            }
        }
        return null
    }

    // endregion

    // region SSO

    override fun getPendingRegistrationData(): PendingRegistrationData? {
        // The value is stored as token;email. setPendingRegistrationData writes a null token as
        // the text null, which is turned back into null here. For example, null;x gives a null
        // token and the email x.
        val pendingTokenWithEmail = sharedPreferences.getString(KEY_ACCESS_TOKEN, null)
        return if (pendingTokenWithEmail != null) {
            val verificationToken = pendingTokenWithEmail.split(";")[0].let { if (it == "null") null else it }
            val email = pendingTokenWithEmail.split(";")[1]

            PendingRegistrationData(verificationToken, email)
        } else {
            null
        }
    }

    override fun setPendingRegistrationData(pendingRegistrationData: PendingRegistrationData) {
        // A single entry holds both values. String interpolation writes a null token as the text
        // null, and any earlier pending entry is overwritten.
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, "${pendingRegistrationData.verificationToken};${pendingRegistrationData.email}").apply()
    }

    override fun clearPendingRegistrationData() {
        // getRegistrationAccessToken calls this once it has received tokens.
        sharedPreferences.edit().remove(KEY_ACCESS_TOKEN).apply()
    }

    /**
     * Trades the stored verification token for access and refresh tokens. It then puts them into
     * the auth state as if a browser login had happened.
     */
    override fun getRegistrationAccessToken(): Single<RegistrationAccessTokenResponse> {
            val tokenRequestData = getPendingRegistrationData()?.verificationToken

            // Without a pending token, the error is reported to errorDataSource and returned with
            // no network call.
            if (tokenRequestData == null) {
                val exception = SsoRegistrationException.NoVerificationTokenException()
                errorDataSource.errorOccurred(ErrorDataSource.Container.createError(exception))
                return Single.error(exception)
            }
            val tokenRequest = LoginTokenRequest(
                tokenRequestData,
                clientId
            )
            // On failure, HTTP errors are mapped to SsoRegistrationException types by
            // convertCustomerServiceError, reported to errorDataSource and emitted in place of the
            // original error.
            return customerServiceApi.postToken(tokenRequest)
                .onErrorResumeNext { throwable: Throwable ->
                    val exception = convertCustomerServiceError(throwable)
                    errorDataSource.errorOccurred(ErrorDataSource.Container.createError(exception))
                    Single.error(exception)
                }.doAfterSuccess { registrationTokenResponse: RegistrationAccessTokenResponse ->
                    // simulate token request response
                    val simulatedAuthorizationResponse = AuthorizationResponse.Builder(createAuthRequest())
                        .setAccessToken(registrationTokenResponse.access_token)
                        .build()
                    // doAfterSuccess runs after the subscriber has received the response. An
                    // AuthorizationResponse built from a fresh login request and carrying only the
                    // access token puts that token into the auth state, which is then persisted.
                    authStateManager.updateAfterAuthorization(simulatedAuthorizationResponse, null)
                    authStateManager.rewriteUpdatedAuthState()
                    // clear pending registration data and refresh the token
                    clearPendingRegistrationData()
                    // The refresh token is exchanged right away with no callbacks. The outcome
                    // reaches only the auth state, through the updateAfterTokenResponse call in
                    // refreshAccessToken.
                    refreshAccessToken(registrationTokenResponse.refresh_token)
                }
        }

    // endregion

    // region Customer Service API

    override fun getUserInformation(): Single<CustomerServiceMe> {
        // A fresh token is obtained first. Anonymous and NotAuthorized both become an
        // AuthenticationException with LOGGED_OUT, and no request is sent.
        return getAuthResult()
            .flatMap {
                when (it) {
                    is AuthResult.Authorized -> {
                        // doOnError logs the failure with its HTTP status, or 111 for non-HTTP
                        // failures, and still passes the error on unchanged.
                        return@flatMap customerServiceApi.getMe("Bearer " + it.accessToken)
                            .doOnError { throwable ->
                                val apiErrorCode = convertCustomerServiceApiInfoError(throwable)
                                trackError(
                                    exception = apiErrorCode,
                                    specificErrorMessage = "getUserInformation() @ SsoRepository " + "message: " + throwable.message + " Code: " + apiErrorCode.apiErrorCode,
                                    authInfo = getCurrentAuthInfo()
                                )
                            }
                    }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> return@flatMap Single.error(AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT))
                }
            }
    }

    override fun deleteCustomerShop(customerShopId: String): Single<Boolean> {
        // Emits true once the delete call succeeds. When the user is not logged in, it emits false
        // without a request, and API errors propagate.
        return getAuthResult()
            .flatMap {
                when (it) {
                    is AuthResult.Authorized -> {
                        return@flatMap customerServiceApi.deleteCustomerShop("Bearer " + it.accessToken, customerShopId)
                            .map { true }
                    }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> return@flatMap Single.just(false)
                }
            }
    }

    /**
     * Follows the same pattern as getUserInformation. The client value is wrapped in a
     * VerificationTokenRequest, and errors are logged and then propagated.
     */
    override fun getVerificationToken(client: String): Single<String> =
        getAuthResult()
            .flatMap {
                when (it) {
                    is AuthResult.Authorized -> {
                        return@flatMap customerServiceApi.getVerificationToken("Bearer " + it.accessToken, VerificationTokenRequest(client))
                            .doOnError { throwable ->
                                val apiErrorType = convertCustomerServiceApiInfoError(throwable)
                                trackError(
                                    exception = apiErrorType,
                                    specificErrorMessage = "getVerificationToken() @ SsoRepository " + "message: " + throwable.message + " Code: " + apiErrorType.apiErrorCode,
                                    authInfo = getCurrentAuthInfo()
                                )
                            }
                    }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> return@flatMap Single.error(AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT))
                }
            }

    /**
     * This endpoint takes no token, so it skips getAuthResult.
     */
    override fun getCustomerServiceConfig(): Single<CustomerServiceConfigToggles> = customerServiceApi.getConfigToggles()

    /**
     * Being a getter, every access builds a new Single that resolves the token again when it is
     * subscribed.
     */
    override val customerShops: Single<List<CustomerShop>>
        get() =
        getAuthResult()
            .flatMap {
                when (it) {
                    is AuthResult.Authorized -> { return@flatMap customerServiceApi.getCustomerShop("Bearer " + it.accessToken) }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> { return@flatMap Single.error(AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT)) }
                }
            }

    /**
     * Passes the authorization code, state and redirect URI through unchanged. A logged-out user
     * gets LOGGED_OUT, and API errors are logged before they propagate.
     */
    override fun linkPayback(authCode: String, state: String, redirectUri: String): Single<String> =
        getAuthResult()
            .flatMap {
                when (it) {
                    is AuthResult.Authorized -> {
                        return@flatMap customerServiceApi.linkPayback("Bearer " + it.accessToken, LinkPaybackRequest(authCode, state, redirectUri))
                            .doOnError { throwable ->
                                val apiErrorType = convertCustomerServiceApiInfoError(throwable)
                                trackError(
                                    exception = apiErrorType,
                                    specificErrorMessage = "linkPayback() @ SsoRepository " + "message: " + throwable.message + " Code: " + apiErrorType.apiErrorCode,
                                    authInfo = getCurrentAuthInfo()
                                )
                            }
                    }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> { return@flatMap Single.error(AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT)) }
                }
            }

    /**
     * When the user is not logged in, it completes at once without sending a request.
     */
    override fun saveCustomerShop(dbShop: DbShop): Completable =
        getAuthResult()
            .flatMapCompletable {
                when (it) {
                    is AuthResult.Authorized -> {
                        // The shop's iln is sent as gln. The application field depends on whether
                        // isRaldetec() reports the Raldetec app, and otherwise uses the other app
                        // value.
                        return@flatMapCompletable customerServiceApi.saveCustomerShop(
                            accessToken = "Bearer " + it.accessToken,
                            request = ShopRequest(
                                gln = dbShop.iln,
                                application = (
                                    if (isRaldetec()) {
                                        ShopRequest.Application.RaldetecApp
                                    } else {
                                        ShopRequest.Application.TrinkgutApp
                                    }
                                    ).value
                            )
                        )
                    }
                    is AuthResult.Anonymous,
                    is AuthResult.NotAuthorized -> return@flatMapCompletable Completable.complete()
                }
            }

    /**
     * For example, an HTTP 404 becomes type 404. Anything that is not an HttpException, such as a
     * timeout, is tagged 111.
     */
    internal fun convertCustomerServiceApiInfoError(throwable: Throwable): CustomerServiceApiErrorLoggerErrorType =
        if (throwable is HttpException) {
            throwable.code().let { CustomerServiceApiErrorLoggerErrorType(it) }
        } else {
            CustomerServiceApiErrorLoggerErrorType(111)
        }

    /**
     * Logs every HTTP failure and maps 401 and 403 to registration exceptions. Other HTTP codes
     * pass through unchanged after logging, and non-HTTP throwables pass through without being
     * logged.
     */
    private fun convertCustomerServiceError(throwable: Throwable): Throwable {
        return if (throwable is HttpException) {
            trackError(
                exception = CustomerServiceApiErrorLoggerErrorType(throwable.code()),
                specificErrorMessage = "convertCustomerServiceError() @ SsoRepository " + "message: " + throwable.message + " Code: " + throwable.code(),
                authInfo = getCurrentAuthInfo()
            )
            when (throwable.code()) {
                401 ->
                    try {
                        // The 401 error body is parsed as CustomerServiceErrorResponse. Only
                        // errorId cust_authentication-0003 yields SsoUserNotActivated; any other
                        // id yields RaldetecAccountActivationNotPossible.
                        val errorBody = RaldetecGsonBuilder().build().fromJson(
                            throwable.response()?.errorBody()?.string().orEmpty(),
                            CustomerServiceErrorResponse::class.java
                        )
                        return when (errorBody.errorId) {
                            "cust_authentication-0003" ->
                                SsoRegistrationException.SsoUserNotActivated()

                            else ->
                                SsoRegistrationException.RaldetecAccountActivationNotPossible()
                        }
                    } catch (e: Exception) {
                        // If the body cannot be read or parsed, the resulting exception is
                        // returned in place of the HTTP error.
                        return e
                    }

                // A 403 always means activation is not possible, and its body is not inspected.
                403 ->
                    return SsoRegistrationException.RaldetecAccountActivationNotPossible()

                else -> throwable
            }
        } else {
            throwable
        }
    }

    // endregion

    private fun handleAuthorizationResponse(intent: Intent?): Single<AuthResult> {
        // Handles the browser redirect. A missing intent fails with a RuntimeException whose
        // message is empty, and so does an intent that carries neither a response nor an
        // exception.
        if (intent == null) {
            return Single.error(RuntimeException(""))
        }
        val authResponse = AuthorizationResponse.fromIntent(intent)
        val authException = AuthorizationException.fromIntent(intent)
        // Without a response, the authorization exception from the intent is logged and emitted as
        // the error.
        if (authResponse == null) {
            return if (authException != null) {
                trackError(
                    exception = AuthServiceApiErrorLoggerErrorType(authException.code),
                    specificErrorMessage = if (authException.message == null) "handleAuthorizationResponse() @ SsoRepository " + authException.code else "handleAuthorizationResponse() @ SsoRepository " + "Code: " + authException.code + " message: " + authException.message,
                    authInfo = getCurrentAuthInfo()
                )
                Single.error(authException)
            } else {
                Single.error(RuntimeException(""))
            }
        }
        // The state manager records the authorization response first. updateAuthStateManager then
        // exchanges its code for tokens.
        authStateManager.updateAfterAuthorization(authResponse, authException)
        return updateAuthStateManager(authResponse)
    }

    /**
     * Exchanges the authorization code for tokens. The state manager is updated with the outcome
     * whether it succeeds or fails. A failed exchange is logged and emitted as NotAuthorized,
     * never as an error.
     */
    private fun updateAuthStateManager(authResponse: AuthorizationResponse): Single<AuthResult> = Single.create<AuthResult> { emitter ->
        val tokenExchangeRequest = authResponse.createTokenExchangeRequest()
        authorizationService.performTokenRequest(tokenExchangeRequest) { tokenResponse: TokenResponse?, authException: AuthorizationException? ->
            authStateManager.updateAfterTokenResponse(tokenResponse, authException)
            val accessToken = tokenResponse?.accessToken
            if (accessToken != null) {
                emitter.onSuccess(AuthResult.Authorized(accessToken))
            } else {
                if (authException != null) {
                    trackError(
                        exception = AuthServiceApiErrorLoggerErrorType(authException.code),
                        specificErrorMessage = if (authException.message == null) "updateAuthStateManager() @ SsoRepository " + authException.code else "updateAuthStateManager() @ SsoRepository " + "Code: " + authException.code + " message: " + authException.message,
                        authInfo = getCurrentAuthInfo()
                    )
                }
                emitter.onSuccess(AuthResult.NotAuthorized)
            }
        }
    }

    /**
     * These are the same dId and sessionId values the connection builder appends, sent here as
     * parameters of the authorization request.
     */
    private fun getSessionTrackingParameters(): Map<String, String> =
        mapOf(
            "dId" to sessionInfoProvider.deviceId,
            "sessionId" to sessionInfoProvider.sessionId
        )

    private fun createAuthRequest(): AuthorizationRequest {
        val redirectUri = Uri.parse("${context.getString(R.string.uri_scheme)}://main/auth/redirect")
        // offline_access asks for a refresh token, and prompt=login makes the server ask for
        // credentials even if a browser session already exists. isWebView=true is added alongside
        // the tracking parameters.
        return AuthorizationRequest.Builder(serviceConfig, clientId, "code", redirectUri)
            .setScopes("openid", "profile", "email", "offline_access")
            .setPrompt("login")
            .setAdditionalParameters(getSessionTrackingParameters() + ("isWebView" to "true"))
            .build()
    }

    private fun createCustomTabIntent(): CustomTabsIntent {
        // getDrawable may return null, in which case the builder keeps its default close icon.
        val closeButton = AppCompatResources.getDrawable(context, R.drawable.ic_close)

        return authorizationService.createCustomTabsIntentBuilder()
            .let { builder -> closeButton?.let { builder.setCloseButtonIcon(it.toBitmap()) } ?: builder }
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .setUrlBarHidingEnabled(false) // Show URL String
            .setInstantAppsEnabled(false)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(context.getColor(R.color.raldetecBlack))
                    .build()
            )
            .build()
    }

    /**
     * Exchanges a refresh token for a new access token. Errors are logged first, then the auth
     * state is updated with the response or the error.
     */
    override fun refreshAccessToken(refreshToken: String, onError: ((Throwable) -> Unit)?, onSuccess: ((String) -> Unit)?) {
        val tokenRequest = TokenRequest.Builder(serviceConfig, clientId)
            .setRefreshToken(refreshToken)
            .build()
        authorizationService.performTokenRequest(tokenRequest) { response, ex ->
            if (ex != null) {
                trackError(
                    exception = AuthServiceApiErrorLoggerErrorType(ex.code),
                    specificErrorMessage = if (ex.message == null) "refreshAccessToken() @ SsoRepository " + ex.code else "refreshAccessToken() @ SsoRepository " + "Code: " + ex.code + " message: " + ex.message,
                    authInfo = getCurrentAuthInfo()
                )
            }
            // The state is updated whether the refresh succeeded or failed.
            authStateManager.updateAfterTokenResponse(response, ex)
            val accesToken = response?.accessToken
            if (accesToken != null) {
                onSuccess?.invoke(accesToken)
            }
            // In the onNull branch, onError receives ex, or a NullPointerException when ex is also
            // null. onSuccess has already received the token when one was returned.
            accesToken.onNull {
                if (ex != null) {
                    onError?.invoke(ex)
                } else {
                    onError?.invoke(NullPointerException("accesToken is null"))
                }
            }
        }
    }

    /**
     * Builds a one-line snapshot of the token state for logs. When no expiry is known it reads
     * accessTokenExpirationTime: - , needsTokenRefresh: followed by true or false.
     */
    internal fun getCurrentAuthInfo(): String {
        val authState = authStateManager.current
        val dateTime = authState.accessTokenExpirationTime.let {
            if (it == null) {
                "-"
            } else {
                // The expiry is in epoch milliseconds and is rendered in the device time zone as
                // dd.MM.yyyy, HH:mm.
                DateFormat.format("dd.MM.yyyy, HH:mm", it).toString()
            }
        }
        return "accessTokenExpirationTime: $dateTime , needsTokenRefresh: ${authState.needsTokenRefresh}"
    }

    companion object {

        /**
         * This key holds the pending registration data, stored as token;email.
         */
        private const val KEY_ACCESS_TOKEN = "KEY_ACCESS_TOKEN"

        /**
         * Logs an AuthenticationException from the VP login and maps it to VpLoginNotPossible.
         * Every other throwable is returned unchanged.
         */
        fun convertVpAuthError(throwable: Throwable): Throwable =
            when (throwable) {
                is AuthenticationException -> {
                    LogUtil.logError(VPExceptionParser::class.java, "VP auth error", throwable, LoggingAttributes(null, "isRegistrationCompleted", false, null, 500, "ValuePhoneSDK"))
                    SsoRegistrationException.VpLoginNotPossible()
                }
                else ->
                    throwable
            }
    }
}
