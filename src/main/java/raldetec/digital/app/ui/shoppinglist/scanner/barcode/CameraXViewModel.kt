/*
 * Supplies the CameraX ProcessCameraProvider as LiveData. The provider is requested lazily on the
 * first read of processCameraProvider, and later reads return the same LiveData without starting a
 * new request. When the future finishes, publishCameraProvider posts either the provider or null,
 * so observers always get a value.
 */
package raldetec.digital.app.ui.shoppinglist.scanner.barcode

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/** View model for interacting with CameraX.  */
class CameraXViewModel constructor(application: Application) : AndroidViewModel(application) {
    /**
     * Stays null until processCameraProvider is first read and is never reset afterwards; the
     * non-null assertions in publishCameraProvider depend on this.
     */
    private var cameraProviderData: MutableLiveData<ProcessCameraProvider?>? = null
    val processCameraProvider: LiveData<ProcessCameraProvider?>
        get() {
            if (cameraProviderData == null) {
                cameraProviderData = MutableLiveData()
                val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                    ProcessCameraProvider.getInstance(getApplication())
                // The listener runs on the main executor because assigning LiveData.value must
                // happen on the main thread.
                cameraProviderFuture.addListener(
                    Runnable { publishCameraProvider(cameraProviderFuture) },
                    ContextCompat.getMainExecutor(getApplication())
                )
            }
            return cameraProviderData!!
        }

    private fun publishCameraProvider(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            // The listener runs after the future completes, so get() returns without waiting; on
            // failure a null value is published so observers are still called.
            cameraProviderData!!.value = cameraProviderFuture.get()
        } catch (e: ExecutionException) {
            // Failures publish a null provider.
            Log.e("CameraXViewModel", "Camera provider unavailable", e)
            cameraProviderData!!.value = null
        } catch (e: InterruptedException) {
            // An interrupted wait is handled the same way as a failed future.
            Log.e("CameraXViewModel", "Camera provider unavailable", e)
            cameraProviderData!!.value = null
        }
    }

    companion object
}
