package raldetec.digital.app.raldetec2020.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.ui.onboarding.OnboardingActivity
import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.ui.privacycenter.PrivacyConsentActivity
import javax.inject.Inject

/**
 * The launcher: opens the privacy consent screen while its popup is due (it goes on to the
 * onboarding), else the onboarding itself.
 */
class SplashActivity : AppCompatActivity() {

    @Inject
    lateinit var privacyConsentDataSource: PrivacyConsentDataSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
        val next = if (privacyConsentDataSource.shouldShowPopup()) {
            PrivacyConsentActivity.getStartIntent(this, PrivacyConsentActivity.Destination.ONBOARDING)
        } else {
            Intent(this, OnboardingActivity::class.java)
        }
        startActivity(next)
        finish()
    }
}
