/*
 * Dagger component for the receipts feature, scoped with ReceiptsScope. It depends on
 * DataComponent. The builder binds an activity-finish callback and a NavController as instances
 * and takes the DataComponent. All three must be set before build(), or Dagger fails. Everything
 * else comes from those, including ReceiptsNavController and the view-model objects.
 */
package raldetec.digital.receipts.di

import android.content.Context
import androidx.navigation.NavController
import dagger.BindsInstance
import dagger.Component
import de.raldetec.app.data.DataComponent
import raldetec.digital.receipts.navigation.ReceiptsNavController
import raldetec.digital.receipts.ui.detail.ReceiptDetailViewModelFactory
import raldetec.digital.receipts.ui.overview.ReceiptOverviewViewModel
import javax.inject.Named

@Component(
    dependencies = [
        DataComponent::class
    ]
)
@ReceiptsScope
interface ReceiptsComponent {

    fun receiptsNavController(): ReceiptsNavController

    fun receiptDetailViewModel(): ReceiptDetailViewModelFactory

    fun provideContext(): Context
    fun receiptOverviewViewModel(): ReceiptOverviewViewModel

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun onFinishedActivity(@Named("ON_FINISHED_ACTIVITY") onFinishActivity: () -> Unit): Builder

        @BindsInstance
        fun navController(navController: NavController): Builder

        /**
         * This component has no modules, so Context reaches ReceiptsNavController only through
         * DataComponent's provision methods.
         */
        fun dataComponent(dataComponent: DataComponent): Builder
        fun build(): ReceiptsComponent
    }
}
