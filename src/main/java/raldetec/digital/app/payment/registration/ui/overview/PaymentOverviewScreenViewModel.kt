/*
 * Builds the payment overview screen state from the cached payment status and handles switching
 * the biometric payment PIN on or off. loadData first resets all state, then shows either a
 * formatted bank account or card label, or a pending text. hasActivePayment becomes true only for
 * a registered bank account or credit card. onNavigate must be assigned before
 * onBiometricPaymentEnabledChanged(true) runs, because it is lateinit.
 */
package raldetec.digital.app.payment.registration.ui.overview

import android.content.Context

import androidx.compose.runtime.mutableStateOf

import com.dratarel.wsmodule.models.PaymentTender

import de.raldetec.app.data.biometric.BiometricDataSource
import de.raldetec.extensions.formatInBlocksOfFour
import de.raldetec.payment.PaymentDataSource

import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistration

import java.util.Locale

import javax.inject.Inject

class PaymentOverviewScreenViewModel @Inject constructor(
    private val context: Context,
    private val paymentDataSource: PaymentDataSource,
    private val biometricDataSource: BiometricDataSource
) : PaymentOverviewScreen.ViewModel {
    override val viewData = mutableStateOf<PaymentOverviewScreen.ViewData?>(null)
    override val hasActivePayment = mutableStateOf(false)
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    override lateinit var onNavigate: (PaymentRegistration.NavDestination) -> Unit
    override val isBiometricPaymentEnabled = mutableStateOf(false)

    override fun loadData() {
        isBiometricPaymentEnabled.value = biometricDataSource.isBiometricPinEnabled()
        // Resetting first means a reload after deregistration clears the old account or card
        // instead of keeping it.
        hasActivePayment.value = false
        viewData.value = null
        val paymentStatus = paymentDataSource.cachedPaymentStatus
        if (paymentStatus.isRegistered()) {
            when (paymentStatus.registration?.paymentTender) {
                PaymentTender.BANK_ACCOUNT -> {
                    // A missing IBAN at any step of the chain yields an empty label rather than
                    // null.
                    viewData.value = PaymentOverviewScreen.ViewData.BankAccount(
                        paymentStatus.registration?.torroroBankAccountRegistrationData?.iban?.uppercase(
                            Locale.ROOT
                        )?.formatInBlocksOfFour(separator = " ") ?: ""
                    )
                    hasActivePayment.value = true
                }
                PaymentTender.CREDIT_CARD -> {
                    // Unlike the IBAN, the masked PAN uses formatInBlocksOfFour's default
                    // separator.
                    viewData.value = PaymentOverviewScreen.ViewData.CreditCard(
                        paymentStatus.registration
                            ?.torroroCreditCardRegistrationData
                            ?.maskedPan
                            ?.uppercase(Locale.ROOT)
                            ?.formatInBlocksOfFour() ?: ""
                    )
                    hasActivePayment.value = true
                }
                else -> {
                }
            }
        } else if (paymentStatus.isPending() || paymentStatus.isSmsVerificationPending() || paymentStatus.isTreeDSChallengePending()) {
            // Any of the three pending states shows the localized pending text, while
            // hasActivePayment stays false.
            when (paymentStatus.registration?.paymentTender) {
                PaymentTender.BANK_ACCOUNT -> {
                    viewData.value = PaymentOverviewScreen.ViewData.BankAccount(
                        context.getString(R.string.UserProfile_Rows_Payment_Pending),
                    )
                }
                PaymentTender.CREDIT_CARD -> {
                    viewData.value = PaymentOverviewScreen.ViewData.CreditCard(
                        context
                            .getString(R.string.UserProfile_Rows_Payment_Pending),
                    )
                }
                else -> {
                }
            }
        }
    }

    override fun onBiometricPaymentEnabledChanged(enabled: Boolean) {
        if (enabled) {
            // Without biometric prompt support nothing happens, so the toggle value is not changed
            // here.
            if (biometricDataSource.supportsBiometricPrompt()) {
                onNavigate(PaymentRegistration.NavDestination.EnableBiometricPin)
            }
        } else {
            biometricDataSource.deleteBiometricPin()
            // The flag is read back from the data source rather than set to false, so it shows
            // whether the delete really took effect.
            isBiometricPaymentEnabled.value =
                biometricDataSource.isBiometricPinEnabled()
        }
    }
}
