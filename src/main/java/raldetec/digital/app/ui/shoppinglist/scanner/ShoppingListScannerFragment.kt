/*
 * Shows a back-camera preview, runs each analysis frame through a barcode processor, and hands
 * accepted barcode values to the presenter, which reports back through the View methods that
 * rewrite the status text. The camera provider arrives through CameraXViewModel's LiveData.
 * startCamera binds the use cases only once that provider is stored, and it is called again from
 * onResume and from the permission result, so the first of these paths that has both the provider
 * and the camera permission starts scanning. Views are looked up in onViewCreated, and every
 * status method depends on that having already run.
 */
package raldetec.digital.app.ui.shoppinglist.scanner

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Size
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.barcode.common.Barcode
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.ui.shoppinglist.scanner.barcode.BarcodeScannerProcessor
import raldetec.digital.app.ui.shoppinglist.scanner.barcode.CameraXViewModel
import raldetec.digital.app.ui.shoppinglist.scanner.barcode.GraphicOverlay
import raldetec.digital.app.ui.shoppinglist.scanner.barcode.VisionImageProcessor

/**
 * A [Fragment] which scans product barcodes with the camera.
 */
class ShoppingListScannerFragment : Fragment(R.layout.fragment_shopping_list_scan),
	ShoppingListScannerContract.View {

	/**
	 * Lazy, so the presenter is built on first use in onViewCreated, with this fragment as its
	 * view.
	 */
	private val presenter by lazy { createPresenter() }

	private lateinit var previewView: PreviewView
	private lateinit var graphicOverlay: GraphicOverlay

	private lateinit var scannerStatus: TextView
	private lateinit var scannerFlash: AppCompatImageButton

	private var processCameraProvider: ProcessCameraProvider? = null
	private var camera: Camera? = null
	private var preview: Preview? = null
	private var imageAnalysis: ImageAnalysis? = null
	private var visionImageProcessor: VisionImageProcessor? = null
	private var cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
	/**
	 * Set when a new analysis use case is built, so the next frame reports its dimensions to the
	 * overlay once.
	 */
	private var sourceInfoPending = false
	private val beepPlayer = MediaPlayer()

	/**
	 * Together with lastBarcode, this records the last accepted scan, which shouldProcessBarcode
	 * uses to suppress repeats.
	 */
	private var lastScanTime = 0L
	private var lastBarcode: Barcode? = null

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setHasOptionsMenu(true)

		activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		// The beep is loaded from assets and prepared once, so start() can play it later without
		// delay; if activity is null, no data source is set.
		this.beepPlayer.apply {
			activity?.assets?.openFd("scannerbeep.mp3")?.use { descriptor ->
				setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
				prepare()
			}
		}
	}

	override fun onDestroy() {
		visionImageProcessor?.stop()
		this.beepPlayer.release()
		super.onDestroy()
	}

	/**
	 * Only the barcode processor is stopped here; onResume rebuilds it through startCamera when
	 * the permission is granted.
	 */
	override fun onPause() {
		visionImageProcessor?.stop()
		super.onPause()
	}

	/**
	 * Rechecks every required permission rather than reading grantResults, so a grant made in any
	 * way starts the camera.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
		if (hasAllPermissions()) {
			startCamera()
		} else {
			showCameraAccessDenied()
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * startCamera does nothing until the camera provider has been delivered.
	 */
	override fun onResume() {
		super.onResume()
		if (hasAllPermissions()) {
			startCamera()
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Initiate presenter state
		presenter.init()

		// Connect views
		previewView = view.findViewById(R.id.previewView)
		graphicOverlay = view.findViewById(R.id.graphicOverlay)
		scannerStatus = view.findViewById(R.id.scannerStatus)
		scannerFlash = view.findViewById(R.id.scannerFlash)

		view.findViewById<AppCompatImageButton>(R.id.scannerClose).apply {
			setOnClickListener(this@ShoppingListScannerFragment::onCloseClick)
		}

		val cameraXViewModel = ViewModelProvider.AndroidViewModelFactory
			.getInstance(requireActivity().application)
			.let { ViewModelProvider(this, it) }
			.get(CameraXViewModel::class.java)

		// A null provider from the view model is shown as a general error instead of starting the
		// camera.
		cameraXViewModel.processCameraProvider.observe(viewLifecycleOwner) { it?.let(::onProcessCameraProviderReady) ?: showGeneralError() }

		// The status shows "access denied" until a grant arrives through
		// onRequestPermissionsResult.
		if (!hasAllPermissions()) {
			showCameraAccessDenied()
			requestMissingPermissions()
		}

	}

	private fun onCloseClick(v: View) {
		findNavController().popBackStack()
	}

	private fun onProcessCameraProviderReady(processCameraProvider: ProcessCameraProvider) {
		this.processCameraProvider = processCameraProvider
		if (hasAllPermissions()) {
			startCamera()
		} else {
			showCameraAccessDenied()
		}
	}

	/**
	 * True when none of the listed permissions is missing.
	 */
	private fun hasAllPermissions(): Boolean {
		return permissions.any {
			!hasPermission(requireActivity(), it)
		}.not()
	}

	override fun showConnectionError() {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.unknown_item))
		scannerStatus.text = getString(R.string.Notification_NetworkUnreachable)
	}

	override fun showGeneralError() {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.unknown_item))
		scannerStatus.text = getString(R.string.BarcodeScanner_ScannerState_GeneralError)
	}

	override fun showProductNotFoundError() {
		val notFound = getString(R.string.BarcodeScanner_ScannerState_NotFound)
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.unknown_item))
		scannerStatus.text = notFound
		// After 4 s the ready text returns only if this message is still shown, so a newer status
		// is not overwritten; the isAdded check skips the reset once the fragment is detached.
		scannerStatus.postDelayed({
			if (!isAdded) {
				return@postDelayed
			}

			if (scannerStatus.text == notFound) {
				showReadyState()
			}
		}, 4000L)
	}

	override fun showRequestRunning(requestRunning: Boolean) {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
		scannerStatus.text = getString(
			if (requestRunning) R.string.BarcodeScanner_ScannerState_Searching
			else R.string.BarcodeScanner_ScannerState_Ready
		)
	}

	override fun showResolveSuccess(title: String) {
		val success = getString(R.string.BarcodeScanner_ScannerState_Success) + "\n" + title
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
		scannerStatus.text = success
		// Same delayed reset as the not-found message, compared against the combined success text.
		scannerStatus.postDelayed({
			if (!isAdded) {
				return@postDelayed
			}

			if (scannerStatus.text == success) {
				showReadyState()
			}
		}, 4000L)
	}

	override fun showServerError() {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.unknown_item))
		scannerStatus.text = getString(R.string.BarcodeScanner_ScannerState_ServerError)
	}

	private fun createPresenter(): ShoppingListScannerContract.Presenter {
		return ShoppingListScannerPresenter(this)
	}

	private fun startCamera() {
		processCameraProvider?.let {

			// Clears any previous preview and analysis before both are rebound for the current
			// provider.
			it.unbindAll()
			showReadyState()

			bindPreview()
			bindAnalysis()

		}
	}

	private fun showCameraAccessDenied() {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.unknown_item))
		scannerStatus.text = getString(R.string.BarcodeScanner_CameraAccessDenied_Message)
	}

	private fun showReadyState() {
		scannerStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
		scannerStatus.text = getString(R.string.BarcodeScanner_ScannerState_Ready)
	}

	@SuppressLint("UnsafeOptInUsageError")
	private fun bindAnalysis() {
		// Without a provider there is nothing to bind to.
		val processCameraProvider = processCameraProvider ?: return

		// Unbind existing analysis
		imageAnalysis?.let {
			processCameraProvider.unbind(it)
		}

		// Initialize a new barcode processor
		visionImageProcessor?.stop()
		// If the processor cannot be built, a general error is shown and no analysis is bound,
		// though the preview keeps running.
		visionImageProcessor = try {
			BarcodeScannerProcessor(requireContext()) { barcodes ->
				processBarcodes(barcodes)
			}
		} catch (e: Exception) {
			showGeneralError()
			return
		}

		// Initialize a new image analyser
		imageAnalysis = ImageAnalysis.Builder()
			.setTargetResolution(TARGET_RESOLUTION)
			.build()
			.also {
				// The main executor runs analysis and any view updates it triggers on the UI
				// thread.
				it.setAnalyzer(ContextCompat.getMainExecutor(requireContext())) { imageProxy ->

					if (sourceInfoPending) {
						// For 90° or 270° the buffer is sideways, so width and height are swapped,
						// e.g. a 1280x720 frame rotated 90° is reported as 720x1280.
						when (imageProxy.imageInfo.rotationDegrees) {
							0, 180 -> graphicOverlay.setImageSourceInfo(imageProxy.width, imageProxy.height, /* isFlipped = */ false)
							else -> graphicOverlay.setImageSourceInfo(imageProxy.height, imageProxy.width, /* isFlipped = */ false)
						}
						sourceInfoPending = false
					}

					// An ML Kit failure on one frame is shown as a general error, and later frames
					// are still analysed.
					try {
						visionImageProcessor?.processImageProxy(imageProxy, graphicOverlay)
					} catch (exception: MlKitException) {
						showGeneralError()
					}

				}
				sourceInfoPending = true
			}

		// Analysis is bound in its own call, with the same lifecycle owner and camera selector as
		// the preview.
		processCameraProvider?.bindToLifecycle(/* lifecycleOwner = */ this, cameraSelector, imageAnalysis)

	}

	private fun processBarcodes(barcodes: List<Barcode>) {

		// Only the first detected barcode is considered.
		val barcode = barcodes[0]

		if (!shouldProcessBarcode(barcode)) {
			return
		}

		// The beep plays for every accepted barcode, even when it has no raw value.
		beepPlayer.start()

		if (barcode.rawValue != null) {
			presenter.onBarcodeScanned(barcode.rawValue!!)
		}

	}

	private fun shouldProcessBarcode(barcode: Barcode): Boolean {

		val now = System.currentTimeMillis()
		val barcodeValue = barcode.rawValue

		// A scan is accepted when its value differs from the last accepted one or more than 4000
		// ms have passed, and no request is running. Example: the same code accepted at t=0 is
		// rejected at t=3000 and accepted at t=4500. Rejected scans do not update the time, so the
		// window counts from the last accepted scan.
		val shouldProcessBarcode = (barcodeValue != lastBarcode?.rawValue || (now - lastScanTime > 4000L)) && !presenter.isRequestRunning()

		if (shouldProcessBarcode) {
			lastBarcode = barcode
			lastScanTime = now
		}

		return shouldProcessBarcode
	}

	private fun bindPreview() {

		// Unbind existing preview
		preview?.let { processCameraProvider?.unbind(it) }

		// Initialize a new preview
		preview = Preview.Builder()
			.setTargetResolution(TARGET_RESOLUTION)
			.build()
			.apply {
				setSurfaceProvider(previewView.surfaceProvider)
			}

		// The Camera handle comes from the preview binding and drives the torch button.
		camera = processCameraProvider?.bindToLifecycle(
			/* lifecycleOwner = */ this,
			cameraSelector,
			preview
		)?.also {
			// Without a flash unit the torch button is hidden and gets no click listener.
			if (it.cameraInfo.hasFlashUnit()) {
				scannerFlash.setOnClickListener { v -> toggleTorch(it, v) }
			} else {
				scannerFlash.visibility = View.GONE
			}
			// Observing the torch state keeps the button's selected state in step with the actual
			// torch.
			it.cameraInfo.torchState.observe(viewLifecycleOwner, ::updateFlashState)
		}
	}

	private fun updateFlashState(state: Int?) {
		scannerFlash.isSelected = state == TorchState.ON
	}

	private fun toggleTorch(camera: Camera, v: View) {
		scannerFlash.visibility = View.VISIBLE
		// Turns the torch on when it is OFF and off otherwise, including when the state value is
		// null.
		camera.cameraControl.enableTorch(camera.cameraInfo.torchState.value == TorchState.OFF)
	}

	companion object {

		/**
		 * The same target size is requested for both preview and analysis.
		 */
		private val TARGET_RESOLUTION = Size(720, 1280)
		private val permissions = arrayOf(Manifest.permission.CAMERA)

		private fun hasPermission(context: Context, permission: String): Boolean {
			return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
		}

	}

	private fun requestMissingPermissions() {
		val missingPermissions = permissions.filter {
			!hasPermission(requireActivity(), it)
		}
		if (missingPermissions.isNotEmpty()) {
			// Request code 1 is sent, but onRequestPermissionsResult does not check it.
			ActivityCompat.requestPermissions(requireActivity(), missingPermissions.toTypedArray(), 1)
		}
	}
}
