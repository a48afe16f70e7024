package de.raldetec.selfscan.ui.menuentry

import io.reactivex.rxjava3.disposables.CompositeDisposable

class SelfScanMenuEntryPresenter(private val view: SelfScanMenuEntryContract.View) :
    SelfScanMenuEntryContract.Presenter {

    /**
     * Gathers this presenter's subscriptions so they can be disposed together.
     */
    override val compositeDisposable = CompositeDisposable()

    override fun init() {

    }

    override fun shutdown() {
    }

    override fun onOpenSelfScanning(skipCheck: Boolean) {
        // The menu entry and the FAB lead to the self-scan entry screen.
        view.navigateToSelfScanning()
    }
}
