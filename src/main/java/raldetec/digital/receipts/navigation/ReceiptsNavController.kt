/*
 * Maps ReceiptsDestination values onto NavController calls for the receipts screens. Only Detail
 * navigates, using a URI from UriDestination.Receipts built with the injected Context. Overview
 * and Cancellation do nothing. The init block calls initScreenUpdates, which is not declared in
 * this class.
 */
package raldetec.digital.receipts.navigation

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.compose.navigation.DestinationNavController
import javax.inject.Inject
import javax.inject.Named

class ReceiptsNavController @Inject constructor(
    override val navController: NavController,
    @Named("ON_FINISHED_ACTIVITY") override val onFinishActivity: () -> Unit,
    context: Context
) : DestinationNavController<ReceiptsDestination> {

    override val currentScreen = mutableStateOf("")
    /**
     * Both properties are initialised before the init block below, because Kotlin runs
     * initialisers and init blocks in declaration order.
     */
    private val receiptsUriDestination: UriDestination.Receipts = UriDestination.Receipts(context)

    init {
        initScreenUpdates()
    }

    override fun onNavigate(destination: ReceiptsDestination) {
        when(destination) {
            is ReceiptsDestination.Cancellation -> {
                // cancellation has no screen to navigate to
            }

            is ReceiptsDestination.Detail -> {
                // For example, Detail(42) navigates to whatever receiptDetailUri(42) returns.
                navController.navigate(receiptsUriDestination.receiptDetailUri(destination.receiptId))
            }

            ReceiptsDestination.Overview -> {

            }
        }
    }

    override fun onCurrentScreenChanged(nextScreen: NavDestination) {

    }
}
