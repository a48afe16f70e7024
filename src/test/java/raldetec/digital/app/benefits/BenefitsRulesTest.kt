/*
 * Checks ActivationViewModel's state machine and the BenefitsFilter enum without any UI. A minimal
 * Benefit and a factory with defaults build models that differ only where a case needs it. The
 * colour scheme throws, so any path that touches colours fails loudly. The click test runs under
 * runBlocking because the activation listener is a suspend function.
 */
package raldetec.digital.app.benefits

import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Benefit
import de.raldetec.sdk.BenefitType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationState
import raldetec.digital.app.benefits.coupons.viewmodel.ActivationViewModel

/**
 * The coupon activation state machine and the filter chips of the benefits tab.
 */
@RunWith(RobolectricTestRunner::class)
class BenefitsRulesTest {

    /**
     * Only active and deactivatable vary between cases; every other property is fixed to an
     * enabled, user-activated coupon with id 1.
     */
    private class TestBenefit(
        override var active: Boolean,
        override val deactivatable: Boolean = false
    ) : Benefit {
        override val id: Int = 1
        override val enabled: Boolean = true
        override val benefitType: BenefitType = BenefitType.COUPON
        override val activationType: ActivationType = ActivationType.USER_ACTIVATED
    }

    private fun activation(
        benefit: Benefit,
        activatable: Boolean = true,
        inFuture: Boolean = false,
        onClick: suspend () -> Unit = {}
    ) = ActivationViewModel(
        benefit = benefit,
        isActivatable = activatable,
        isActivatableInFuture = inFuture,
        benefitEnabled = true,
        buttonEnabled = true,
        colorScheme = { throw UnsupportedOperationException("colours are not part of the rules") },
        onActivateClickListener = onClick
    )

    @Test
    fun initialStateFollowsTheBenefit() {
        // Being active wins even when the benefit is also activatable in the future. Otherwise
        // being activatable in the future wins over being activatable now, and NOT_ACTIVATABLE is
        // left when neither applies.
        assertEquals(ActivationState.ACTIVATED, activation(TestBenefit(active = true), inFuture = true).activationState.value)
        assertEquals(ActivationState.ACTIVATABLE_IN_FUTURE, activation(TestBenefit(active = false), inFuture = true).activationState.value)
        assertEquals(ActivationState.ACTIVATABLE, activation(TestBenefit(active = false)).activationState.value)
        assertEquals(ActivationState.NOT_ACTIVATABLE, activation(TestBenefit(active = false), activatable = false).activationState.value)
    }

    @Test
    fun clickMovesToInProgressBeforeTheListenerRuns() = runBlocking {
        var seen: ActivationState? = null
        lateinit var model: ActivationViewModel
        // The listener records the state it sees, which shows the state turns to in progress
        // before the listener runs. lateinit lets the lambda refer to the model it is passed into.
        model = activation(TestBenefit(active = false), onClick = { seen = model.activationState.value })
        assertTrue(model.buttonClickable)
        model.onActivationClick()
        assertEquals(ActivationState.ACTIVATION_IN_PROGRESS, seen)
        // While activation is in progress the button is not clickable, so a second click is
        // blocked.
        assertFalse(model.buttonClickable)

        // An active benefit that may be deactivated stays clickable, and a click starts
        // deactivation instead.
        val deactivatable = activation(TestBenefit(active = true, deactivatable = true))
        assertTrue(deactivatable.buttonClickable)
        deactivatable.onActivationClick()
        assertEquals(ActivationState.DEACTIVATION_IN_PROGRESS, deactivatable.activationState.value)

        val fixed = activation(TestBenefit(active = true))
        // An active benefit that cannot be deactivated is not clickable, and a click leaves its
        // state unchanged.
        assertFalse(fixed.buttonClickable)
        fixed.onActivationClick()
        assertEquals(ActivationState.ACTIVATED, fixed.activationState.value)
    }

    @Test
    fun filtersParseByNameInDisplayOrder() {
        assertEquals(BenefitsFilter.PAYBACK, BenefitsFilter.parse("PAYBACK"))
        // parse matches the constant name exactly, case included, and returns null when nothing
        // matches.
        assertNull(BenefitsFilter.parse("payback"))
        // Declaration order must equal prio order, and ALL comes first.
        assertEquals(BenefitsFilter.values().toList(), BenefitsFilter.values().sortedBy { it.prio })
        assertEquals(BenefitsFilter.ALL, BenefitsFilter.values().first())
    }
}
