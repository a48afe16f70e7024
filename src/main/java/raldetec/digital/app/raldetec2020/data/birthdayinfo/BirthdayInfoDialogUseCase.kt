package raldetec.digital.app.raldetec2020.data.birthdayinfo

import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.core.Completable

/**
 * Shows the birthday info dialog if required.
 *
 * It is shown if the following requirements are met:
 * 1. The user is logged-in (has a card ID)
 * 2. The user's active shop is a PaC shop
 * 3. The user has no birthday stored
 * 4. For the first 2 app starts after the previous 3 conditions were met
 *   (counted in the birthday app starts preference) the dialog does not yet appear
 * 5. On the third such app start the dialog shows up once
 */
class BirthdayInfoDialogUseCase(
    private val userDataSource: UserDataSource,
    private val globalPreferences: GlobalPreferencesDataSource,
    private val genussPreferences: GenussPreferencesDataSource,
    private val view: BirthdayInfoDialogView
) {
    /**
     * Side effects run synchronously inside flatMapCompletable. The Completable always completes
     * unless no user is emitted or the source fails.
     */
    fun showIfRequired(): Completable =
        userDataSource.observeUser().firstOrError().flatMapCompletable { user ->
            val loggedIn = user.cardId != 0
            // A missing active shop counts as not PaC.
            val isPacCustomer = user.shops.activeShop?.isPaCShop ?: false
            val userHasBirthday = globalPreferences.hasUserBirthday()
            val userBirthdayAppStarts = genussPreferences.birthdayAppStarts

            if (loggedIn && isPacCustomer && !userHasBirthday) {
                // The counter goes 0 to 1 to 2 to 3 over eligible starts. The dialog shows when it
                // read 2, on the third start. At 3 counting stops, so it never shows again.
                if (userBirthdayAppStarts <= 2) {
                    genussPreferences.birthdayAppStarts = userBirthdayAppStarts + 1
                    if (userBirthdayAppStarts == 2) {
                        view.showBirthdayInfoDialog()
                    }
                }
            }
            Completable.complete()
        }

    companion object
}
