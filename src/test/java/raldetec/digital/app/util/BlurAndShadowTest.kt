package raldetec.digital.app.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import raldetec.digital.app.ui.R

/**
 * The blur and shadow utilities as the screens use them.
 */
@RunWith(RobolectricTestRunner::class)
class BlurAndShadowTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Theme_RALDETEC2020)
        return controller.setup().get()
    }

    @Test
    fun blurLaysOneOverlayAndUnblurRemovesIt() {
        val activity = activity()
        val decor = activity.window.decorView
        BlurUtils.blurActivity(activity).blockingAwait()
        BlurUtils.blurActivity(activity).blockingAwait()
        val overlays = (0 until (decor as android.view.ViewGroup).childCount)
            .count { decor.getChildAt(it).tag == BlurUtils.BLUR_OVERLAY_TAG }
        assertEquals(1, overlays)

        BlurUtils.unblurActivity(activity as android.app.Activity).blockingAwait()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(decor.findViewWithTag<View>(BlurUtils.BLUR_OVERLAY_TAG))
    }

    @Test
    fun unblurDialogRemovesTheBlurAndRunsTheCallback() {
        val activity = activity()
        BlurUtils.blurActivity(activity).blockingAwait()
        assertNotNull(activity.window.decorView.findViewWithTag<View>(BlurUtils.BLUR_OVERLAY_TAG))
        var dismissed = false
        UnblurDialog(activity) { dismissed = true }.dismiss()
        assertNull(activity.window.decorView.findViewWithTag<View>(BlurUtils.BLUR_OVERLAY_TAG))
        assertEquals(true, dismissed)
    }

    @Test
    fun boxBlurMixesNeighbouringPixels() {
        val source = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888)
        source.setPixel(0, 0, Color.BLACK)
        source.setPixel(1, 0, Color.WHITE)
        source.setPixel(2, 0, Color.BLACK)
        val blurred = BlurUtils.boxBlur(source, 1)
        val middle = blurred.getPixel(1, 0)
        // Two passes of a 3-wide box: the white centre ends between black and white.
        assert(Color.red(middle) in 1..254) { "middle pixel ${Integer.toHexString(middle)}" }
        assertEquals(Color.red(blurred.getPixel(0, 0)), Color.red(blurred.getPixel(2, 0)))
    }

    @Test
    fun shadowBelowLowersTheOutlineByHalfAGridUnit() {
        val activity = activity()
        val view = View(activity)
        view.layout(0, 0, 200, 100)
        view.setupShadow(ShadowPosition.BELOW)
        val half = activity.resources.getDimension(R.dimen.half_grid_unit).toInt()
        val outline = Outline()
        view.outlineProvider.getOutline(view, outline)
        val rect = Rect()
        outline.getRect(rect)
        assertEquals(half, rect.top)
        assertEquals(100, rect.bottom)
        assertEquals(activity.resources.getDimension(R.dimen.one_grid_unit), view.elevation)

        view.setupShadow(ShadowPosition.ABOVE)
        view.outlineProvider.getOutline(view, outline)
        outline.getRect(rect)
        assertEquals(-half, rect.top)
    }
}
