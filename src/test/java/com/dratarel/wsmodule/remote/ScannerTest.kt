/*
 * Drives the scanner's lookups and two service calls through the public SOAP client classes,
 * inside the Raldetec2020Application run by Robolectric. Each test sends its requests through
 * call, which starts the AppHost server, connects Wi-Fi, fires the request and then calls
 * AppHost.run(500) up to 40 times until the callback has set a result. After each test the AppHost
 * process is ended. The tests pair each known input with an unknown one: a gift-certificate QR
 * code and an unknown code, known and unknown EANs, and a submission followed by a lookup of the
 * same EAN.
 */
package com.dratarel.wsmodule.remote

import com.dratarel.wsmodule.core.Response
import com.dratarel.wsmodule.core.ServiceResult
import com.dratarel.wsmodule.models.campaignservice.GetGiftCertificateInfos
import com.dratarel.wsmodule.models.commonservice.ActivationCodeObjectType
import com.dratarel.wsmodule.models.commonservice.ProductInfo
import com.dratarel.wsmodule.models.commonservice.ProductInfoResponse
import com.dratarel.wsmodule.models.commonservice.ProductStatus
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation
import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.raldetec2020.AppHost
import raldetec.digital.app.raldetec2020.Raldetec2020Application

/** The scanner's lookups through the SOAP client's public calls, as a caller makes them in the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Raldetec2020Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScannerTest {

    /**
     * Runs after every test, so no test leaves the AppHost process behind for the next.
     */
    @After fun endProcess() = AppHost.endProcess()

    /**
     * A getter, so each use reads the application Robolectric set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Turns the callback-style client call into a returned result; the server and Wi-Fi must be up
     * before the request is made.
     */
    private fun <T> call(request: (Response<T>) -> Unit): ServiceResult<T> {
        AppHost.startServer()
        AppHost.connectWifi()
        var result: ServiceResult<T>? = null
        request { result = it }
        // Stops pumping as soon as the callback has set result; after 40 rounds without one, error
        // throws an IllegalStateException with "no answer".
        repeat(40) { if (result == null) AppHost.run(500) }
        return result ?: error("no answer")
    }

    @Test
    fun qrCodeNamesItsGiftCertificateAndAnUnknownCodeIsNotFound() {
        // Only the subsidiary country id is set on the shop passed with the code.
        val shop = RetailerShop().apply { subsidiaryCountryId = 1 }
        val gift = call<QrCodeInformation> { Scanner(app).getQRCodeInformation(shop, "GIFT2026", it) }.result
        // Comparing pairs checks the object type and the id in one assertion: GIFT2026 resolves to
        // loyalty voucher 4003.
        assertEquals(ActivationCodeObjectType.LOYALTY_VOUCHER to 4003, gift.objectType to gift.objectId)
        val unknown = call<QrCodeInformation> { Scanner(app).getQRCodeInformation(shop, "QR-FOO-123", it) }
        // An unknown code comes back as HTTP 500 with no result object, not as an empty result.
        assertEquals(500 to null, unknown.httpStatus to unknown.result)
    }

    @Test
    fun productLookupsKnowOnlyTheProductsOfTheData() {
        assertEquals("Frische Vollmilch 3,5 %", call<ProductInfo> { Scanner(app).getProductInformation("4311501200018", it) }.result.name)
        // The same unknown EAN gives 500 here, while getProductByEANCode below answers it with
        // status UNKNOWN.
        assertEquals(500, call<ProductInfo> { Scanner(app).getProductInformation("4012345000009", it) }.httpStatus)
        val byEan = { ean: String -> call<ProductInfoResponse> { CommonService(app).getProductByEANCode("DE", ean, it) }.result.status }
        assertEquals(ProductStatus.KNOWN to ProductStatus.UNKNOWN, byEan("4311501200018") to byEan("4012345000009"))
    }

    @Test
    fun submittingAnUnknownProductGivesItsStatusSubmitted() {
        // The submission answers 200 with SUBMITTED, and the following lookup of the same EAN
        // reports SUBMITTED, so the submission lasts within the test.
        val submitted = call<ProductStatus> { Scanner(app).submitProductInformation("4012345000016", "Apfelsaft", it) }
        assertEquals(200 to ProductStatus.SUBMITTED, submitted.httpStatus to submitted.result)
        assertEquals(ProductStatus.SUBMITTED, call<ProductInfoResponse> { CommonService(app).getProductByEANCode("DE", "4012345000016", it) }.result.status)
    }

    @Test
    fun couponInfosGoOutAsTheCampaignServicesRequest() {
        val infos = GetGiftCertificateInfos().apply { countryAlpha2 = "DE" }
        // The call has no result body (Void), so only the status 200 is checked.
        assertEquals(200, call<Void> { CampaignService(app).getCouponInfos(infos, it) }.httpStatus)
    }
}
