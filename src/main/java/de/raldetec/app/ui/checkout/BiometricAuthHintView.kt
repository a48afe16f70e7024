/*
 * Lets a view show or hide a biometric hint and report its action.
 */
package de.raldetec.app.ui.checkout

interface BiometricAuthHintView {

    var onBiometricAuthHintAction: () -> Unit

    fun showBiometricHint(show: Boolean)
}
