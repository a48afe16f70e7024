package raldetec.digital.app.benefits

import de.raldetec.app.data.benefits.BenefitsRepository
import de.raldetec.data.rest.InsufficientLoyaltyCouponInstancesCountException
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Callback
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.CouponType
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.Sdk
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.lang.reflect.Proxy
import java.math.BigDecimal
import java.util.Date

/**
 * The benefits repository's coupon activation: the list shows the new state at once, a refused
 * activation puts it back and fails, and "not enough instances left" counts as done (the list is
 * read again from the server).
 */
@RunWith(RobolectricTestRunner::class)
class CouponActivationRulesTest {

    private fun coupon(active: Boolean) = Coupon(3001, active, true, CouponType.DEFAULT, "20 % auf Kaffee", "", "", 0,
        BigDecimal.TEN, DiscountType.PERCENTAGE, null, Date(), Date(), listOf(101), ActivationType.USER_ACTIVATED,
        false, false, null, false)

    /** The server side: the coupon list it answers, and the activation calls waiting for its answer. */
    private var server = listOf(coupon(false))
    private val pending = mutableListOf<Callback<Void>>()

    private val sdk = Proxy.newProxyInstance(Sdk::class.java.classLoader, arrayOf(Sdk::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        when (method.name) {
            "fetchCoupons" -> Observable.fromCallable { server }
            "setCouponStatus" -> pending.add(args[2] as Callback<Void>).let { null }
            else -> throw UnsupportedOperationException(method.name)
        }
    } as Sdk

    private val repository = BenefitsRepository(sdk, null, null)
    private val list = repository.fetchCoupons(7, 101).test()

    private fun shownActive() = list.values().last().single().active

    @Test
    fun refusedActivationIsTakenBack() {
        val done = repository.updateCouponStatus(7, 101, true, 3001).test()
        assertTrue(shownActive())
        pending.single().onError(IOException("refused"))
        done.assertError(IOException::class.java)
        assertFalse(shownActive())
    }

    @Test
    fun noInstancesLeftCountsAsDoneAndReadsTheListAgain() {
        val done = repository.updateCouponStatus(7, 101, true, 3001).test()
        server = listOf(coupon(true))
        pending.single().onError(InsufficientLoyaltyCouponInstancesCountException())
        done.assertComplete()
        assertTrue(shownActive())
        assertEquals(server, list.values().last())
    }
}
