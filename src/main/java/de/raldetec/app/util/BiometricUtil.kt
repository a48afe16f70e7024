/*
 * Removes the fragment tagged "FingerprintHelperFragment" if one exists; a null manager does
 * nothing.
 */
package de.raldetec.app.util

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit

class BiometricUtil {

    companion object {
        fun bugFixCleanBiometricPrompt(supportFragmentManager: FragmentManager?) {
            // remove fingerprint fragment
            supportFragmentManager?.findFragmentByTag("FingerprintHelperFragment")?.also {
                // allowStateLoss lets the removal go through even after the host saved its state.
                supportFragmentManager.commit (allowStateLoss = true) {
                    remove(it)
                }
            }
        }
    }

}
