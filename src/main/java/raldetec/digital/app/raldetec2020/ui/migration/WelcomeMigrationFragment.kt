/*
 * Shows the welcome migration screen with texts taken from navigation arguments, and picks the
 * next screen when the button is tapped. The destination comes from the "direction" query
 * parameter of the activity's launch URI, then from the destination argument. If no enum name
 * matches, it falls back to OVERVIEW. The presenter is created lazily and initialised in
 * onViewCreated. The click listener is attached in onResume, when the binding already exists.
 */
package raldetec.digital.app.raldetec2020.ui.migration

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import de.raldetec.analytics.data.Page
import de.raldetec.app.navigation.UriDestination.WelcomeMigration.NavigationDestination
import de.raldetec.app.ui.common.extensions.setStatusBarPrimary
import de.raldetec.app.util.alignUnderStatusBar
import de.raldetec.extensions.onNullDefault
import raldetec.digital.app.raldetec2020.databinding.FragmentMigrationBinding

class WelcomeMigrationFragment : Fragment(), WelcomeMigrationContract.View {
    /**
     * The presenter is created on first access, which happens in onViewCreated through
     * presenter.init.
     */
    private val presenter: WelcomeMigrationContract.Presenter by lazy { createPresenter() }

    private lateinit var binding: FragmentMigrationBinding

    private val args: WelcomeMigrationFragmentArgs by navArgs()

    /**
     * OVERVIEW finishes the hosting activity after navigating, so back does not return here.
     * MARKET_SEARCH keeps the activity, and the bundle parameter is not used.
     */
    override fun navigateTo(navigationDestination: NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            NavigationDestination.OVERVIEW -> {
                findNavController().navigate(WelcomeMigrationFragmentDirections.actionWelcomeMigrationFragmentToOverviewActivity())
                requireActivity().finish()
            }
            NavigationDestination.MARKET_SEARCH -> findNavController().navigate(WelcomeMigrationFragmentDirections.actionWelcomeMigrationFragmentToShopSearch())
        }
    }

    private fun continueMigration() {
        val intent = requireActivity().intent
        val uri: Uri? = intent.data
        // Example: a URI with direction=MARKET_SEARCH leads to MARKET_SEARCH. Without the
        // parameter, args.destination is used instead. An unknown value such as "foo" leads to
        // OVERVIEW. Names must match the enum exactly, case included.
        val direction = uri?.getQueryParameter("direction")
        val migrationFlow: NavigationDestination =
            NavigationDestination.values().firstOrNull { it.name == direction.onNullDefault { args.destination } }
                ?: NavigationDestination.OVERVIEW
        // The button gets a no-op listener, so further taps do not repeat the presenter call or
        // the navigation.
        binding.migrationContent.migrationCardButton.setOnClickListener { }
        presenter.onUserContinued()
        navigateTo(migrationFlow)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMigrationBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The listener is attached again on every resume, so the button works after returning to
        // this screen.
        binding.migrationContent.migrationCardButton.setOnClickListener { continueMigration() }
        // The screen is tracked only when the type argument is exactly "WELCOME_MIGRATION".
        if (args.type == "WELCOME_MIGRATION") {
            presenter.trackScreen(Page.MIGRATION_WELCOME_MIGRATION)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarPrimary()
        view.alignUnderStatusBar()
        with(binding) {
            migrationContent.migrationTitleTextView.setText(args.title)
            migrationContent.migrationCardTitle.setText(args.cardTitle)
            migrationContent.migrationCardMessage.setText(args.cardMessage)
            migrationContent.migrationCardButton.setText(args.buttonText)
        }
        // The presenter is initialised after the texts are set.
        presenter.init()
    }

    private fun createPresenter(): WelcomeMigrationPresenter = WelcomeMigrationPresenter()
}

/**
 * Holds the same name as the query parameter that continueMigration reads.
 */
internal const val KEY_DIRECTION = "direction"
