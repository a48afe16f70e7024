/*
 * Defines the contract between the card-linking screen and its view model. Screen state is exposed
 * as read-only Compose State, while the implementation keeps MutableState. Navigation comes from
 * DeutschlandCardNav.ViewModel.
 */
package de.raldetec.deutschlandcard.ui.account.link

import android.app.Activity

import androidx.compose.runtime.State

import de.raldetec.deutschlandcard.ui.account.DeutschlandCardNav

import raldetec.digital.app.compose.widget.textfield.RaldetecTextFieldViewModel

interface LinkingDeutschlandCard {
    interface ViewModel : DeutschlandCardNav.ViewModel {
        val checkForState: State<Boolean>
        val birthdayTextViewModel: RaldetecTextFieldViewModel
        val cardNumberTextViewModel: RaldetecTextFieldViewModel
        val errorId: State<Int>
        val loading: State<Boolean>
        val linkedToCard: State<Boolean>
        val submitButtonEnabled: State<Boolean>
        val switchAccepted: State<Boolean>
        val zipCodeTextViewModel: RaldetecTextFieldViewModel

        /**
         * The view expects checkState to run before the form is used, because checkForState hides
         * or reveals the form.
         */
        fun checkState()
        fun onCancelClicked()
        fun onLinkClicked()
        fun onPrivacyTextClicked()
        fun onSubmitDataClicked()
        fun onTermsAccepted(accepted: Boolean)
        fun onTermsTextClicked()
        /**
         * Called by the UI when errorId becomes non-zero. The implementation resets errorId to
         * zero.
         */
        fun showRegistraitionFailedDialog(activity: Activity, messageResId: Int)
        fun showRegistrationSuccessDialog(activity: Activity)
    }
}
