/*
 * View contract with a single call that displays an empty state.
 */
package de.raldetec.app.ui.common.mvp.view;

public interface MvpEmptyStateView {

    void showEmptyState();

}
