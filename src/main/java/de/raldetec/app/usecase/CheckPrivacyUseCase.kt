/*
 * Shows a privacy dialog over a blurred activity when a logged-in user must confirm or acknowledge
 * the privacy policy. checkForLatestPrivacyAccepted reads one login state. If the stored
 * acceptance flag is unset, it goes straight to the login dialog. Otherwise it loads policy dates
 * on an IO thread and passes them, with the stored acceptance date, to PrivacyUtils on the main
 * thread. Every subscription goes into one CompositeDisposable, which dispose() clears.
 */
package de.raldetec.app.usecase

import android.app.Activity
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.PrivacyUtils
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.data.user.LoginState
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.util.BlurUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class CheckPrivacyUseCase @Inject constructor(
    val globalPreferencesDataSource: GlobalPreferencesDataSource,
    val userDataSource: UserDataSource,
    val settingsDataSource: SettingsDataSource
) {
    /**
     * Shared by all subscriptions here so one dispose() call cancels pending lookups and dialog
     * subscriptions together.
     */
    private val disposables = CompositeDisposable()

    fun showPrivacyAcknowledgementDialog(activity: Activity) {
        BlurUtils.blurActivityForDialog(
            activity,
            DialogUtil.getPrivacyAcknowledgementRequired {
                // Accepting stores the current time, which the next check passes to
                // PrivacyUtils.getPrivacyStatus as the acceptance date.
                globalPreferencesDataSource.dateOfPrivacyPolicyAccepted = Date()
            },
            DIALOG_DSGVO_UPDATE_TAG
        ).addTo(disposables)
    }

    fun checkForLatestPrivacyAccepted(
        activity: Activity,
        privacyLogoutListener: PrivacyLogoutListener
    ) {
        // firstElement checks only the current login state, so later login changes start no new
        // check; any state other than LOGGED_IN does nothing.
        userDataSource.observeCurrentLoginState().firstElement()
            .subscribe { loginState ->
                if (loginState == LoginState.LOGGED_IN) {
                    // Without the accepted flag, no date comparison runs and the confirmation
                    // dialog is shown directly.
                    if (!globalPreferencesDataSource.dsgvoPrivacyAccepted) {
                        showLoginPrivacyDialog(activity, privacyLogoutListener)
                    } else {
                        // The settings read runs on the IO scheduler, but the result is observed
                        // on the main thread because it may open a dialog on the activity; a
                        // failed read is only logged and shows no dialog.
                        Single.fromCallable { settingsDataSource.privacyPolicyDates }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe({ settings ->
                                val dateOfPrivacyPolicyAccepted =
                                    globalPreferencesDataSource.dateOfPrivacyPolicyAccepted
                                val privacyStatus = PrivacyUtils.getPrivacyStatus(
                                    dateOfPrivacyPolicyAccepted, settings
                                )
                                when (privacyStatus) {
                                    PrivacyUtils.PrivacyStatus.REQUIRES_CONFIRMATION_ON_LOGIN -> showLoginPrivacyDialog(
                                        activity, privacyLogoutListener
                                    )
                                    PrivacyUtils.PrivacyStatus.REQUIRES_ACKNOWLEDGEMENT -> showPrivacyAcknowledgementDialog(
                                        activity
                                    )
                                    PrivacyUtils.PrivacyStatus.NO_ACTION_REQUIRED -> Unit
                                }
                            }, { error ->
                                LogUtil.logError(CheckPrivacyUseCase::class, "Privacy policy fetch error", error)
                            }).addTo(disposables)
                    }
                }
            }.addTo(disposables)
    }

    fun showLoginPrivacyDialog(activity: Activity, privacyLogoutListener: PrivacyLogoutListener) {
        // Takes a single user snapshot so the dialog's callback can pass that user's email.
        userDataSource.observeUser().firstOrError().subscribe { userData ->
            BlurUtils.blurActivityForDialog(
                activity, DialogUtil.getPrivacyNewLoginRequired(
                    activity
                ) { fragment, _, _ ->
                    fragment.dismiss()
                    // The dialog is dismissed before the listener runs, and the email is the one
                    // captured when the dialog was built.
                    privacyLogoutListener.privacyLogout(userData.email)
                }, DIALOG_DSGVO_UPDATE_TAG
            )
        }.addTo(disposables)
    }

    fun dispose() {
        // clear() disposes the current subscriptions but leaves the composite usable, so the
        // checks can be started again afterwards.
        disposables.clear()
    }

    /**
     * Implemented by the caller to perform the logout when the user chooses it in the confirmation
     * dialog.
     */
    interface PrivacyLogoutListener {
        fun privacyLogout(email: String)
    }

    companion object {
        /**
         * Used by both dialogs.
         */
        const val DIALOG_DSGVO_UPDATE_TAG = "DIALOG_DSGVO_UPDATE_TAG"
    }
}
