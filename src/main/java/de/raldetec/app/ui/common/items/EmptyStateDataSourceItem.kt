/*
 * A list item carrying an EmptyStateContainer, with an optional reload listener and a full-screen
 * flag.
 */
package de.raldetec.app.ui.common.items

import de.raldetec.app.ui.common.EmptyStateView
import raldetec.digital.app.recyclerview.BaseDataSourceItem
import raldetec.digital.app.recyclerview.IsFullScreenAble

/**
 * The container's clazz is passed to the superclass as the item's class.
 */
class EmptyStateDataSourceItem @JvmOverloads constructor(
    container: EmptyStateContainer,
    val listener: EmptyStateView.OnReloadListener? = null
) :
    DiffSourceItem<EmptyStateContainer>(container.clazz),
    IsFullScreenAble {

    /**
     * This stays false until setFullScreen is called.
     */
    private var fullScreen = false

    /**
     * Always false, so a diff never treats two empty states as having equal contents.
     */
    override fun areContentsTheSameInner(other: BaseDataSourceItem<EmptyStateContainer>): Boolean = false

    fun isFullScreen(): Boolean = this.fullScreen

    override fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }

    init {
        this.payload = container
    }
}
