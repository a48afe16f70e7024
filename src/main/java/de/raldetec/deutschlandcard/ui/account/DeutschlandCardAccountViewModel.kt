/*
 * Backs the account screen by copying the current user's card number and German-formatted point
 * total into Compose state, and by handling card unlinking. The disconnect action opens a blurred
 * confirmation dialog with this object as the listener. Confirming runs the unlink on the io
 * scheduler. On success it tracks the removal page, clears local card data and finishes the
 * activity through dcNavController. Failures set errorId to a string resource, and
 * showRegistraitionFailedDialog resets it to 0 before showing its dialog. Subscriptions and dialog
 * disposables all go into compositeDisposable, which is disposed in onCleared.
 */
package de.raldetec.deutschlandcard.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.util.UriGenerator
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.sdk.vp.DeutschlandCardApiException
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.util.BlurUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

class DeutschlandCardAccountViewModel @Inject constructor(
    userDataSource: UserDataSource,
    private val dcUserDataSource: DcUserDataSource,
    private var analyticsManager: AnalyticsManager,
    private val globalPreferencesDataSource: GlobalPreferencesDataSource
) :
    DeutschlandCardSharedViewModel(userDataSource, analyticsManager),
    DeutschlandCardAccount.ViewModel,
    DeutschlandCardAccount.OnDeutschlandCardDeRegistrationListener {

    /**
     * This is lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (DeutschlandCardNav.NavDestination) -> Unit

    override val cardNumber = mutableStateOf("")
    /**
     * 0 means no error; any other value is a string resource id.
     */
    override val errorId = mutableStateOf(0)
    /**
     * Shows "0" until the first user emission is formatted.
     */
    override val pointsFormatted = mutableStateOf("0")

    init {
        // Follows the user: the view model is made with the activity, before a card is linked on
        // the linking screen, so the card number and points come with later user emissions.
        userDataSource.observeUser()
            .doAfterNext {
                // doAfterNext runs after the subscriber below has handled the item. So for each
                // emission the points are formatted first, and only then do dbUser and cardNumber
                // update.
                dbUser = it
                cardNumber.value = dbUser?.dcCardNumber ?: ""
            }
            .map {
                it.dcPoints
            }
            .subscribe {
                // German grouping uses a period, so 12345 points become "12.345".
                val formatter = NumberFormat.getIntegerInstance(Locale.GERMANY)
                pointsFormatted.value = formatter.format(it)
            }.addTo(compositeDisposable)
    }

    private fun handleError(throwable: Throwable) {
        if (throwable is DeutschlandCardApiException) {
            errorId.value = handleDeutschlandCardError(throwable)
        } else {
            // A non-API failure is wrapped with code 0 and its message, or an empty string if
            // there is none. This lets it be tracked under the "other" category, and the generic
            // registration-failed text is shown.
            val e = DeutschlandCardApiException(0, throwable.message ?: "")
            trackDcError(e, DC_CATEGORY_ERROR_OTHER)
            errorId.value =
                R.string.DeutschlandCardRegistration_RegistrationFailedAlert_Message
        }
    }

    private fun onDeregisterComplete() {
        dcNavController.onFinishActivity.invoke()
    }

    private fun unlinkDeutschlandCard(cardId: Int) {
        // Subscribing on io and observing on the main thread keeps the Compose state writes, the
        // tracking and the finish call on the main thread.
        dcUserDataSource.unlinkDeutschlandCard(cardId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onError = {
                    handleError(it)
                },
                onComplete = {
                    trackScreen(Page.DC_CARD_REMOVED)
                    dcUserDataSource.clearUserData()
                    onDeregisterComplete()
                }
            ).addTo(compositeDisposable)
    }

    override fun onCancelClicked() {
        dcNavController.onFinishActivity.invoke()
    }

    override fun onCardDeregistration(cardId: Int) {
        unlinkDeutschlandCard(cardId)
    }

    override fun onCleared() {
        // After dispose, any disposable later added to compositeDisposable is disposed at once.
        compositeDisposable.dispose()
    }

    override fun onDcCouponsButtonClicked(context: Context) {
        val uri: Uri = UriGenerator.buildUriWithIds(context, R.string.host_main, R.string.path_benefits, R.string.host_deutschlandcard)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Setting the package keeps the benefits view intent inside this app.
        intent.setPackage(context.packageName)
        context.startActivity(intent)
    }

    override fun onDisconnectClicked(activity: Activity) {
        // If there is no user or no card id yet, nothing is shown.
        dbUser?.dcCardId?.let {
            BlurUtils.blurActivityForDialog(
                activity,
                getConfirmUnlinkDeutschlandCard(activity, this, it)
            ).addTo(compositeDisposable)
        }
    }

    override fun showRegistraitionFailedDialog(activity: Activity, messageResId: Int) {
        // Puts errorId back to 0, the no-error value, before the failure dialog opens.
        errorId.value = 0
        BlurUtils.blurActivityForDialog(
            activity,
            getDcRegistrationFailedDialog(activity, messageResId)
        ).addTo(compositeDisposable)
    }

    fun trackScreen(page: Page, vararg dimension: Dimension) {
        // The spread operator forwards the collected dimensions as separate varargs.
        analyticsManager.trackScreen(page, *dimension)
    }
}
