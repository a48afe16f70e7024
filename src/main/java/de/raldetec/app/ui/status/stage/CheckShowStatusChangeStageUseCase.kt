/*
 * Decides whether the status change stage should be shown for a recorded change from an old to a
 * new user status.
 */
package de.raldetec.app.ui.status.stage

import de.raldetec.sdk.User

import raldetec.digital.app.raldetec2020.data.user.UserStatusChangedContainer

class CheckShowStatusChangeStageUseCase {
    companion object {
        /**
         * True only for BRONZE to BRONZE, BRONZE to SILVER or SILVER to GOLD; for example SILVER
         * to SILVER, GOLD to GOLD or GOLD to SILVER all give false.
         */
        fun shouldShowStatusChangeStage(changedUser: UserStatusChangedContainer) =
                (changedUser.oldUserStatus == User.Status.BRONZE && changedUser.newUserStatus == User.Status.BRONZE) ||
                (changedUser.oldUserStatus != changedUser.newUserStatus &&
                        ((changedUser.oldUserStatus == User.Status.BRONZE && changedUser.newUserStatus == User.Status.SILVER) ||
                                (changedUser.oldUserStatus == User.Status.SILVER && changedUser.newUserStatus == User.Status.GOLD))
                        )
    }
}
