package raldetec.digital.app.ui.shoppinglist.scanner

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

/**
 * Groups the view and presenter sides of the barcode scanner. The fragment implements View and
 * asks Presenter.isRequestRunning before calling onBarcodeScanned, so a barcode read while a
 * request runs is dropped rather than queued.
 */
interface ShoppingListScannerContract {

	/**
	 * Represents a MVP view which can be used to display a product scanner.
	 */
	interface View {

		/**
		 * Show that a connection to the server could not be established.
		 */
		fun showConnectionError()

		/**
		 * Show that a general error happened.
		 */
		fun showGeneralError()

		/**
		 * Show that the product could not be found on the server.
		 */
		fun showProductNotFoundError()

		/**
		 * Show that a background request is running.
		 *
		 * @param requestRunning True if request is running, false otherwise
		 */
		fun showRequestRunning(requestRunning: Boolean)

		/**
		 * Show that a barcode was successfully identified and resolved into a product.
		 *
		 * @param title The title of the product
		 */
		fun showResolveSuccess(title: String)

		/**
		 * Show that a server error happened.
		 */
		fun showServerError()

	}

	/**
	 * Represents a MVP presenter which can be used to scan products.
	 */
	interface Presenter : MvPPresenter {

		/**
		 * Check if a request is running.
		 *
		 * @return True if a request is running
		 */
		fun isRequestRunning(): Boolean

		/**
		 * Handle a scanned barcode.
		 *
		 * @param barcode The barcode
		 */
		fun onBarcodeScanned(barcode: String)

	}

}
