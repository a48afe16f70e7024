package raldetec.digital.product.ean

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
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.product.ean.data.MyNetFairModule
import raldetec.digital.product.ean.data.ProductDetailsMapper
import raldetec.digital.product.ean.data.ProductNotFoundException
import raldetec.digital.product.ean.data.ProductResolutionDataSource
import raldetec.digital.product.ean.keys.KeysModule

/** The EAN lookup as the module wires it (credentials, signed client, Retrofit, repository), the product service's host read from its setting (the stand-in). */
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
        assertEquals("Artikel 4006381333931", product.shortTitle)
        assertEquals("Hausmarke", product.brandName)
    }

    @Test
    fun unknownEanIsProductNotFound() {
        val error = runCatching { lookup().loadProductDetailsByEan("4006381333932").blockingGet() }.exceptionOrNull()
        assertTrue(error is ProductNotFoundException)
    }

    @Test(expected = NoSuchElementException::class)
    fun entryWithoutProductDetailsFailsTheMapping() {
        val empty = raldetec.digital.product.ean.data.MyNetFairModel(
            raldetec.digital.product.ean.data.ProductContainer(emptyMap()), "p1", "Titel")
        ProductDetailsMapper("1").apply(listOf(empty))
    }
}
