package raldetec.digital.app.payment.registration.data.di

import android.app.Activity
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.payment.registration.RegistrationScope
import raldetec.digital.app.payment.registration.MainPaymentRegistrationActivity
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController

/**
 * Lives as long as one registration: the card SDK, the registration data and the event source are
 * shared by every view model it builds.
 */
@RegistrationScope
@Component(
    dependencies = [DataComponent::class],
    modules = [PaymentRegistrationModule::class],
)
interface PaymentRegistrationComponent {

    fun inject(activity: MainPaymentRegistrationActivity)

    fun inject(navController: PaymentRegistrationNavController)

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun activity(activity: Activity): Builder

        fun dataComponent(dataComponent: DataComponent): Builder

        fun paymentRegistrationModule(paymentRegistrationModule: PaymentRegistrationModule): Builder

        fun build(): PaymentRegistrationComponent
    }
}
