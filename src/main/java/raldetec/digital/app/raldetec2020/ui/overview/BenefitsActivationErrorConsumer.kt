/*
 * An RxJava error consumer that drops the received throwable and has the presenter's view show the
 * benefits activation error for every failure.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import io.reactivex.rxjava3.functions.Consumer

/**
 * Shows the activation error.
 */
internal class BenefitsActivationErrorConsumer(
    private val presenter: OverviewPresenter
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        presenter.showErrorMessageForActivation()
    }

    private fun OverviewPresenter.showErrorMessageForActivation() {
        view.showBenefitsActivationError()
    }
}
