/*
 * Exercises the theme module's dialogs and LoadingButton in activities themed with
 * Theme_RALDETEC2020. A test builds a dialog and shows it, either with show() or through
 * BlurUtils. It then runs the main looper idle, so the fragment's view exists before
 * requireView(), and clicks or reads the views by id. The privacy test also saves, destroys and
 * recreates the activity to check the dialog is restored.
 */
package raldetec.digital.theme

import android.os.Bundle
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.raldetec.app.util.DialogUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.themeTrinkgut.R
import raldetec.digital.app.util.BlurUtils
import raldetec.digital.theme.common.dialog.Theme2020CommonDialogFragment
import raldetec.digital.widget.LoadingButton

/**
 * The common dialog as the screens show it: built with the Builder, shown over the blurred
 * activity, answered with a button while the checkbox is ticked.
 */
@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the views inflated afterwards resolve
        // the theme's attributes.
        controller.get().setTheme(R.style.Theme_RALDETEC2020)
        return controller.setup().get()
    }

    @Test
    fun buttonsAndCheckboxReachTheListener() {
        val activity = activity()
        var answer: Pair<Int, Boolean>? = null
        var declined = false
        val dialog = Theme2020CommonDialogFragment.Builder()
            .setTitle("Delete list?")
            .setMessage("All entries will be removed.")
            .setCheckboxText("Do not ask again")
            .addAccept("Delete") { d, id, checked -> answer = id to checked; d.dismiss() }
            .addDecline("Keep") { d, _, _ -> declined = true; d.dismiss() }
            .build()

        // Shown through BlurUtils rather than show(); idling the main looper then adds the
        // fragment and builds its view.
        BlurUtils.blurActivityForDialog(activity, dialog)
        shadowOf(Looper.getMainLooper()).idle()

        val decor = activity.window.decorView
        // The blur is found by its tag on the activity's decor view, not inside the dialog.
        assertNotNull("blurred while the dialog shows", decor.findViewWithTag<View>(BlurUtils.BLUR_OVERLAY_TAG))
        val view = dialog.requireView()
        assertEquals("Delete list?", view.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("All entries will be removed.", view.findViewById<TextView>(R.id.message).text.toString())
        val accept = view.findViewById<Button>(R.id.acceptV)
        val decline = view.findViewById<Button>(R.id.declineV)
        assertEquals("Delete", accept.text.toString())
        assertEquals("Keep", decline.text.toString())
        // Without setHorizontalButtonLayout the vertical button group is shown and the horizontal
        // one hidden.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.verticalGroup).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.horizontalGroup).visibility)

        // Ticked before accept is clicked, so the listener receives checked = true.
        view.findViewById<CheckBox>(R.id.checkbox).performClick()
        accept.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The listener is given the clicked button's view id together with the checkbox state.
        assertEquals(R.id.acceptV to true, answer)
        assertTrue(!declined)
        // After dismiss and another idle, no view with the blur tag remains.
        assertNull("blur removed with the dialog", decor.findViewWithTag<View>(BlurUtils.BLUR_OVERLAY_TAG))
    }

    @Test
    fun horizontalLayoutWithoutCheckboxHidesIt() {
        val activity = activity()
        val dialog = Theme2020CommonDialogFragment.Builder()
            .setTitle("Offline")
            .addAccept("OK") { d, _, _ -> d.dismiss() }
            .setHorizontalButtonLayout()
            .build()
        dialog.show(activity.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        // No checkbox text, no message and no decline were set, so each of those views is gone.
        assertEquals(View.GONE, view.findViewById<View>(R.id.checkbox).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.message).visibility)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.horizontalGroup).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.declineH).visibility)
        assertEquals("OK", view.findViewById<Button>(R.id.acceptH).text.toString())
    }

    /** A loading button built without a text or loading state, then given a label and loaded once. */
    @Test
    fun loadingButtonWithoutTextShowsItsLabelOnceItIsGivenOne() {
        val button = LoadingButton(activity())
        assertEquals("", button.button.text.toString())

        // text takes a string resource id. While loading the label stays empty, and it appears
        // once loading ends.
        button.text = R.string.Error_General
        button.isLoading = true
        assertEquals("", button.button.text.toString())
        button.isLoading = false
        assertEquals("Something went wrong. Please try again.", button.button.text.toString())
    }

    /** A loading button built without a style attribute: its button is themed with the default Button.Secondary. */
    @Test
    fun loadingButtonWithoutStyleGetsTheSecondaryButtonStyle() {
        val button = LoadingButton(activity())
        val textColor = TypedValue()
        // resolveAttribute with resolveRefs true follows references, so resourceId names the
        // colour resource the attribute points to.
        assertTrue(button.button.context.theme.resolveAttribute(android.R.attr.textColor, textColor, true))
        assertEquals(R.color.theme_text_primary, textColor.resourceId)
    }

    /** The updated-privacy dialog: accepting reaches its caller, and after a rotation the dialog is shown again. */
    @Test
    fun privacyAcknowledgementAcceptsAndComesBackAfterARotation() {
        // Builds a new themed controller on each call, so the recreated activity is themed before
        // setup as well.
        val themed = { Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_RALDETEC2020) } }
        val controller = themed().setup()
        val manager = controller.get().supportFragmentManager
        var accepted = false
        val dialog = DialogUtil.getPrivacyAcknowledgementRequired { accepted = true }
        dialog.show(manager, "privacy")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().findViewById<View>(R.id.accept).performClick()
        assertTrue(accepted)

        // A second dialog under the same tag stays open for the recreation part.
        DialogUtil.getPrivacyAcknowledgementRequired { }.show(manager, "privacy")
        shadowOf(Looper.getMainLooper()).idle()
        val saved = Bundle()
        // Saving state and then destroying the activity, as a rotation does; setup(saved) restores
        // the fragment manager, which finds the dialog again by its tag.
        controller.saveInstanceState(saved).pause().stop().destroy()
        val again = themed().setup(saved).get()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(again.supportFragmentManager.findFragmentByTag("privacy"))
    }
}
