/*
 * Routes app errors and authentication outcomes to reactive streams and reacts to authentication
 * failures in the UI. Non-authentication errors get a localized message and go to a
 * BehaviorSubject, so a late subscriber still sees the latest one. Authentication errors and
 * successes skip that stream and go to three PublishSubjects, which reach only current
 * subscribers. handleAuthenticationError is a separate step an activity calls with a received
 * container to navigate or show a dialog.
 */
package de.raldetec.app

import android.app.Activity
import android.content.Context
import android.content.Intent

import de.raldetec.app.ui.SubActivity
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.NonFatalExceptionFilter
import de.raldetec.app.util.UriGenerator
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.rest.BaseException
import de.raldetec.data.rest.NetworkException
import de.raldetec.data.rest.RetailerShopNotFoundException
import de.raldetec.data.rest.ServerErrorException
import de.raldetec.data.settings.Feature
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.util.LogUtil

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

class ErrorRepository(private val context: Context, private val settingsDataSource: SettingsDataSource) : ErrorDataSource {

    /**
     * Replays its latest container to each new subscriber of observeErrorOccurred.
     */
    private val errorSubject: BehaviorSubject<ErrorDataSource.Container> = BehaviorSubject.create()
    /**
     * Gets authentication containers only while the special stream has no subscriber; see
     * publishContainer.
     */
    private val defaultAuthSubject: PublishSubject<ErrorDataSource.Container> = PublishSubject.create()
    private val specialAuthSubject: PublishSubject<ErrorDataSource.Container> = PublishSubject.create()
    /**
     * Gets every authentication container, whoever else is subscribed.
     */
    private val additionalAuthSubject: PublishSubject<ErrorDataSource.Container> = PublishSubject.create()
    private val nonFatalFilter = NonFatalExceptionFilter()

    override fun errorOccurred(error: Throwable) {
        errorOccurred(ErrorDataSource.Container.createError(error))
    }

    /**
     * Authentication errors are rebuilt as auth error containers and never reach errorSubject;
     * every other error has its message overwritten before emission, and a container with no error
     * is emitted untouched.
     */
    override fun errorOccurred(container: ErrorDataSource.Container) {
        val error = container.error
        if (error != null) {
            when (error) {
                is AuthenticationException -> publishContainer(
                    ErrorDataSource.Container.createAuthError(error)
                )
                else -> {
                    // The first matching branch wins, so an exception matching several types takes
                    // the earliest one.
                    when (error) {
                        is NetworkException -> when {
                            // Being offline gets its own message. Any other network failure shows
                            // the general error text.
                            error.isOffline() -> container.message = context.getString(
                                R.string.Notification_NetworkUnreachable
                            )
                            else -> container.message = context.getString(
                                R.string.Error_General
                            )
                        }
                        is BaseException -> {
                            // The typed branches log the exception before setting the message; the
                            // network branch does not log.
                            LogUtil.logError(error.stackTrace[0].javaClass, null, error)
                            container.message = error.getDisplayMessage(context)
                        }
                        is RetailerShopNotFoundException -> {
                            LogUtil.logError(error.stackTrace[0].javaClass, null, error)
                            container.message = context.getString(R.string.Error_ShopNotFound)
                        }
                        is ServerErrorException -> {
                            LogUtil.logError(error.stackTrace[0].javaClass, null, error)
                            container.message = error.getDisplayMessage(context)
                        }
                        else -> {
                            // log unknown exceptions unless the filter treats them as known non-fatal cases
                            nonFatalFilter.filterThrowable(error) { filteredException ->
                                LogUtil.logError(error.stackTrace[0].javaClass, null, filteredException)
                            }
                            container.message = context.getString(R.string.Error_General)
                        }
                    }
                    // Emitted only after the message has been assigned.
                    errorSubject.onNext(container)
                }
            }
        } else {
            errorSubject.onNext(container)
        }
    }

    override fun observeDefaultAuthentication(): PublishSubject<ErrorDataSource.Container> =
            defaultAuthSubject

    /**
     * Success travels on the same auth streams as failures and follows the same default-or-special
     * choice.
     */
    override fun authenticationDone() {
        publishContainer(ErrorDataSource.Container.createAuthSuccess())
    }

    /**
     * The default stream is a fallback. Example: with one special subscriber attached, a container
     * reaches the additional and special streams but not the default one; with none attached,
     * default and additional get it. The order of emission is default, additional, special.
     */
    private fun publishContainer(container: ErrorDataSource.Container) {
        if (!specialAuthSubject.hasObservers()) {
            defaultAuthSubject.onNext(container)
        }
        additionalAuthSubject.onNext(container)
        specialAuthSubject.onNext(container)
    }

    override fun clearErrors() {
        // Goes through the same routing as any error container, so its message handling depends on
        // whether it carries an error.
        errorOccurred(ErrorDataSource.Container.createClearErrors())
    }

    /**
     * Acts only on error containers holding an AuthenticationException; the flags are checked in
     * the order logged out, locked, invalid credentials, not activated, and only the first true
     * one is handled.
     */
    override fun handleAuthenticationError(container: ErrorDataSource.Container, activity: Activity) {
        if (container.isError) {
            val error = container.error
            if (error is AuthenticationException) {
                val isForceLoginSupported =
                    settingsDataSource.isFeatureSupported(Feature.ForceLogin)
                if (error.isLoggedOut) {
                    // With ForceLogin supported, the logged-out, locked and invalid-credential
                    // cases all open the intro host; without it, only the locked case reacts, by
                    // showing the user-locked dialog.
                    if (isForceLoginSupported) {
                        activity.startActivity(
                            SubActivity.getNavigationIntent(
                                activity.baseContext,
                                R.string.host_intro
                            )
                        )
                    }
                } else if (error.isLocked) {
                    if (isForceLoginSupported) {
                        activity.startActivity(
                            SubActivity.getNavigationIntent(
                                activity.baseContext,
                                R.string.host_intro
                            )
                        )
                    } else {
                        ViewUtils.showDialog(
                            activity,
                            DialogUtil.getUserLocked(activity)
                        )
                    }
                } else if (error.isCredentialsInvalid) {
                    if (isForceLoginSupported) {
                        activity.startActivity(
                            SubActivity.getNavigationIntent(
                                activity.baseContext,
                                R.string.host_intro
                            )
                        )
                    }
                } else if (error.isNotActivated) {
                    val uriBuilder = UriGenerator.getUriBuilder(
                            activity,
                            R.string.host_registration,
                            activity.getString(R.string.path_registration_pending)
                    )
                    val activateAccountIntent = Intent(Intent.ACTION_VIEW, uriBuilder.build())
                    // Restricting the intent to the app's own package, taken from the constructor
                    // context, makes ACTION_VIEW resolve only to components of this app.
                    activateAccountIntent.setPackage(context.packageName)
                    activity.startActivity(activateAccountIntent)
                }
            }
        }
    }

    override fun observeAdditionalAuthentication(): Observable<ErrorDataSource.Container> =
            additionalAuthSubject

    override fun observeErrorOccurred(): Observable<ErrorDataSource.Container> = errorSubject

    override fun observeSpecialAuthentication(): Observable<ErrorDataSource.Container> =
            specialAuthSubject
}
