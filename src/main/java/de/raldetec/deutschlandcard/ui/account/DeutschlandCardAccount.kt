/*
 * Declares the contract between the account screen and its logic: a view model exposing Compose
 * State for display plus click handlers, and a listener that receives the id of the card to
 * deregister.
 */
package de.raldetec.deutschlandcard.ui.account

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.compose.runtime.State

interface DeutschlandCardAccount {
    interface ViewModel : DeutschlandCardNav.ViewModel{
        val pointsFormatted: State<String>
        val cardNumber: State<String>
        val errorId: State<Int>

        fun onDcCouponsButtonClicked(context: Context)
        fun onDisconnectClicked(activity: Activity)
        fun showRegistraitionFailedDialog(activity: Activity, @StringRes messageResId: Int)
        fun onCancelClicked()
    }

    interface OnDeutschlandCardDeRegistrationListener {
        /**
         * Called by the confirm button of getConfirmUnlinkDeutschlandCard after that dialog has
         * been dismissed.
         */
        fun onCardDeregistration(cardId: Int)
    }
}
