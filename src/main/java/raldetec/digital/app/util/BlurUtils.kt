package raldetec.digital.app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Lays a blurred picture of the activity's current screen over it (for example behind a dialog)
 * and takes it away again. The picture is an ImageView on top of the window's decor view; it is
 * taken once, when blurring, and does not follow later changes of the screen.
 */
object BlurUtils {

    /** Tag of the overlay view, so it is found again for unblurring. */
    const val BLUR_OVERLAY_TAG = "BlurUtils.overlay"

    /** The screen picture is taken at 1/DOWNSCALE of its size, which also widens the blur. */
    private const val DOWNSCALE = 8
    private const val BLUR_RADIUS = 3

    /**
     * Blurs the activity when subscribed, on the main thread: subscribed from another thread (a
     * presenter's background chain), the view work and what follows it move to the main thread.
     * A second blur while one is shown does nothing.
     */
    @JvmStatic
    fun blurActivity(activity: Activity): Completable = Completable.defer {
        Completable.fromAction { blur(activity) }.let {
            if (Looper.myLooper() == Looper.getMainLooper()) it else it.subscribeOn(AndroidSchedulers.mainThread())
        }
    }

    @JvmStatic
    fun blurActivity(context: Context): Completable =
        context.findActivity()?.let { blurActivity(it) } ?: Completable.complete()

    /**
     * Removes the blur at once; the returned Completable is already complete.
     */
    @JvmStatic
    fun unblurActivity(activity: Activity): Completable {
        unblur(activity)
        return Completable.complete()
    }

    @JvmStatic
    fun unblurActivity(context: Context): Completable {
        context.findActivity()?.let { unblur(it) }
        return Completable.complete()
    }

    /**
     * Blurs the activity, then shows the dialog over it. The blur is removed when the dialog is
     * dismissed (the dialog's own dismiss handling or this helper's), then [onDismiss] runs.
     */
    @JvmStatic
    @JvmOverloads
    fun blurActivityForDialog(
        activity: Activity,
        fragment: DialogFragment,
        tag: String = fragment.javaClass.name,
        onDismiss: () -> Unit = {},
    ): Disposable =
        blurActivity(activity).subscribe({
            val fragmentActivity = activity as? FragmentActivity
            if (fragmentActivity == null || fragmentActivity.isFinishing || fragmentActivity.supportFragmentManager.isStateSaved) {
                unblur(activity)
                return@subscribe
            }
            fragmentActivity.supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : androidx.fragment.app.FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: androidx.fragment.app.FragmentManager, f: androidx.fragment.app.Fragment) {
                        if (f === fragment) {
                            fm.unregisterFragmentLifecycleCallbacks(this)
                            unblur(activity)
                            onDismiss()
                        }
                    }
                },
                false
            )
            fragment.show(fragmentActivity.supportFragmentManager, tag)
        }, {
            unblur(activity)
        })

    /**
     * Removes the blur of the activity, if it has one.
     */
    @JvmStatic
    fun unblur(activity: Activity) {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        decor.findViewWithTag<View>(BLUR_OVERLAY_TAG)?.let { decor.removeView(it) }
    }

    private fun blur(activity: Activity) {
        val decor = activity.window?.decorView as? ViewGroup ?: return
        if (decor.findViewWithTag<View>(BLUR_OVERLAY_TAG) != null) return
        val overlay = ImageView(activity).apply {
            tag = BLUR_OVERLAY_TAG
            scaleType = ImageView.ScaleType.FIT_XY
            isClickable = true
        }
        val width = decor.width
        val height = decor.height
        if (width > 0 && height > 0) {
            val small = Bitmap.createBitmap(
                (width / DOWNSCALE).coerceAtLeast(1),
                (height / DOWNSCALE).coerceAtLeast(1),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(small)
            canvas.scale(small.width.toFloat() / width, small.height.toFloat() / height)
            decor.draw(canvas)
            overlay.setImageBitmap(boxBlur(small, BLUR_RADIUS))
        }
        decor.addView(
            overlay,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * Box blur, a horizontal then a vertical pass of the given radius, run twice (close to a
     * gaussian blur). Returns the blurred copy.
     */
    @JvmStatic
    fun boxBlur(source: Bitmap, radius: Int): Bitmap {
        val w = source.width
        val h = source.height
        val pixels = IntArray(w * h)
        source.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        repeat(2) {
            blurPass(pixels, buffer, w, h, radius, horizontal = true)
            blurPass(buffer, pixels, w, h, radius, horizontal = false)
        }
        val result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        result.setPixels(pixels, 0, w, 0, 0, w, h)
        return result
    }

    private fun blurPass(src: IntArray, dst: IntArray, w: Int, h: Int, radius: Int, horizontal: Boolean) {
        val lines = if (horizontal) h else w
        val length = if (horizontal) w else h
        for (line in 0 until lines) {
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                for (k in (i - radius).coerceAtLeast(0)..(i + radius).coerceAtMost(length - 1)) {
                    val p = if (horizontal) src[line * w + k] else src[k * w + line]
                    a += p ushr 24 and 0xFF
                    r += p shr 16 and 0xFF
                    g += p shr 8 and 0xFF
                    b += p and 0xFF
                    n++
                }
                val value = (a / n shl 24) or (r / n shl 16) or (g / n shl 8) or (b / n)
                if (horizontal) dst[line * w + i] = value else dst[i * w + line] = value
            }
        }
    }

    private tailrec fun Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
