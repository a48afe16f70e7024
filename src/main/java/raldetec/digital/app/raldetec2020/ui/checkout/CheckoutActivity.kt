/*
 * Hosts a Compose checkout screen and turns one-shot events from the injected view model into
 * navigation: PIN entry, shop search, payment registration, dialogs, snackbars or closing. While
 * resumed, the window stays on at full brightness. The brightness found on resume is kept in a
 * field and written back on pause or close. On create, a location permission dialog appears unless
 * the view model has recorded an earlier denial. The permission result then either starts a
 * near-shop check or records the denial. PIN and shop-search results come back through two
 * launchers and are forwarded to the view model.
 */
package raldetec.digital.app.raldetec2020.ui.checkout

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import com.google.android.material.snackbar.Snackbar
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.ui.shops.chooseothershop.ChooseOtherShopDialog
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.PermissionUtil
import de.raldetec.app.util.ViewUtils
import de.raldetec.data.location.LocationSource
import de.raldetec.payment.data.PaymentLogin
import de.raldetec.sdk.Shop
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController
import raldetec.digital.shopsearch.ui.ShopSearchActivity
import raldetec.digital.theme.Theme
import javax.inject.Inject

class CheckoutActivity : AppCompatActivity() {

    companion object {
        fun getNewCheckoutActivityIntent(context: Context): Intent =
            Intent(context, CheckoutActivity::class.java)
    }

    @Inject
    lateinit var locationSource: LocationSource

    @Inject
    lateinit var viewModel: CheckoutViewModel

    private lateinit var composeView: View

    /**
     * Overwritten with the window's own value on every resume, so the 1f default is only a
     * fallback.
     */
    private var originalBrightness = 1f

    /**
     * Launchers are registered as property initializers because the Activity Result API requires
     * registration before the activity reaches STARTED.
     */
    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handlePinResult(it)
        }
    /**
     * The returned result is ignored; the view model is only told that the search ended.
     */
    private val shopSearchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onReturnedFromShopSearch()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before setContent and observeEvents, since both read the lateinit
        // viewModel and would throw if it were uninitialized.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)

        composeView = ComposeView(this).apply {
            setContent {
                Theme {
                  CheckoutScreen(viewModel = viewModel)
                }
            }
        }
        setContentView(composeView)

        checkLocationPermission()
        observeEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onDestroy also runs when the activity is recreated, for example on rotation, so stop is
        // called then too.
        viewModel.stop()
    }

    override fun onPause() {
        super.onPause()
        restoreBrightness()
    }

    override fun onResume() {
        super.onResume()
        keepScreenOnAndMaxBrightness()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant counts if any entry is granted. A cancelled request delivers empty arrays, fails
        // this check and is recorded as an active denial.
        if (permissions.contains(AppPermission.LOCATION.permission) &&
            grantResults.contains(PackageManager.PERMISSION_GRANTED)
        ) {
            viewModel.checkIfUserNearShop()
        } else {
            viewModel.setLocationPermissionActivelyDenied()
        }
    }

    fun checkLocationPermission() {
        // Nothing happens if permission is already granted; no near-shop check is started from
        // here.
        if (!viewModel.locationPermissionActivelyDenied()) {
            if (!PermissionUtil.hasPermission(this, AppPermission.LOCATION)) {
                showLocationPermissionDialog()
            }
        }
    }

    fun keepScreenOnAndMaxBrightness() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // The attributes object is edited and assigned back, because the window applies changes
        // only on reassignment.
        window.attributes.also {
            originalBrightness = it.screenBrightness
            it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
            window.attributes = it
        }
    }

    fun observeEvents() {
        viewModel.events.observe(this) { event ->
            when (val content = event.getContentIfNotHandledOrReturnNull()) {
                is CheckoutViewModel.CheckoutEvent.AskForPin -> openPinEntry(content.shopId)
                is CheckoutViewModel.CheckoutEvent.SelectShop -> openShopSearch()
                is CheckoutViewModel.CheckoutEvent.Close -> closeCheckout()
                is CheckoutViewModel.CheckoutEvent.ShowPaymentInfo -> {
                    val intent =
                        PaymentRegistrationNavController.getStartIntentByStatus(
                            this,
                            content.paymentStatus,
                        )
                    startActivity(intent)
                }
                is CheckoutViewModel.CheckoutEvent.ShowChangeShopDialog ->
                    showChangeShopDialog(
                        nearestShop = content.nearestShop,
                        distance = content.distance,
                    )

                is CheckoutViewModel.CheckoutEvent.ShopWithoutPaymentSelectedError ->
                    showShopWithoutPaymentError(
                        shopName = content.shopName,
                    )
                is CheckoutViewModel.CheckoutEvent.ShowShopWifiDialog -> showShopWifiDialog()
                null -> Unit
            }
        }
    }

    private fun closeCheckout() {
        // finish leads to onPause, which restores the same saved value again.
        restoreBrightness()
        finish()
    }

    fun onReturnedFromShopSearch() {
        viewModel.returnedFromShopSearch()
    }

    fun openPinEntry(shopId: Int) {
        val intent = Intent(this, SubActivity::class.java).apply {
            data = Uri.parse("raldetec://payment_pay_pin/$shopId")
        }
        pinLauncher.launch(intent)
    }

    /**
     * Gibt das Ergebnis der PIN-Eingabe an das ViewModel weiter.
     */
    fun handlePinResult(activityResult: ActivityResult) {
        val id = activityResult.data?.getStringExtra("EXTRA_ID")
        val data = activityResult.data?.getParcelableExtra<PaymentLogin>("EXTRA_VALIDATION")

        // All three conditions must hold; an OK result that lacks either extra is treated as a
        // cancellation.
        if (activityResult.resultCode == Activity.RESULT_OK && id != null && data != null) {
            viewModel.onPinResult(id, data)
        } else {
            viewModel.onPinEntryCancelled()
        }

        // Checked regardless of the outcome above, so a cancelled PIN entry can still show the
        // biometric snackbar.
        if (activityResult.data?.getBooleanExtra(
                    "RESULT_BIOMETRIC_SETUP_WAS_COMPLETED",
                    false,
                ) == true
        ) {
            showBiometricSetupSnackBar()
        }
    }

    fun showLocationPermissionDialog() {
        val title = getString(AppPermission.LOCATION.requestTitle)
        val info = getString(AppPermission.LOCATION.requestInfoId)

        // The request code 0 is never compared; onRequestPermissionsResult decides by the
        // permission name instead.
        ViewUtils.showDialog(
            this,
            DialogUtil.getPermission(
                this,
                title,
                info,
                { _ ->
                    requestPermissions(
                        arrayOf(
                            AppPermission.LOCATION.permission,
                        ),
                        0,
                    )
                },
            ),
        )
    }

    fun restoreBrightness() {
        // Undoes both effects of keepScreenOnAndMaxBrightness, the keep-on flag and the brightness
        // override.
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.attributes.also {
            it.screenBrightness = originalBrightness
            window.attributes = it
        }
    }

    fun openShopSearch() {
        val intent = Intent(this, ShopSearchActivity::class.java).apply {
            // The extra restricts the search to shops that offer payment.
            putExtra(
                "showOnlyShopsWithPayment",
                true,
            )
        }
        shopSearchLauncher.launch(intent)
    }

    fun showBiometricSetupSnackBar() {
        val message = getString(R.string.UserProfile_Security_Biometric_Dialog_Title)
        BaseSnackBar.createSnackBarError(
            this,
            composeView,
            message,
            "",
            null,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    fun showChangeShopDialog(nearestShop: Shop, distance: Int) {
        val dialog = ChooseOtherShopDialog.newInstance(nearestShop, distance)
        // The callback passes the nearestShop captured from the event, not a value coming from the
        // dialog.
        dialog.onShopChanged = { viewModel.onChangeShop(nearestShop) }
        ViewUtils.showDialog(this, dialog)
    }

    fun showShopWithoutPaymentError(shopName: String) {
        // The shop name is placed into fixed German text; other messages come from string
        // resources.
        val message = "$shopName bietet diesen Service nicht an. Wählen Sie bitte einen anderen Markt"
        BaseSnackBar.createSnackBarError(
            this,
            composeView,
            message,
            "",
            null,
            Snackbar.LENGTH_SHORT,
        ).show()
    }

    private fun showShopWifiDialog() {
        // Local functions are passed as references. Each reports whether settings were chosen and
        // the never-show-again choice before dismissing.
        fun onWifiSettings(dialog: DialogFragment, buttonId: Int, neverShowAgain: Boolean) {
            viewModel.onShopWifiDialogShown(true, neverShowAgain)
            // The view model is updated before the settings screen opens, so the choice is
            // recorded even if the user never returns.
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            dialog.dismiss()
        }

        fun onWifiDismiss(dialog: DialogFragment, buttonId: Int, neverShowAgain: Boolean) {
            viewModel.onShopWifiDialogShown(false, neverShowAgain)
            dialog.dismiss()
        }

        ViewUtils.showDialog(
            this,
            DialogUtil.shopWifiDialog(this, ::onWifiSettings, ::onWifiDismiss),
        )
    }
}
