/*
 * Loads a catalogue for an ILN, shows an overlay that hides itself after three seconds, and keeps
 * the last viewed catalogue position in SharedPreferences. init must run first, because it injects
 * the lateinit dependencies the other methods use; calling them earlier throws
 * UninitializedPropertyAccessException. loadCatalog fetches on the io scheduler and converts the
 * result with OfferConverter. It then passes the page image URLs, id and modification time to the
 * view on the main thread, and sends failures to errorDataSource. Load and overlay subscriptions
 * share compositeDisposable, which shutdown clears.
 */
package de.raldetec.app.ui.offer.catalog

import android.content.SharedPreferences
import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Dimension
import de.raldetec.analytics.data.Page
import de.raldetec.app.BaseApplication
import de.raldetec.app.ui.common.mvp.presenter.add
import de.raldetec.sdk.data.OfferDataSource
import de.raldetec.sdk.util.OfferConverter
import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CatalogPresenter(val view: CatalogContract.View) : CatalogContract.Presenter {
    companion object {
        private const val KEY_CATALOG_ILN = "KEY_CATALOG_ILN"
        private const val KEY_CATALOG_POSITION = "KEY_CATALOG_POSITION"
        private const val KEY_CATALOG_ID = "KEY_CATALOG_ID"
        private const val KEY_CATALOG_LAST_MODIFIED = "KEY_CATALOG_LAST_MODIFIED"
        private const val OVERLAY_DISPLAY_DURATION_SECONDS = 3L
    }

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var offerDataSource: OfferDataSource

    @Inject
    lateinit var errorDataSource: ErrorDataSource

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override val compositeDisposable = CompositeDisposable()

    /**
     * Holds the latest hide timer, so the next overlay click can remove and dispose it from
     * compositeDisposable.
     */
    private var overlayTimerDisposable: Disposable? = null

    override fun init() {
        BaseApplication.getDataComponent().inject(this)
    }

    override fun loadCatalog(iln: String) {
        // toLong throws NumberFormatException for a non-numeric ILN straight to the caller before
        // any subscription exists, so errorDataSource never sees it.
        val disposable = offerDataSource.getCatalogues(iln.toLong())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val catalog = OfferConverter.convertToCatalog(it)
                    view.showCatalog(
                        catalog.pages.map { page -> page.imageUrl },
                        catalog.id,
                        catalog.lastModified
                    )
                },
                {
                    errorDataSource.errorOccurred(it)
                }
            )
        add(disposable)
    }

    override fun onCatalogOverlayClicked() {
        // Removing the previous timer first drops any running countdown, so repeated clicks restart the three-second
        // overlay timer instead of hiding it early.
        overlayTimerDisposable?.let { compositeDisposable.remove(it) }
        view.showOverlay()
        // Single.timer emits once on the computation scheduler after three seconds; observeOn
        // moves the hide call to the main thread, where the view may be touched.
        overlayTimerDisposable = Single.timer(OVERLAY_DISPLAY_DURATION_SECONDS, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = this::onOverlayTimerError,
                onSuccess = this::onOverlayTimerFinished
            ).addTo(compositeDisposable)
    }

    private fun onOverlayTimerError(error: Throwable) {
        errorDataSource.errorOccurred(error)
    }

    /**
     * The emitted value is always 0 from Single.timer and carries no meaning; only the moment it
     * arrives matters.
     */
    private fun onOverlayTimerFinished(aLong: Long) {
        view.hideOverlay()
    }

    /**
     * Read fresh from SharedPreferences on every access; keys never saved fall back to a null ILN,
     * position 0 and lastModified 0.
     */
    override val lastCatalogState: CatalogState
        get() = CatalogState(
            sharedPreferences.getString(KEY_CATALOG_ILN, null),
            sharedPreferences.getInt(KEY_CATALOG_POSITION, 0),
            sharedPreferences.getString(KEY_CATALOG_ID, "") ?: "",
            sharedPreferences.getLong(KEY_CATALOG_LAST_MODIFIED, 0)
        )

    /**
     * All four values go into one editor. The inner apply() is Editor.apply because the editor is
     * the receiver, and it writes to disk asynchronously without blocking the caller.
     */
    override fun saveLastCatalogState(iln: String, currentPosition: Int, catalogId: String?, lastModified: Long) {
        sharedPreferences.edit().apply {
            putString(KEY_CATALOG_ILN, iln)
            putInt(KEY_CATALOG_POSITION, currentPosition)
            putString(KEY_CATALOG_ID, catalogId)
            putLong(KEY_CATALOG_LAST_MODIFIED, lastModified)
            apply()
        }
    }

    override fun shutdown() {
        // clear disposes the pending load and the overlay timer but leaves the container usable,
        // so the presenter can load again after shutdown.
        compositeDisposable.clear()
    }

    override fun trackScreen(page: Page, vararg dimension: Dimension) {
        analyticsManager.trackScreen(Page.CATALOG)
    }
}
