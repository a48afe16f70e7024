/*
 * Declares the two sides of the catalog screen: the view shows page links and toggles an overlay,
 * and the presenter loads a catalog by iln and stores the last viewed page.
 */
package de.raldetec.app.ui.offer.catalog

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter
import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter
import java.util.Date

interface CatalogContract {

	interface View {

		fun showCatalog(catalogLinks: List<String>, catalogId: String?, lastModified: Date?)

		fun showOverlay()

		fun hideOverlay()

	}

	interface Presenter : MvPPresenter, ScreenTrackingPresenter {

		fun loadCatalog(iln: String)

		fun onCatalogOverlayClicked()

		fun saveLastCatalogState(iln: String, currentPosition: Int, catalogId: String?, lastModified: Long)

		val lastCatalogState: CatalogState

	}

}
