/*
 * Drives the screen that links an existing card to the signed-in account, using Compose state that
 * the UI reads and RxJava calls that do the work. checkState runs first and either navigates to
 * Account when already logged in or clears checkForState so the form shows. The three text fields
 * and the terms switch gate submitButtonEnabled. On submit the input is parsed and sent to
 * linkDeutschlandCard, which updates loading, errorId and linkedToCard. The UI reacts by calling
 * one of the two dialog methods, which reset those states. All subscriptions go into
 * compositeDisposable, which is disposed in onCleared.
 */
package de.raldetec.deutschlandcard.ui.account.link

import android.app.Activity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.KeyboardType

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.ui.account.formatBirthday
import de.raldetec.app.ui.account.validateBirthday
import de.raldetec.deutschlandcard.R
import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.di.DcInjector
import de.raldetec.deutschlandcard.model.DcLoginState
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardNav.NavDestination
import de.raldetec.deutschlandcard.ui.account.DeutschlandCardSharedViewModel
import de.raldetec.deutschlandcard.ui.account.dateFormatter
import de.raldetec.deutschlandcard.ui.account.dcCardnumberValidator
import de.raldetec.deutschlandcard.ui.account.dcNavController
import de.raldetec.deutschlandcard.ui.account.dcZipcodeValidator
import de.raldetec.deutschlandcard.ui.account.getDcRegistrationFailedDialog
import de.raldetec.deutschlandcard.ui.account.getDcRegistrationSuccessDialog
import de.raldetec.deutschlandcard.usecase.DcPointsUpdateUseCase
import de.raldetec.sdk.vp.DeutschlandCardApiException
import de.raldetec.usecase.UseCase

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.util.BlurUtils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import java.time.LocalDate

import javax.inject.Inject

class LinkDeutschlandCardViewModel @Inject constructor(
        private val userDataSource: UserDataSource,
        private val dcUserDataSource: DcUserDataSource,
        private var errorDataSource: ErrorDataSource,
        private var analyticsManager: AnalyticsManager
) : DeutschlandCardSharedViewModel(userDataSource, analyticsManager), LinkingDeutschlandCard.ViewModel {

    /**
     * Must be assigned before onPrivacyTextClicked or onTermsTextClicked run, or reading it throws
     * UninitializedPropertyAccessException; checkState and onLinkClicked use dcNavController
     * instead.
     */
    override lateinit var onNavigate: (NavDestination) -> Unit
    /**
     * Starts true and only ever changes to false, in checkState when the user is not logged in.
     */
    override val checkForState: MutableState<Boolean> = mutableStateOf(true)
    override val birthdayTextViewModel: RaldetecTextFieldViewModel =
            RaldetecTextFieldViewModel(mutableStateOf(KeyboardType.Number), validator = ::validateBirthday, formatter = ::formatBirthday)
    override val cardNumberTextViewModel: RaldetecTextFieldViewModel =
            RaldetecTextFieldViewModel(mutableStateOf(KeyboardType.Number), validator = dcCardnumberValidator)
    /**
     * Zero is the starting value and showRegistraitionFailedDialog sets it back to zero; other
     * values are string resource ids for the error message.
     */
    override val errorId: MutableState<Int> = mutableStateOf(0)
    override val linkedToCard: MutableState<Boolean> = mutableStateOf(false)
    override val loading: MutableState<Boolean> = mutableStateOf(false)
    override val switchAccepted: MutableState<Boolean> = mutableStateOf(false)
    override val zipCodeTextViewModel: RaldetecTextFieldViewModel =
            RaldetecTextFieldViewModel(mutableStateOf(KeyboardType.Number), validator = dcZipcodeValidator)

    /**
     * Fixed order of the fields that submitButtonEnabled checks; all three must pass their
     * validators.
     */
    private val textViewModels: List<RaldetecTextFieldViewModel> =
            listOf(cardNumberTextViewModel, birthdayTextViewModel, zipCodeTextViewModel)
    /**
     * Each read builds a new state from the current field texts and the switch, so the value is
     * current only at the moment it is read.
     */
    override val submitButtonEnabled: MutableState<Boolean>
        get() = mutableStateOf(textViewModels.all {
            it.validator(it.getText()).isValid
        } && switchAccepted.value)

    override fun checkState() {
        dcUserDataSource.getDcUserData()
                .subscribeBy(
                        onError = errorDataSource::errorOccurred,
                        onNext = {
                            if (it.loginState == DcLoginState.LOGGED_IN) {
                                dcNavController.onNavigate(NavDestination.Account)
                            } else {
                                this.checkForState.value = false
                            }
                        }
                ).addTo(compositeDisposable)
    }

    fun handleError(throwable: Throwable) {
        if (throwable is DeutschlandCardApiException) {
            // The message id comes from handleDeutschlandCardError.
            this.errorId.value = handleDeutschlandCardError(throwable)
        } else {
            // Other failures are tracked as an API error with code 0 and the throwable's message,
            // or an empty string when it has none.
            trackDcError(DeutschlandCardApiException(0, throwable.message ?: ""), DC_CATEGORY_ERROR_OTHER)
            this.errorId.value = R.string.DeutschlandCardRegistration_RegistrationFailedAlert_Message
        }
    }

    private fun linkDeutschlandCard(cardNumber: String, birthday: LocalDate, zipCode: String) {
        this.loading.value = true
        // Defer makes fetchUser run only after the link call completes, so the fetched user
        // reflects the new link. Any error from either step goes to handleError.
        dcUserDataSource
                .linkDeutschlandCard(cardNumber, birthday, zipCode)
                .andThen(Single.defer { userDataSource.fetchUser(false) })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    // Runs on success and on error, so the spinner always stops.
                    this.loading.value = false
                }
                .subscribeBy(
                        onError = this::handleError,
                        onSuccess = {
                            if (it.hasDeutschlandCardActivated()) {
                                trackScreen(Page.DC_CARD_LINKED)
                                linkedToCard.value = true
                                updateDcPoints().subscribeBy(onError = errorDataSource::errorOccurred).addTo(compositeDisposable)
                            }
                        }
                ).addTo(compositeDisposable)
    }

    /**
     * Single.fromObservable requires exactly one emission from the use case: an empty stream fails
     * with NoSuchElementException, and more than one item fails with IllegalArgumentException.
     */
    private fun updateDcPoints(): Single<Int> =
            Single.fromObservable(
                    DcPointsUpdateUseCase(DcInjector.getDcSessionComponent().providesDcDataSource(), userDataSource)
                    .create(UseCase.None())
                    .map { it.balance }
            )

    override fun onCancelClicked() {}

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    override fun onLinkClicked() {
        dcNavController.onNavigate(NavDestination.RegisterExternal)
    }

    override fun onPrivacyTextClicked() {
        onNavigate(NavDestination.Privacy)
    }

    override fun onSubmitDataClicked() {
        val cardNumber = cardNumberTextViewModel.inputText.value.text
        val birthday = birthdayTextViewModel.inputText.value.text
        val zipCode = zipCodeTextViewModel.inputText.value.text
        // Throws DateTimeParseException if the birthday text does not match dateFormatter. Nothing
        // in this method catches it.
        val date = LocalDate.parse(birthday, dateFormatter)

        linkDeutschlandCard(cardNumber, date, zipCode)
    }

    override fun onTermsAccepted(accepted: Boolean) {
        switchAccepted.value = accepted
    }

    override fun onTermsTextClicked() {
        onNavigate(NavDestination.TermsAndCondition)
    }

    /**
     * Resetting loading and setting errorId back to 0 returns the screen to its idle state before
     * the dialog is shown.
     */
    override fun showRegistraitionFailedDialog(activity: Activity, messageResId: Int) {
        this.loading.value = false
        this.errorId.value = 0
        val fragment = getDcRegistrationFailedDialog(activity, messageResId)
        BlurUtils.blurActivityForDialog(activity, fragment).addTo(compositeDisposable)
    }

    override fun showRegistrationSuccessDialog(activity: Activity) {
        // Cleared before the dialog opens so linkedToCard is no longer true. Closing the dialog
        // through its callback finishes the whole activity.
        this.linkedToCard.value = false
        val dcRegistrationSuccessDialog = getDcRegistrationSuccessDialog(activity) {
            activity.finish()
        }
        BlurUtils.blurActivityForDialog(activity, dcRegistrationSuccessDialog).addTo(compositeDisposable)
    }

    fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(page, *dimension)
    }
}
