/*
 * Renders PinScreen for a PinScreenViewModel inside a bare ComponentActivity and reads its Compose
 * semantics tree directly. findComposeRoot locates the Compose view, nodes flattens its unmerged
 * semantics into a list, and the test looks up texts and test tags there. Typing goes through the
 * field's SetText semantics action, with the main looper idled after each step. The model's
 * pinState and the onNavigate list then show what the screen did with the input.
 */
package raldetec.digital.app.payment.registration.ui.pin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.data.events.EventDataSource
import de.raldetec.data.validation.PinStatus
import de.raldetec.payment.PaymentRegistrationData
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.payment.registration.R
import raldetec.digital.app.payment.registration.data.RegistrationEvent
import raldetec.digital.app.payment.registration.ui.PaymentRegistration.NavDestination

/**
 * The PIN screen as the registration shows it: its texts, and a PIN typed into its field passes
 * the rules and opens the confirmation.
 */
@RunWith(RobolectricTestRunner::class)
class PinScreenTest {

    /**
     * Returns every node of the unmerged tree in depth-first order, parents before children. When
     * no Compose root is found it returns an empty list, which makes the later assertions fail.
     */
    private fun nodes(activity: ComponentActivity): List<SemanticsNode> {
        val root = findComposeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) {
            out += node
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Searches the view hierarchy depth first and returns the first view that is a Compose root,
     * or null when there is none.
     */
    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun typedPinIsCheckedAndOpensTheConfirmation() {
        val destinations = mutableListOf<NavDestination>()
        val events = object : EventDataSource<RegistrationEvent> {
            override fun addEvent(event: RegistrationEvent) = Unit
            override fun observeEvents(): Observable<RegistrationEvent> = Observable.empty()
        }
        val model = PinScreenViewModel(events, PaymentRegistrationData(), AnalyticsManager.Builder().build())
        model.onNavigate = { destinations.add(it) }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { PinScreen(model) }
        // Idling runs the pending composition so the semantics nodes exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        val all = nodes(activity)
        val texts = all.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.PaymentRegistration_PIN_Title)))
        // The no-sequence hint shows before any PIN is typed. The collected texts go into the
        // failure message.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.PaymentRegistration_PINValidation_NoSequence)))
        assertTrue(all.any { it.config.getOrNull(SemanticsProperties.TestTag) == PinScreenTestTag.PIN_MAIN })

        // The text field is found by its own test tag, separate from the screen's main tag.
        val field = all.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == PinBoxTextFieldTestTag }
        assertNotNull(field)
        fun type(pin: String) {
            // SetText replaces the field's whole content, as typed input would. The following idle
            // lets the model's update and the recomposition happen.
            field!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pin))
            shadowOf(Looper.getMainLooper()).idle()
        }

        // An ascending run sets SEQUENCE and must not navigate; a PIN that passes the rules opens
        // the confirmation exactly once.
        type("1234")
        assertEquals(PinStatus.SEQUENCE, model.pinState.value)
        assertTrue(destinations.isEmpty())

        type("1394")
        assertEquals(PinStatus.OK, model.pinState.value)
        assertEquals(listOf<NavDestination>(NavDestination.PinConfirmation), destinations)
    }
}
