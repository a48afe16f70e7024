/*
 * Dagger component for the mCom payment registration. It takes data-layer bindings from
 * DataComponent, registration bindings from its module and the current Activity as a bound
 * instance, and it injects PaymentRegistrationNavController and MComActivity.
 */
package raldetec.digital.app.mCom.data.di

import android.app.Activity
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.payment.registration.RegistrationScope
import raldetec.digital.app.mCom.MComActivity
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController

/**
 * Lives as long as one mCom registration.
 */
@RegistrationScope
@Component(
    dependencies = [DataComponent::class],
    modules = [PaymentMcomRegistrationModule::class],
)
internal interface PaymentMcomRegistrationComponent {

    fun inject(paymentRegistrationNavController: PaymentRegistrationNavController)

    fun inject(mComActivity: MComActivity)

    /**
     * build() fails if dataComponent or activity was not set. The module can be passed in
     * explicitly, as the injector does.
     */
    @Component.Builder
    interface Builder {
        fun paymentRegistrationModule(module: PaymentMcomRegistrationModule): Builder

        fun dataComponent(dataComponent: DataComponent): Builder

        // Makes the Activity passed here injectable as Activity anywhere in this graph.
        @BindsInstance
        fun activity(activity: Activity): Builder

        fun build(): PaymentMcomRegistrationComponent
    }
}
