package de.raldetec.app.ui.status.stage

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter

interface StatusStageContract {

    interface View {

        /**
         * Closes the activity in which the StatusStageFragment is used
         */
        fun close()
    }

    /**
     * Screen tracking comes from ScreenTrackingPresenter; closing is handed back to View.close.
     */
    interface Presenter : ScreenTrackingPresenter {

        /**
         * Closes the activity.
         */
        fun onCloseActivity()

    }
}
