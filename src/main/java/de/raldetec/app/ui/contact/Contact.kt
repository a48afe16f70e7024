/*
 * Declares the contact screen's view-model callbacks for mail, phone, close and screen tracking.
 */
package de.raldetec.app.ui.contact

interface Contact {

    interface ViewModel {
        fun onMailClicked()
        fun onPhoneClicked()
        fun onCloseClicked()

        fun trackScreen()
    }
}
