/*
 * Adapter that repeats two background images endlessly and hides them once a shared stream reports
 * the list end is near. Another adapter publishes booleans on the subject passed in, the init
 * block stores the latest one in approachingEnd, and both binding and view-type lookup read that
 * flag. Call disposeApproachingEndPublishSubject when the adapter is dropped so the subscription
 * stops updating it.
 */
package raldetec.digital.app.recyclerview.background

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import raldetec.digital.app.ui.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject

class AlternatingBackgroundAdapter(
    approachingEndPublishSubject: PublishSubject<Boolean>,
    val items: List<BackgroundImage>
) : RecyclerView.Adapter<BackgroundViewHolder>() {

    private var approachingEndSubscription: Disposable? = null
    private var approachingEnd = false

    init {
        approachingEndSubscription = approachingEndPublishSubject.subscribe {
            approachingEnd = it
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder =
        BackgroundViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.view_holder_background, parent, false)
        )

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        val backgroundViewImage = holder.containerView.findViewById<ImageView>(R.id.backgroundImage)
        if (approachingEnd) {
            backgroundViewImage.visibility = View.INVISIBLE
        } else {
            backgroundViewImage.visibility = View.VISIBLE
            // The index cycles through the first two items, so position 5 gives 5 % 2 = 1 and uses
            // items[1]; items needs at least two entries.
            backgroundViewImage.setImageResource(items[position % ITEMS_IN_SEQUENCE].backgroundImageResId)
            backgroundViewImage.scaleType = items[position % ITEMS_IN_SEQUENCE].scaleType
        }
    }

    /**
     * Int.MAX_VALUE makes the background scroll without a reachable end.
     */
    override fun getItemCount() = Int.MAX_VALUE

    /**
     * The drawable id doubles as view type, so holders are recycled per image, and INVISIBLE_TYPE
     * separates hidden holders.
     */
    override fun getItemViewType(position: Int): Int =
        if (approachingEnd) {
            INVISIBLE_TYPE
        } else {
            items[position % ITEMS_IN_SEQUENCE].backgroundImageResId
        }

    /**
     * The null-check and isDisposed check make repeated calls harmless.
     */
    fun disposeApproachingEndPublishSubject() {
        approachingEndSubscription?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }

    companion object {
        const val INVISIBLE_TYPE = 42
        private const val ITEMS_IN_SEQUENCE = 2
    }
}
