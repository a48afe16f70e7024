/*
 * Pairs an onboarding presenter that can retry loading the user with a view that shows or hides a
 * loading error.
 */
package raldetec.digital.app.raldetec2020.ui.onboarding

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource

interface OnBoardingContract {
    interface Presenter: MvPPresenter {
        fun retryLoadUser()
    }

    interface View{
        fun showLoadingError(errorContainer: ErrorDataSource.Container)
    }
}
