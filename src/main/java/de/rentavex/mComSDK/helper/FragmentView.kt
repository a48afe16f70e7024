/*
 * Swaps the SDK's screens in and out of a single fragment container. configure stores the
 * presenter, configuration, fragment manager and container id. showView builds the fragment for
 * the requested Views value and replaces whatever the container holds. configure must run before
 * showView, because showView reads the lateinit fields it sets. presentView and presentViewTag
 * record the last screen shown, for readers of the IView interface.
 */
package de.rentavex.mComSDK.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.rentavex.mComSDK.Choice
import de.rentavex.mComSDK.Consent
import de.rentavex.mComSDK.Institutions
import de.rentavex.mComSDK.ManualIbanEntry
import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.enums.Views

class FragmentView: SdkInterface.IView {
    private lateinit var presenter: SdkInterface.IPresenter
    private lateinit var fragmentManager: FragmentManager
    /**
     * Stays 0 until configure supplies the real container id.
     */
    private var fragmentContainer = 0
    private lateinit var configuration: Configuration

    override var presentView: Fragment? = null
        private set
    /**
     * Only a starting tag: presentView stays null until the first showView call.
     */
    override var presentViewTag: Views = Views.MANUAL_IBAN_ENTRY
        private set

    override fun configure(
        presenter: SdkInterface.IPresenter,
        configuration: Configuration,
        fragmentManager: FragmentManager,
        fragmentContainer: Int
    ) {
        this.configuration = configuration
        this.presenter = presenter
        this.fragmentManager = fragmentManager
        this.fragmentContainer = fragmentContainer
    }

    override fun showView(view: Views) {
        // Every screen gets the shared presenter. All but CHOICE also take their own style and
        // text sections from the configuration.
        val newView: Fragment = when (view) {
            Views.CHOICE -> Choice(presenter)
            Views.MANUAL_IBAN_ENTRY -> ManualIbanEntry(presenter, configuration.styles.manualIbanEntryView, configuration.texts.manualIbanEntryView)
            Views.INSTITUTIONS -> Institutions(presenter, configuration.styles.institutionsView, configuration.texts.institutionsView)
            Views.CONSENT -> Consent(presenter, configuration.styles.consentView, configuration.texts.consentView)
        }
        presentView = newView
        presentViewTag = view
        // commitAllowingStateLoss commits even after the activity has saved its state, so such a
        // change can be lost on restore. The !! cannot fail here, because presentView was assigned
        // just above.
        fragmentManager.beginTransaction().setReorderingAllowed(true).replace(fragmentContainer, presentView!!).commitAllowingStateLoss()
    }
}
