package raldetec.digital.app.mCom.data.di

import android.app.Activity
import de.raldetec.app.data.DataComponent
import de.raldetec.app.di.DependencyInjector

/**
 * Registered by the Application under [name]; MComActivity looks it up and builds a fresh
 * component for itself with [init].
 */
class PaymentMcomRegistrationInjector : DependencyInjector {

    override val name: String = "PaymentmComRegistration"

    /**
     * Reading this before init throws; every init replaces the previous component.
     */
    internal lateinit var paymentRegistrationComponent: PaymentMcomRegistrationComponent
        private set

    fun init(dataComponent: DataComponent, mComActivity: Activity) {
        paymentRegistrationComponent = DaggerPaymentMcomRegistrationComponent.builder()
            .paymentRegistrationModule(PaymentMcomRegistrationModule())
            .dataComponent(dataComponent)
            .activity(mComActivity)
            .build()
    }
}
