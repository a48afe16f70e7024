package raldetec.digital.app.payment.registration.data.di

import android.app.Activity
import de.raldetec.app.data.DataComponent
import de.raldetec.app.di.DependencyInjector

/**
 * Registered by the Application under [name]; the registration activity looks it up and builds a
 * fresh component for itself with [init].
 */
class PaymentRegistrationInjector : DependencyInjector {

    override val name: String = "PaymentRegistration"

    /**
     * Reading this before init throws; every init replaces the component of the previous
     * registration.
     */
    lateinit var paymentRegistrationComponent: PaymentRegistrationComponent
        private set

    fun init(dataComponent: DataComponent, activity: Activity) {
        paymentRegistrationComponent = DaggerPaymentRegistrationComponent.builder()
            .activity(activity)
            .dataComponent(dataComponent)
            .paymentRegistrationModule(PaymentRegistrationModule())
            .build()
    }
}
