package raldetec.digital.app.util

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link in running text: opens its URL when tapped and is drawn bold, without an underline.
 */
class LinkSpan(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
    }
}
