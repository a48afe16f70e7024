package raldetec.digital.app.widget

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.Adapter
import android.widget.LinearLayout

/**
 * A simple [LinearLayout] wrapper over [Adapter] logic.
 */
open class AdapteredLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Registers for data changes on each assigned adapter, then builds children at once; a null
     * adapter leaves the layout empty.
     */
    var adapter: Adapter? = null
        set(value) {
            field?.unregisterDataSetObserver(dataSetObserver)
            field = value
            value?.registerDataSetObserver(dataSetObserver)
            updateChildren()
        }

    open fun updateChildren() {
        // Clears first so the child count and order always match the adapter, one view per
        // position.
        removeAllViews()
        adapter?.let { adapter ->
            val parent = this // adapter might use it as a style guide
            (0 until adapter.count).forEach { currentChildIndex ->
                // recycler view offers a nice optimization that is not used here,
                // but if necessary, recycling will be the right choice
                val child = adapter.getView(currentChildIndex, null, parent)
                addView(child, currentChildIndex)
            }
        }
    }

    /**
     * Rebuilds all children whenever the adapter's data changes.
     */
    private val dataSetObserver: DataSetObserver = object : DataSetObserver() {
        // Any data change rebuilds every child view from scratch.
        override fun onChanged() {
            updateChildren()
        }
    }
}
