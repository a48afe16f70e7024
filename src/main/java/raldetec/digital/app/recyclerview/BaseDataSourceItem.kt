package raldetec.digital.app.recyclerview

import android.os.Bundle

/**
 * One row of a BaseAdapter list. The row is drawn by a holder of [viewHolderToBind] (created by
 * reflection); [payload] is the data the holder binds. The diff of two lists compares rows of the
 * same class only, through the Inner methods the subclass supplies.
 */
abstract class BaseDataSourceItem<P>(
    private val viewHolderToBind: Class<*>
) {

    private var payloadValue: Any? = null

    /**
     * The data of this row. Subclasses set it when they are built; unset it reads as null.
     */
    @Suppress("UNCHECKED_CAST")
    var payload: P
        get() = payloadValue as P
        set(value) {
            payloadValue = value
        }

    /**
     * Position of the row in its BaseDataSource, set when it is added.
     */
    var index: Int = 0

    /**
     * The holder class; the constructor takes it untyped so Java subclasses can pass raw classes.
     */
    @Suppress("UNCHECKED_CAST")
    fun getViewTypeClass(): Class<out BaseViewHolder<*>> = viewHolderToBind as Class<out BaseViewHolder<*>>

    @Suppress("UNCHECKED_CAST")
    fun areItemsTheSame(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && areItemsTheSameInner(other as BaseDataSourceItem<P>)

    @Suppress("UNCHECKED_CAST")
    fun areContentsTheSame(other: Any?): Boolean =
        other != null && other.javaClass == javaClass && areContentsTheSameInner(other as BaseDataSourceItem<P>)

    /**
     * The partial update for the holder when only the contents changed; null for a full rebind.
     */
    @Suppress("UNCHECKED_CAST")
    fun getChangePayload(other: Any?): Bundle? =
        if (other != null && other.javaClass == javaClass) getChangePayloadInner(other as BaseDataSourceItem<P>) else null

    protected abstract fun areItemsTheSameInner(other: BaseDataSourceItem<P>): Boolean

    protected abstract fun areContentsTheSameInner(other: BaseDataSourceItem<P>): Boolean

    protected open fun getChangePayloadInner(other: BaseDataSourceItem<P>): Bundle? = null
}
