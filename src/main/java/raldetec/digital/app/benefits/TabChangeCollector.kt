package raldetec.digital.app.benefits

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the currently selected page and reports this selection to the parent composable.
 *
 * @param onTabSelected A lambda that should be called when a selection happens.
 * @constructor Creates a flow collector for this screen.
 */
class TabChangeCollector(private val onTabSelected: (index: Int) -> Unit) :
    FlowCollector<Int> {
    /**
     * Receives each distinct current page from the pager's snapshotFlow. It is forwarded
     * unchanged, so the index is zero-based.
     */
    override suspend fun emit(value: Int) {
        onPageChanged(value)
    }

    /**
     * Should be called when a new tab has been selected.
     *
     * @param index The index of the new tab which has been selected. The index starts counting from 0 until the last index.
     */
    suspend fun onPageChanged(index: Int) {
        onTabSelected(index)
    }

}
