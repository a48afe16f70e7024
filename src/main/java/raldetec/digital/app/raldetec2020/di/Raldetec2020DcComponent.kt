/*
 * A second Dagger component, scoped with DcScope and depending only on DcComponent. It hands out
 * UserDataSource, PrivacyConsentDataSource and the OverviewPresenter factory, and injects
 * MainComposeActivity.
 */
package raldetec.digital.app.raldetec2020.di

import dagger.Component

import de.raldetec.deutschlandcard.di.DcComponent
import de.raldetec.deutschlandcard.di.DcScope

import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.ui.MainComposeActivity
import raldetec.digital.app.raldetec2020.ui.overview.OverviewPresenter
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource

@Component(
    dependencies = [
        DcComponent::class
    ]
)
@DcScope
interface Raldetec2020DcComponent {
    fun provideUserDataSource(): UserDataSource

    fun providePrivacyConsentDataSource(): PrivacyConsentDataSource

    val overviewPresenter: OverviewPresenter.Factory

    /**
     * Injects only the members declared on MainComposeActivity itself.
     */
    fun inject(mainComposeActivity: MainComposeActivity)
}
