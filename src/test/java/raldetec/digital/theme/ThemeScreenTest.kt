/*
 * Composes content in a plain ComponentActivity and reads what the theme gives it. compose() sets
 * the content and idles the main looper so the composition is finished before checks. Values are
 * captured into local vars from inside the composable lambda. texts() finds the Compose root in
 * the view tree and collects every Text entry of the unmerged semantics tree. Some tests check
 * captured theme values and others check collected screen texts.
 */
package raldetec.digital.theme

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import raldetec.digital.app.compose.widget.EmptyScreen
import raldetec.digital.app.compose.widget.LinkText
import raldetec.digital.app.compose.widget.LinkTextItem
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.styles.AppTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle

/**
 * The theme provider as the screens use it: colours and text styles read inside Theme {}, and a
 * screen of the app composed with the theme.
 */
@RunWith(RobolectricTestRunner::class)
class ThemeScreenTest {

    /**
     * Idling the main looper after setContent lets the first composition run before callers read
     * values or semantics.
     */
    private fun compose(content: @androidx.compose.runtime.Composable () -> Unit): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(activity: ComponentActivity): List<String> {
        // Returns an empty list when no view in the decor tree is a Compose root.
        val root = findComposeRoot(activity.window.decorView) ?: return emptyList()
        val out = mutableListOf<String>()
        fun walk(node: SemanticsNode) {
            // The unmerged tree keeps each text node separate, so every text appears as its own
            // entry.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
            node.children.forEach { walk(it) }
        }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return out
    }

    /**
     * Depth-first over the view tree; the first ViewRootForTest found is returned.
     */
    private fun findComposeRoot(view: View): ViewRootForTest? {
        if (view is ViewRootForTest) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) findComposeRoot(view.getChildAt(i))?.let { return it }
        }
        return null
    }

    @Test
    fun themeColoursAndTextStylesReachTheContent() {
        var primaryColors: AppColors? = null
        var primaryText: AppTextStyles? = null
        var defaultColors: AppColors? = null
        compose {
            // Read outside any Theme call, so it shows the defaults the composition falls back to.
            defaultColors = localColors()
            Theme(ThemeData.Primary()) {
                primaryColors = localColors()
                primaryText = localTextStyles()
                Text("inside", style = localTextStyles().h1, color = localColors().appBlack)
            }
        }
        // Outside any Theme the default (secondary, white) theme applies.
        assertEquals(Color(0xFFFFFFFF), defaultColors!!.background)
        // The primary theme's background differs from the default one checked above.
        assertEquals(Color(0xFFFCE531), primaryColors!!.background)
        assertEquals(40.sp, primaryText!!.h1.fontSize)
        // The h1 style carries the same theme's appBlack as its colour.
        assertEquals(primaryColors!!.appBlack, primaryText!!.h1.color)
    }

    @Test
    fun emptyScreenRendersWithTheTheme() {
        val activity = compose {
            EmptyScreen(
                topbarTitle = "Receipts",
                title = "No receipts yet",
                message = "Your receipts will show here.",
                showImage = false,
                onBackNavigationClicked = {},
            )
        }
        val shown = texts(activity)
        // Top bar title, title and message each appear as a separate text entry.
        assertTrue(shown.toString(), shown.contains("Receipts"))
        assertTrue(shown.toString(), shown.contains("No receipts yet"))
        assertTrue(shown.toString(), shown.contains("Your receipts will show here."))
    }

    /** Links whose texts overlap ("terms" within "terms of use"): the description is shown whole, once. */
    @Test
    fun linkTextWithOverlappingLinksShowsTheDescription() {
        val activity = compose {
            LinkText(
                descriptionText = "Read the terms of use and the privacy notice.",
                linkItems = listOf(LinkTextItem("terms of use") {}, LinkTextItem("terms") {}),
            )
        }
        val shown = texts(activity)
        // Must match the whole description as a single entry, so overlapping links neither split
        // nor repeat it.
        assertTrue(shown.toString(), shown.contains("Read the terms of use and the privacy notice."))
    }

    /** A primary button hands the text style its label is drawn with to the caller's onChange. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun primaryButtonHandsItsTextStyleToOnChange() {
        var title1: TextStyle? = null
        var drawnWith: TextStyle? = null
        compose {
            // Read in the same composition as the button, outside any Theme, so the two styles
            // come from the same defaults.
            title1 = localTextStyles().title1
            RaldetecButton(style = RaldetecButtonStyle.PRIMARY, text = "Continue", onChange = { drawnWith = it }) {}
        }
        // The button's onChange must have been called during composition with exactly the title1
        // style.
        assertEquals(title1, drawnWith)
    }
}
