/*
 * Joins the base presenter contract with the empty-state reload callback, adding no methods.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import de.raldetec.app.ui.common.EmptyStateView;

public interface MvpLoadingPresenter extends MvPPresenter, EmptyStateView.OnReloadListener {

}
