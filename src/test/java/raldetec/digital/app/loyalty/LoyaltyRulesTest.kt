/*
 * Plain JVM tests of VpSdk.toUser, which builds a User from a points value and the server's
 * UserInformation metadata. The user() helper wraps key-value pairs into metadata elements, so
 * each test states only the entries it cares about.
 */
package raldetec.digital.app.loyalty

import com.dratarel.wsmodule.models.userservice.MetaDataElement
import com.dratarel.wsmodule.models.userservice.MetaDataElements
import com.dratarel.wsmodule.models.userservice.UserInformation
import de.raldetec.sdk.User
import de.raldetec.sdk.vp.VpSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** The loyalty status of the user as the app reads it from the server's user information. */
class LoyaltyRulesTest {

    /**
     * Every user gets 740 points, and each pair becomes a metadata element with id 1, read by its
     * key such as RALDETEC_STATUS.
     */
    private fun user(vararg meta: Pair<String, String>) = VpSdk.toUser(740, UserInformation().apply {
        metaDataElements = MetaDataElements().apply { meta.forEach { (k, v) -> add(MetaDataElement(1, k, v)) } }
    })

    @Test
    fun serverStatusNamesMapOneLevelDown() {
        assertEquals(User.Status.GOLD, user("RALDETEC_STATUS" to "PLATINUM").status)
        assertEquals(User.Status.SILVER, user("RALDETEC_STATUS" to "GOLD").status)
        assertEquals(User.Status.BRONZE, user("RALDETEC_STATUS" to "FAVORITE").status)
        assertEquals(740, user("RALDETEC_STATUS" to "GOLD").points)
    }

    @Test
    fun statusEndIsKeptOnlyWithAStatus() {
        // An ISO date such as 2027-07-04 is kept only when a status is present: without one the
        // user is BRONZE with no expiry, and a dotted date like 04.07.2027 gives no expiry either.
        val ending = "RALDETEC_STATUSENDING" to "2027-07-04"
        assertNotNull(user("RALDETEC_STATUS" to "GOLD", ending).statusExpires)
        val none = user(ending)
        assertEquals(User.Status.BRONZE, none.status)
        assertNull(none.statusExpires)
        assertNull(user("RALDETEC_STATUS" to "GOLD", "RALDETEC_STATUSENDING" to "04.07.2027").statusExpires)
    }
}
