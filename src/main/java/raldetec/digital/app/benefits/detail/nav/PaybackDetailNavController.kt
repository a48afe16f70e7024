/*
 * Navigation controller for the Payback detail flow. Dagger builds it from the bound
 * NavController, the named finish callback and a Context. It turns PaybackDetailDestination values
 * into Payback URIs and navigates to them.
 */
package raldetec.digital.app.benefits.detail.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import de.raldetec.app.navigation.UriDestination
import raldetec.digital.app.compose.navigation.DestinationNavController
import javax.inject.Inject
import javax.inject.Named

class PaybackDetailNavController @Inject constructor(
    override val navController: NavController,
    @Named("ON_FINISHED_ACTIVITY") override val onFinishActivity: () -> Unit,
    context: Context
) : DestinationNavController<PaybackDetailDestination> {

    /**
     * Starts empty until a screen name is set.
     */
    override val currentScreen: MutableState<String> = mutableStateOf("")

    private val uriDestination = UriDestination.Payback(context)

    /**
     * Runs after currentScreen and uriDestination are initialized, since property initializers
     * execute in declaration order before this block.
     */
    init {
        initScreenUpdates()
    }

    /**
     * The when is exhaustive over the sealed class; a CouponDetail with id "42" navigates to the
     * coupon-details URI built from "42".
     */
    override fun onNavigate(destination: PaybackDetailDestination) {
        when (destination) {
            is PaybackDetailDestination.CouponDetail ->
                navController.navigate(uriDestination.paybackCouponDetailsUri(destination.couponId))
            PaybackDetailDestination.Details ->
                navController.navigate(uriDestination.paybackDetailsUri)
        }
    }

    /**
     * Does nothing when the destination changes.
     */
    override fun onCurrentScreenChanged(nextScreen: NavDestination) {}
}
