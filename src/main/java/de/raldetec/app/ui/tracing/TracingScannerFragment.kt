/*
 * Runs a camera screen that scans QR codes for product tracing links. On view creation it asks for
 * camera permission once, and granting it builds a QR-only detector and camera source. The preview
 * is started only from onResume, so a source built after that waits for the next resume. Tracker
 * callbacks reach onBarcodeDetected, which throttles scans, plays a beep and hands each scan to
 * the presenter. The presenter calls back showResolveSuccess or showErrorDialog, whose dialogs
 * open an https web page.
 */
package de.raldetec.app.ui.tracing

import android.graphics.Color
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.databinding.FragmentTracingScannerBinding
import de.raldetec.app.ui.BaseFragment
import de.raldetec.app.ui.common.BaseSnackBar
import de.raldetec.app.ui.webview.WebviewActivity
import de.raldetec.app.util.AppPermission
import de.raldetec.app.util.DialogUtil
import de.raldetec.app.util.PermissionUtil
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import raldetec.digital.app.ui.barcodetracker.BarcodeGraphic
import raldetec.digital.app.ui.barcodetracker.BarcodeGraphicTracker
import raldetec.digital.app.ui.barcodetracker.BarcodeTrackerFactory
import raldetec.digital.app.ui.barcodetracker.CameraSource
import raldetec.digital.app.ui.barcodetracker.GraphicOverlay
import raldetec.digital.app.util.BlurUtils
import java.io.IOException
import javax.inject.Inject

class TracingScannerFragment : BaseFragment(), BarcodeGraphicTracker.BarcodeUpdateListener, TracingScannerContract.View {

    private val tag: String = TracingScannerFragment::class.java.name

    private lateinit var binding: FragmentTracingScannerBinding
    private lateinit var graphicOverlay: GraphicOverlay

    /**
     * Null until the permission listener runs startCamera, and reset to null when starting the
     * preview throws IOException, so every use goes through a safe call.
     */
    private var cameraSource: CameraSource? = null
    private val  presenter: TracingScannerContract.Presenter = TracingScannerPresenter(this)

    /**
     * Prepared once in onCreate and released in onDestroy; each accepted scan replays the same
     * prepared beep.
     */
    private val mediaPlayer = MediaPlayer()

    /**
     * Doubles as a guard so the permission request runs only once per fragment instance, even if
     * the view is recreated; onRequestPermissionsResult hands the result to this same listener.
     */
    private var permissionListener: PermissionUtil.PermissionListener? = null

    /**
     * Wall-clock millis of the last accepted scan; the starting 0 lets the first scan through.
     */
    private var lastScanTime: Long = 0

    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Holds only the success dialog; the error dialog is never stored here, so only the two-second
     * throttle limits scans after an error.
     */
    private var resultDialog: DialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before analyticsManager is used two lines down; otherwise the
        // lateinit access throws.
        BaseApplication.getDataComponent().inject(this)

        setHasOptionsMenu(true)
        keepScreenOn()
        loadScanBeep()
        analyticsManager.trackScreen(Page.TRACING_SCAN)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.flash, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return if (item.itemId == R.id.menuItemFlash) {
            // Only OFF turns into TORCH; any other mode, including none, turns into OFF.
            cameraSource?.let {
                it.flashMode = if (it.flashMode == Camera.Parameters.FLASH_MODE_OFF) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            }
            // The icon follows the mode after the toggle; with no camera source the mode reads
            // null and the off icon is shown.
            if(cameraSource?.flashMode == Camera.Parameters.FLASH_MODE_TORCH) {
                    item.setIcon(R.drawable.icn_light_on)
                } else {
                    item.setIcon(R.drawable.icn_light_off)
                }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTracingScannerBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity.findViewById<TextView>(R.id.toolbar_title).setTextColor(Color.WHITE)
        graphicOverlay = view.findViewById(R.id.graphicOverlayView)
        binding.textViewScanReady.setText(R.string.Tracing_QrcodeScanner_ScannerState_Ready)
        // Creating and storing the listener inside also means a second onViewCreated skips the
        // request.
        if(permissionListener == null) {
            permissionListener = createPermissionListener().also {
                PermissionUtil.requestPermission(this, AppPermission.CAMERA, it, globalPreferencesDataSource)
            }
        }
    }

      private fun createPermissionListener(): PermissionUtil.PermissionListener {

        return object : PermissionUtil.PermissionListener {
            override fun onPermissionDenied(permission: Array<String>?, permanentlyDeclined: Boolean) {
                // A permanent refusal keeps the screen open behind a blurred dialog; a plain
                // refusal closes the activity.
                if (permanentlyDeclined) {
                    val dialog = DialogUtil.getCameraPermanentlyDeclined(baseActivity)
                    BlurUtils.blurActivityForDialog(baseActivity, dialog)
                } else {
                    requireActivity().finish()
                    activity?.finish()
                }
            }

            override fun onPermissionGranted(permission: Array<String>) {
                // Continuous focus on, torch off; the source is only built here and is started
                // later by startCameraPreviewIfReady.
                startCamera(true, false)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Passes the result straight to the listener without calling super, so the base class
        // never sees it.
        PermissionUtil.onPermissionDecided(permissions, grantResults, permissionListener)
    }

    override fun onResume() {
        super.onResume()
        startCameraPreviewIfReady()
    }

    override fun onPause() {
        binding.preview.stop()
        super.onPause()
    }

    override fun onDestroy() {
        binding.preview.release()
        mediaPlayer.release()
        super.onDestroy()
    }

    private fun checkDetectorOperational(barcodeDetector: BarcodeDetector) {
        if (!barcodeDetector.isOperational) {
            showSnackbarMessage(R.string.BarcodeScanner_ScannerState_GeneralError)
        }
    }

    private fun keepScreenOn() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun loadScanBeep() {
        val assetFileDescriptor = activity?.assets?.openFd("scannerbeep.mp3")
        assetFileDescriptor?.let {
            mediaPlayer.setDataSource(it.fileDescriptor, it.startOffset, it.length)
            mediaPlayer.prepare()
            assetFileDescriptor.close()
        }
    }

    private fun startCameraPreviewIfReady() {

        // A failed availability check only shows the error dialog; the code still goes on to start
        // the camera below.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireActivity().applicationContext)
                != ConnectionResult.SUCCESS) {
            activity?.let {
                val dlg = GoogleApiAvailability.getInstance().getErrorDialog(it, ConnectionResult.SERVICE_MISSING, 999)
                dlg?.show()
            }
        }

        // An IOException from starting the preview drops the source, so later resumes skip the
        // start until startCamera builds a new one.
        try {
            if (PermissionUtil.hasPermission(context, AppPermission.CAMERA)) {
                cameraSource?.let {
                    binding.preview.start(it, graphicOverlay)
                }
            }
        } catch (e: IOException) {
            cameraSource?.release()
            cameraSource = null
        }
    }

    override fun onBarcodeDetected(barcode: Barcode) {
        // Runs on every detection, including the ones the throttle then ignores.
        baseActivity.dismissSnackbar()
        // Ignore scans within two seconds of the last one and while the result dialog is shown
        if((System.currentTimeMillis() - 2000) > lastScanTime ) {
            // Returning here leaves lastScanTime unchanged, so the first detection after the
            // dialog closes is accepted at once.
            if( resultDialog?.isVisible == true){
                return
            }
            // Example: last accepted at 10000 ms, a scan at 11500 fails the check (9500 is not
            // above 10000) and one at 12001 passes (10001).
            lastScanTime = System.currentTimeMillis()
            mediaPlayer.start()
            presenter.onBarcodeScanned(barcode)
        }
    }

    override fun showErrorDialog(url: String){
        analyticsManager.trackScreen(Page.TRACING_SCAN_NOT_SUCCESSFUL)
        val dialog = DialogUtil.getQrCodeErrorConfirmation(requireContext()) { which ->
            openErrorInfoPage(url, which)
        }
        BlurUtils.blurActivityForDialog(baseActivity, dialog)
    }

    override fun showResolveSuccess(productTracingInfo: ProductTracingInfo) {
        // Destructuring takes url, gtin and lot in the order the parser builds ProductTracingInfo.
        val (url, gtin, lot) = productTracingInfo
        analyticsManager.trackScreen(Page.TRACING_SCAN_SUCCESSFUL)
        // Stored so that onBarcodeDetected ignores scans while it is visible; the blur runs only
        // if a dialog was returned.
        resultDialog = DialogUtil.getQrCodeSuccessConfirmation(requireContext()) { which ->
            openSuccessInfoPage(url, gtin, lot, which)
        }.also {
            it?.let{ BlurUtils.blurActivityForDialog(baseActivity, it) }
        }


    }

    /**
     * Default button action for snackbars; finishes the hosting activity.
     */
    private val closeClickListener = View.OnClickListener {
        onCloseClicked(it)
    }

    private fun startCamera(focusMode: Boolean, torchEnabled: Boolean) {
        // If the fragment is detached it returns, and cameraSource keeps its old value.
        val context = context ?: return

        val detector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        val red = ContextCompat.getColor(context, R.color.colorAccent)
        val graphic = BarcodeGraphic(graphicOverlay, red)

        val factory = BarcodeTrackerFactory(baseActivity, graphicOverlay, this, graphic)
        // The MultiProcessor makes one tracker per detected barcode through the factory; every
        // tracker shares the one graphic and reports back to this fragment.
        detector.setProcessor(MultiProcessor.Builder(factory).build())

        // A detector that is not operational only shows a snackbar, and the camera source is still
        // built with it.
        checkDetectorOperational(detector)
        cameraSource = CameraSource.Builder(activity?.applicationContext, detector)
            .setFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1600, 1024)
            .setRequestedFps(30.0f)
            .setFocusMode(if (focusMode) Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE else null)
            .setFlashMode(if (torchEnabled) Camera.Parameters.FLASH_MODE_TORCH else null)
            .build()
    }

    private fun onCloseClicked(view: View) {
        activity?.finish()
    }

    /**
     * Returns without showing anything if the fragment is detached or the activity has no snackbar
     * anchor; with no listener given, the button finishes the activity through closeClickListener.
     */
    private fun showSnackbarMessage(messageResId: Int, buttonLabelResId: Int = 0, clickListener: View.OnClickListener? = null) {
        val context = context ?: return
        val anchor = baseActivity.snackbarAnchor ?: return
        val message = getString(messageResId)
        val buttonLabel = if (buttonLabelResId != 0) getString(R.string.Button_Done) else ""
        val snackbar = BaseSnackBar.createSnackBarFailed(context, anchor,
            message,
            buttonLabel, clickListener ?: closeClickListener,
            0)
        baseActivity.showSnackBar(snackbar)
    }

    private fun openSuccessInfoPage(url: String, gtin: String, lot: String, which: Int) {
        // The scanned URL is rewritten to https first, and gtin and lot ride along as extras keyed
        // by the analytics dimension names.
        val intent = WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.TRACING_SCAN_INFO, TracingScannerUtils.sslTheUrl(url))
        intent.putExtra(Dimension.Name.TRACING_GTIN.value, gtin)
        intent.putExtra(Dimension.Name.TRACING_LOT.value, lot)

        context?.startActivity(intent)

    }

    private fun openErrorInfoPage(url: String, which: Int) {
        if(context != null) {
            context?.startActivity(WebviewActivity.getStartIntent(context, WebviewActivity.WebviewPage.TRACING_SCAN_INFO, TracingScannerUtils.sslTheUrl(url)))
        }
    }

    companion object
}
