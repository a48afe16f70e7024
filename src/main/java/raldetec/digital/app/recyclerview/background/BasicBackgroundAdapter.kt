/*
 * Adapter that shows each listed background image once, at its own position, and leaves every
 * later position as a hidden view. Its count is Int.MAX_VALUE, so scrolling never reaches an end.
 * Holders are keyed by view type, so a holder is reused only for the same image or for blank
 * slots.
 */
package raldetec.digital.app.recyclerview.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.ui.R

class BasicBackgroundAdapter(
    val items: List<BackgroundImage>
) : RecyclerView.Adapter<BackgroundViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_holder_background, parent, false)
        // When isTrinkgut() returns true, the backgroundVignete view is hidden on each newly
        // inflated holder.
        if (isTrinkgut()) {
            inflate.findViewById<ImageView>(R.id.backgroundVignete).visibility = View.INVISIBLE
        }
        return BackgroundViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val backgroundViewImage = holder.containerView.findViewById<ImageView>(R.id.backgroundImage)
        // With three items, positions 0 to 2 show their image and position 3 onward stays
        // invisible.
        if (position <= items.lastIndex) {
            backgroundViewImage.visibility = View.VISIBLE
            backgroundViewImage.setImageResource(items[position].backgroundImageResId)
            backgroundViewImage.scaleType = items[position].scaleType
        } else {
            backgroundViewImage.visibility = View.INVISIBLE
        }
    }

    override fun getItemCount() = Int.MAX_VALUE

    /**
     * This check matches onBindViewHolder so each holder's type agrees with what is drawn in it.
     */
    override fun getItemViewType(position: Int) =
        if (position <= items.lastIndex) {
            items[position].backgroundImageResId
        } else {
            INVISIBLE_TYPE
        }

    companion object {
        const val INVISIBLE_TYPE = 42
    }
}
