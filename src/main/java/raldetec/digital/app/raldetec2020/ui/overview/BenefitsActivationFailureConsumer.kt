/*
 * An RxJava consumer for failed benefits activation: it hands the throwable to the presenter
 * extension, where the view shows the activation error whatever the throwable is.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import io.reactivex.rxjava3.functions.Consumer

/**
 * Handles the benefits activation failure and shows an error message.
 */
internal class BenefitsActivationFailureConsumer(
    private val presenter: OverviewPresenter
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.handleBenefitsActivationFailure(throwable)
    }

    private fun OverviewPresenter.handleBenefitsActivationFailure(throwable: Throwable) {
        view.showBenefitsActivationError()
    }
}
