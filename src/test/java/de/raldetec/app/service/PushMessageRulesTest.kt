/*
 * Checks the parsers behind push handling. PushMessageObject.fromUriOrNull reads the "ot" and
 * "oid" query parameters. The service's extractPushMessage and extractDeepLink read "customString"
 * and "deeplink" from a RemoteMessage's data. The service is constructed directly, without any
 * lifecycle calls.
 */
package de.raldetec.app.service

import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import de.raldetec.app.data.push.PushMessageObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a push payload names its screen: "ot"/"oid" in customString, or a deep link. */
@RunWith(RobolectricTestRunner::class)
class PushMessageRulesTest {

    private val service = PushFirebaseMessagingService()

    /**
     * Builds a message with exactly one data entry; the sender id is only there because the
     * builder needs one.
     */
    private fun message(key: String, value: String) = RemoteMessage.Builder("app@fcm.googleapis.com").addData(key, value).build()

    /**
     * The "?" prefix makes the string parse as the query of a relative URI.
     */
    private fun parse(query: String) = PushMessageObject.fromUriOrNull(Uri.parse("?$query"))

    @Test
    fun typesWithAnIdNeedANumericId() {
        assertEquals(PushMessageObject.Coupon(12), parse("ot=COUPON&oid=12"))
        assertEquals(PushMessageObject.Receipt(3), parse("ot=RECEIPT&oid=3"))
        assertNull(parse("ot=OFFER"))
        assertNull(parse("ot=GIFTCERTIFICATE&oid=abc"))
        // An id made only of digits is rejected too when it is eleven digits long, so "numeric"
        // here also means within the id's range.
        assertNull(parse("ot=NEWS&oid=99999999999"))
        // OFFER_LIST ignores oid, even a non-numeric one.
        assertEquals(PushMessageObject.OfferList, parse("ot=OFFER_LIST&oid=x"))
        assertEquals(PushMessageObject.Authentication, parse("ot=AUTHENTICATION"))
        // Type names are case-sensitive: lower-case "news" is rejected, and a query with no ot at
        // all is rejected as well.
        assertNull(parse("ot=news&oid=1"))
        assertNull(parse("oid=1"))
    }

    @Test
    fun customStringIsReadAsAQueryWithQuestionMarksBetweenItsParts() {
        // The second "?" is expected to separate the parts the way "&" would, and a leading "&"
        // works as well.
        assertEquals(PushMessageObject.News(6001), service.extractPushMessage(message("customString", "?ot=NEWS?oid=6001")))
        assertEquals(PushMessageObject.StatusOverview, service.extractPushMessage(message("customString", "&ot=STATUS_OVERVIEW")))
        // An empty customString and a message without that key both give null.
        assertNull(service.extractPushMessage(message("customString", "")))
        assertNull(service.extractPushMessage(message("other", "?ot=NEWS?oid=1")))
    }

    @Test
    fun deepLinkIsLowerCasedWhole() {
        // The whole link is lower-cased: scheme, host and the query value AB alike.
        assertEquals("raldetec://news-detail?id=ab", service.extractDeepLink(message("deeplink", "Raldetec://News-Detail?id=AB")).toString())
        assertNull(service.extractDeepLink(message("deeplink", "")))
    }
}
