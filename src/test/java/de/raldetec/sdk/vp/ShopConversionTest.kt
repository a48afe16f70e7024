/*
 * Converts a retailer shop from the web service model with Konverters.shop and checks the app
 * Shop's fields. The shop then goes through the database row and back through ShopMapper, and its
 * opening hours are compared. Capabilities carry the data as name and description pairs, partly as
 * JSON, with unreadable entries mixed in. A second test gives opening hours to
 * ShopOpeningFormatter directly.
 */
package de.raldetec.sdk.vp

import com.dratarel.wsmodule.models.Capabilities
import com.dratarel.wsmodule.models.Capability
import com.dratarel.wsmodule.models.PaymentMethod
import com.dratarel.wsmodule.models.PaymentMethods
import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import de.raldetec.data.openinghours.RegularOpeningHour
import de.raldetec.data.openinghours.SpecialOpeningHour
import de.raldetec.data.payment.PaymentType
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopMapper
import de.raldetec.sdk.Shop
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import java.time.DayOfWeek
import java.time.LocalDate

/** A retailer shop from the server becomes the app's Shop: opening hours, brand, payment, ILN, self-scan. */
@RunWith(RobolectricTestRunner::class)
class ShopConversionTest {

    /**
     * Capabilities are visible unless stated; the one invisible capability is later checked to be
     * absent from the shop's services.
     */
    private fun capability(name: String, description: String, visible: Boolean = true) =
        Capability().apply { this.name = name; this.description = description; isVisible = visible }

    @Test
    fun retailerShopBecomesShopAndSurvivesTheDatabaseForm() {
        val vpShop = RetailerShop().apply {
            id = 7
            name = "Markt Mitte"
            paymentEnabled = true
            paymentMethods = PaymentMethods().apply { add(PaymentMethod.BARCODE) }
            capabilities = Capabilities().apply {
                // The FUNDAY entry is no weekday and is dropped, and the closed Sunday's null
                // times become empty strings, as the expected list shows.
                add(capability("BusinessHours", """[{"weekday":"MONDAY","open":true,"from":"08:00","to":"20:00","breakFrom":"12:00","breakTo":"13:00"},
                    {"weekday":"SUNDAY","open":false,"from":null,"to":null},{"weekday":"FUNDAY","from":"08:00","to":"09:00"}]"""))
                // The entry with an unreadable date is dropped, so only the dated special opening
                // remains.
                add(capability("SpecialBusinessHours", """[{"date":"2026-12-24","open":true,"from":"08:00","to":"14:00","reason":"Heiligabend"},{"date":"kaputt"}]"""))
                add(capability("Marktkauf", "", visible = false))
                add(capability("Payment", ""))
                add(capability("4012345000009", "ILN"))
                add(capability("SelfScanActive", "TRUE"))
                // An unreadable probability ends up as 0.1, the value asserted below.
                add(capability("SelfScanFraudCheckProbability", "n/a"))
            }
        }
        val shop = Konverters.shop(vpShop)

        assertEquals(listOf(
            RegularOpeningHour(DayOfWeek.MONDAY, true, "08:00", "20:00", "12:00", "13:00"),
            RegularOpeningHour(DayOfWeek.SUNDAY, false, "", "", null, null),
            SpecialOpeningHour(true, "08:00", "14:00", null, null, "Heiligabend", LocalDate.of(2026, 12, 24)),
        ), shop.openingHours)
        assertEquals(Shop.Brand.MARKTKAUF, shop.brand)
        assertEquals(PaymentType.BARCODE, shop.paymentType)
        assertEquals("4012345000009", shop.iln)
        assertTrue(shop.isSelfScan)
        assertEquals(0.1f, shop.fraudCheckProbability)
        assertTrue("Marktkauf" !in shop.services)

        // The database form must keep regular and special hours alike, including break times and
        // the reason.
        val stored = DbShop.Builder(shop, DbShop.Type.RECENT, true).build()
        assertEquals(shop.openingHours, ShopMapper.dbShopToShop(stored).openingHours)

        // With payment disabled the same shop gets PaymentType.NONE, although BARCODE is still
        // listed.
        vpShop.paymentEnabled = false
        assertEquals(PaymentType.NONE, Konverters.shop(vpShop).paymentType)
    }

    /** A special opening on a Sunday, regularly closed: the shop opens that day, as the next opening announces. */
    @Test
    fun specialOpeningOnARegularlyClosedDayOpensTheShop() {
        val sunday = LocalDate.of(2026, 12, 20)
        val hours = listOf(
            RegularOpeningHour(DayOfWeek.MONDAY, true, "08:00", "20:00", null, null),
            RegularOpeningHour(DayOfWeek.SUNDAY, false, "", "", null, null),
            SpecialOpeningHour(true, "13:00", "18:00", null, null, "Verkaufsoffener Sonntag", sunday),
        )
        // The Sunday is regularly closed, yet the special entry for that date comes back as the
        // next opening. The shop also counts as open at 14:00, inside 13:00 to 18:00.
        assertEquals(hours[2], ShopOpeningFormatter.nextOpenBusinessHour(hours, sunday))
        assertTrue(ShopOpeningFormatter.isShopOpenRightNow(hours, sunday.atTime(14, 0)))
    }
}
