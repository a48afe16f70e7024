/*
 * Dagger component for the Payback coupon detail flow, which takes its shared dependencies from
 * DataComponent. It adds the NavController and an activity-finishing callback as bound instances.
 * It then hands out the view model factory, the detail nav controller and a Context. Scoped
 * bindings live as long as one built component.
 */
package raldetec.digital.app.benefits.detail.di

import android.content.Context
import androidx.navigation.NavController
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import raldetec.digital.app.benefits.detail.PaybackCouponDetailViewModelFactory
import raldetec.digital.app.benefits.detail.nav.PaybackDetailNavController
import javax.inject.Named

@PaybackCouponDetailScope
@Component(
    dependencies = [DataComponent::class]
)
interface PaybackDetailComponent {

    fun paybackCouponDetailViewModelFactory(): PaybackCouponDetailViewModelFactory
    fun paybackCouponDetailNavController(): PaybackDetailNavController
    /**
     * No builder method binds a Context, so this provision has to come from DataComponent.
     */
    fun provideContext(): Context

    @Component.Builder
    interface Builder {
        fun build(): PaybackDetailComponent
        /**
         * Required by the dependencies list; Dagger's build throws if it was never supplied.
         */
        fun dataComponent(dataComponent: DataComponent): Builder

        @BindsInstance
        fun navController(navController: NavController): Builder

        @BindsInstance
        fun onFinishedActivity(@Named("ON_FINISHED_ACTIVITY") onFinishActivity: () -> Unit): Builder
    }
}
