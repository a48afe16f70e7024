/*
 * Turns DeutschlandCard API failures into user-facing message resources and records each one in
 * analytics and the crash log. handleDeutschlandCardError selects a category and message per error
 * type, then calls trackDcError. trackDcError first sends an error screen to analytics. It then
 * starts an asynchronous active-shop lookup that logs the failure with or without shop details.
 * Those lookups live in compositeDisposable until onCleared disposes them.
 */
package de.raldetec.deutschlandcard.ui.account

import androidx.lifecycle.ViewModel
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.data.settings.LogLevel
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.DbUser
import de.raldetec.deutschlandcard.R
import de.raldetec.logging.LoggingAttributes
import de.raldetec.sdk.vp.DeutschlandCardApiException
import de.raldetec.sdk.vp.DeutschlandCardApiException.APIErrorType.*
import de.raldetec.sdk.vp.logLevelForDCApiException
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The user data source serves only to look up the active shop for error logs; the analytics
 * manager receives the error screens.
 */
open class DeutschlandCardSharedViewModel(
    private val userDataSource: UserDataSource,
    private var analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Category labels feed both analytics dimensions and log attributes. Several error types share
     * a label: TechnicalError, InternalError, InternalArvatoError and any unlisted type are all
     * reported as DC_CATEGORY_ERROR_OTHER.
     */
    companion object {
        const val DC_DOMAIN = "DC Account"
        const val DC_CATEGORY_ERROR_ALREADY_LINKED = "Account bereits verknüpft"
        const val DC_CATEGORY_ERROR_AUTH_1 = "Authentifizierungsfehler 1"
        const val DC_CATEGORY_ERROR_AUTH_2 = "Authentifizierungsfehler 2"
        const val DC_CATEGORY_ERROR_AUTH_3 = "Authentifizierungsfehler 3"
        const val DC_CATEGORY_ERROR_LOCK = "Sperrung DC"
        const val DC_CATEGORY_ERROR_TIMEOUT = "Timeout"
        const val DC_CATEGORY_ERROR_OTHER = "Weitere"
    }

    var dbUser: DbUser? = null

    /**
     * Holds the shop lookups started by trackDcError so that onCleared can cancel any that are
     * still running.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Returns a string resource id for the caller to display, tracking the error under its
     * category as a side effect before returning.
     */
    fun handleDeutschlandCardError(exception: DeutschlandCardApiException): Int {
        when (exception.errorType) {
            InvalidMandatoryAuthorizationParameter -> {
                trackDcError(exception, DC_CATEGORY_ERROR_AUTH_1)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_InvalidMandatoryAuthorizationParameters_Message
            }
            AccountTemporarySuspended -> {
                trackDcError(exception, DC_CATEGORY_ERROR_LOCK)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_AccountTemporarySuspended_Message
            }
            // Reported under the timeout category but shows the same technical-error text as
            // TechnicalError, so analytics can tell the two apart while users cannot.
            AccountDisplayTemporaryUnavailable -> {
                trackDcError(exception, DC_CATEGORY_ERROR_TIMEOUT)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_TechnicalError_Message
            }
            InvalidAuthorizationParameter -> {
                trackDcError(exception, DC_CATEGORY_ERROR_AUTH_2)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_InvalidAuthorizationParameters_Message
            }
            InvalidWSContext -> {
                trackDcError(exception, DC_CATEGORY_ERROR_AUTH_3)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_InvalidContext_Message
            }
            TechnicalError -> {
                trackDcError(exception, DC_CATEGORY_ERROR_OTHER)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_TechnicalError_Message
            }
            InternalError, InternalArvatoError -> {
                trackDcError(exception, DC_CATEGORY_ERROR_OTHER)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_TechnicalError_Message
            }
            MembershipAlreadyRegistered -> {
                trackDcError(exception, DC_CATEGORY_ERROR_ALREADY_LINKED)
                return R.string.DeutschlandCardRegistration_RegistrationFailed_AlreadyLinked_Message
            }
            else -> {
                // Any unlisted type is tracked as other and falls through to the generic alert
                // message below; it is the only path that reaches that return.
                trackDcError(exception = exception, errorCategory = DC_CATEGORY_ERROR_OTHER)
            }
        }
        return R.string.DeutschlandCardRegistration_RegistrationFailedAlert_Message
    }

    /**
     * Disposing cancels shop lookups still pending. An error tracked just before the view model is
     * cleared may then never be logged, although its trackScreen call was already made.
     */
    public override fun onCleared() {
        compositeDisposable.dispose()
    }

    // tracking
    fun trackDcError(exception: DeutschlandCardApiException, errorCategory: String) {
        // The spread operator passes the helper's dimension array into trackScreen's vararg
        // parameter.
        analyticsManager.trackScreen(
                page = Page.ERROR,
                dimensions = *ATIDimensionHelper.getDcErrorDimensions(
                        errorCode = exception.code,
                        errorCategory = errorCategory,
                        errorMessage = exception.message.orEmpty(),
                        domain = DC_DOMAIN,
                )
        )
        // Severity is computed once from the exception, so both logging branches below use the
        // same level.
        val logSeverity: LogLevel = logLevelForDCApiException(exception)

        // Logging with shop
        userDataSource.getActiveShop()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { shop: DbShop ->
                LogUtil.log(logSeverity, exception.javaClass, "DC error", exception, LoggingAttributes(
                    regionName = shop.regionAlias,
                    shopId = shop.id.toString(),
                    crashlyticsLogOnly = true,
                    errorCode = exception.code,
                    errorDomain = DC_DOMAIN,
                    errorCategory = errorCategory,
                    errorDesc = exception.message,
                ))

            }, onError = {
                // Fallback without shop data
                LogUtil.log(logSeverity, exception.javaClass, "DC error", exception, LoggingAttributes(
                    crashlyticsLogOnly = true,
                    errorCode = exception.code,
                    errorDomain = DC_DOMAIN,
                    errorCategory = errorCategory,
                    errorDesc = exception.message,
                ))
            }).addTo(compositeDisposable)
    }
}
