package raldetec.digital.product.ean

import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.StreamConfigurationMapBuilder
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.usermanagement.BrowserDeviceApplication
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerFragment
import raldetec.digital.product.ean.data.MyNetFairModule
import raldetec.digital.product.ean.data.ProductDetailsMapper
import raldetec.digital.product.ean.data.ProductNotFoundException
import raldetec.digital.product.ean.data.ProductResolutionDataSource
import raldetec.digital.product.ean.keys.KeysModule

/** The EAN lookup as the shopping list's scanner uses it, and as the module wires it (credentials, signed client, Retrofit, repository), the product service's host read from its setting (the stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = BrowserDeviceApplication::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the sandbox of the app's tests: the key libraries load once per process
class EanLookupTest {

    @After
    fun endProcess() = raldetec.digital.app.raldetec2020.AppHost.endProcess()


    private fun lookup(): ProductResolutionDataSource {
        AppHost.startServer()
        val module = MyNetFairModule()
        val client = module.provideMyNetFairOkHttpClient(KeysModule().provideMyNetFairCredentials())
        return module.provideProductResolutionDataSource(module.provideMyNetFairRetrofit(client, RuntimeEnvironment.getApplication()))
    }

    @Test
    fun productFoundByEan() {
        val product = lookup().loadProductDetailsByEan("4006381333931").blockingGet()
        assertEquals("4006381333931", product.productEan)
        assertEquals("Bio-Haferflocken", product.shortTitle)
        assertEquals("Hausmarke Bio", product.brandName)
    }

    /** The phone's back camera. */
    private fun backCamera() {
        val app = RuntimeEnvironment.getApplication()
        val camera = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(camera).apply {
            set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
            set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES, intArrayOf(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE))
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 1920, 1080))
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, Size(320, 240)).addOutputSize(ImageFormat.PRIVATE, Size(320, 240)).build())
        }
        shadowOf(app.getSystemService(CameraManager::class.java)).addCamera("0", camera)
    }

    /** The shopping list's scanner: the detector's barcodes enter the screen, the product found lands in the list. */
    @Test
    fun scannedProductLandsInTheShoppingList() {
        backCamera()
        val main = AppHost.launch(AppHost.intentFor("raldetec://main-shopping-list"))
        main.findViewById<View>(R.id.barcode_scanner_button)!!.performClick()
        AppHost.run(1000)
        val scanner = (main as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<ShoppingListScannerFragment>().single()
        // The camera gives no frames here: the codes are handed in where the detector's callback hands them to the screen.
        fun scan(code: String) {
            val source = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, method, _ ->
                when (method.name) { "getRawValue", "getDisplayValue" -> code; "getFormat" -> Barcode.FORMAT_EAN_13; "getValueType" -> Barcode.TYPE_PRODUCT; else -> null }
            } as BarcodeSource
            ShoppingListScannerFragment::class.java.getDeclaredMethod("processBarcodes", List::class.java)
                .apply { isAccessible = true }.invoke(scanner, listOf(Barcode(source)))
            AppHost.run(2000)
        }
        scan("4006381333932") // a misread check digit: the product service knows no such product
        assertTrue(AppHost.screenText(main).toString(), AppHost.screenText(main).contains("Product not found"))
        scan("4006381333931")
        assertTrue(AppHost.screenText(main).toString(), AppHost.screenText(main).contains("Product found:\nBio-Haferflocken (500 g)"))
        // The user opens the shopping list again: the product is on it.
        val list = AppHost.launch(AppHost.intentFor("raldetec://main-shopping-list"))
        assertTrue(AppHost.screenText(list).toString(), AppHost.screenText(list).contains("Bio-Haferflocken (500 g)"))
    }

    @Test
    fun unknownEanIsProductNotFound() {
        // a well-formed EAN (its check digit is right) of a product the service does not know
        val error = runCatching { lookup().loadProductDetailsByEan("4006381333948").blockingGet() }.exceptionOrNull()
        assertTrue(error is ProductNotFoundException)
    }

    @Test(expected = NoSuchElementException::class)
    fun entryWithoutProductDetailsFailsTheMapping() {
        val empty = raldetec.digital.product.ean.data.MyNetFairModel(
            raldetec.digital.product.ean.data.ProductContainer(emptyMap()), "p1", "Titel")
        ProductDetailsMapper("1").apply(listOf(empty))
    }
}
