/*
 * Defines a view type with no members and a presenter that joins the MvP lifecycle with screen
 * tracking.
 */
package de.raldetec.app.ui.webview

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

interface WebviewContract {
    interface View

    interface Presenter : MvPPresenter, ScreenTrackingPresenter
}
