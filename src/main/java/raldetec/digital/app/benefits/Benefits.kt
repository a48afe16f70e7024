/*
 * Declares the contract between the benefits screen and its view model, plus a navigation
 * callback. The view model exposes Compose state holders that the UI observes and methods the UI
 * calls for sub-page changes, shop switching, the shop Wi-Fi check and its dialog, tracking and
 * shutdown. The running Wi-Fi check is held as a nullable coroutine Job.
 */
package raldetec.digital.app.benefits

import android.app.Activity
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.AnnotatedString
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.database.entity.DbShop
import kotlinx.coroutines.Job

interface Benefits {
    interface ViewModel {
        var benefitsIndicatorVisible: MutableState<Boolean>
        var opening: MutableState<AnnotatedString>
        var subPages: SnapshotStateList<BenefitsSubPage>
        var currentSubPage: MutableState<BenefitsSubPage>
        var currentShop: MutableState<DbShop?>
        var chooseOtherShopResult: MutableState<ChooseOtherShopUseCase.ChooseOtherShopResult?>
        var showShopWifiDialog: MutableState<Boolean>
        var checkShopWifi: Job?
        fun setupNavigation(nav: BenefitsNavigation, deeplink: String)
        fun updateShownInfo()
        fun clearWifiCheck()
        fun trackScreen()
        fun shutdown()
        fun onSubPageChanged(index: Int)
        fun changeShop(activity: Activity)
        fun checkShopWifi()
        fun onShopWifiDialogShown(accepted: Boolean, doNotShowAgain: Boolean)
    }

    interface BenefitsNavigation {
        /**
         * The bundle may be null when a destination needs no arguments.
         */
        fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?)
    }
}
