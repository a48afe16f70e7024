/*
 * Checks which scanned codes count as tracing links and how the tracing base address is turned
 * into HTTPS. A match gives the scanned text, the 14-digit GTIN and the lot. The lot is empty when
 * the link has none, and an http link is accepted too. A 13-digit GTIN, a lot with a dash, another
 * host or a bare number give null.
 */
package de.raldetec.app.ui.tracing

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Which scanned codes are product tracing links: the tracing host with a 14-digit GTIN and an optional lot. */
class TracingScannerUtilsTest {

    @Test
    fun tracingLinksGiveGtinAndLot() {
        assertEquals(ProductTracingInfo("https://tracing.grocer.example/?01=04012345678901&10=AB12", "04012345678901", "AB12"),
            TracingScannerUtils.tryParseTracingUrl("https://tracing.grocer.example/?01=04012345678901&10=AB12"))
        assertEquals("", TracingScannerUtils.tryParseTracingUrl("http://tracing.grocer.example/?01=04012345678901")?.LOT)
    }

    @Test
    fun otherCodesAreNoTracingLinks() {
        assertNull(TracingScannerUtils.tryParseTracingUrl("http://tracing.grocer.example/?01=0401234567890"))
        assertNull(TracingScannerUtils.tryParseTracingUrl("http://tracing.grocer.example/?01=04012345678901&10=A-1"))
        assertNull(TracingScannerUtils.tryParseTracingUrl("http://www.example.com/?01=04012345678901"))
        assertNull(TracingScannerUtils.tryParseTracingUrl("4012345678901"))
    }

    @Test
    fun pagesOpenOverHttps() {
        // The result is the base address with the https scheme and no trailing slash.
        assertEquals("https://tracing.grocer.example", TracingScannerUtils.sslTheUrl(TracingScannerUtils.TRACING_BASE_URL))
    }
}
