/*
 * Shows the launch screen and lets a presenter decide where the app goes next. The fragment builds
 * its presenter from the migration navigation argument, calls init once the view exists and
 * shutdown when the view is destroyed. The presenter answers through navigateTo, which maps each
 * destination to a navigation action and, for the overview and pending-registration targets, also
 * finishes the hosting activity. While the fragment lives, content is laid out under the
 * navigation bar: the activity's previous system UI flags are saved in onCreate and written back
 * in onDestroyView.
 */
package raldetec.digital.app.raldetec2020.ui.splash

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.fragment.findNavController
import androidx.navigation.navigateToActivity
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.extensions.setStatusBarPrimary
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentSplashBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SplashFragment : Fragment(), SplashContract.View {

    /**
     * Read by navArgs from the fragment's arguments, so migration is false when the caller passed
     * nothing.
     */
    val args: SplashFragmentArgs by navArgs()
    /**
     * Holds the system UI flags that were in force before applyImmersiveUi changed them, for
     * restoreSystemUi to write back.
     */
    private var previousUiVisibility = 0
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Built on first access rather than at construction, because args can only be read once the
     * fragment has its arguments; in the shown code that first access is the init call in
     * onViewCreated.
     */
    val presenter: SplashContract.Presenter by lazy {
        SplashPresenter(
            this,
            args.migration
        )
    }
    /**
     * Assigned in onCreateView and never cleared, so after onDestroyView it still points at the
     * last inflated layout.
     */
    private lateinit var binding: FragmentSplashBinding

    override fun navigateTo(
        navigationDestination: SplashContract.NavigationDestination,
        bundle: Bundle?
    ) {
        when (navigationDestination) {
            SplashContract.NavigationDestination.OVERVIEW -> {
                findNavController().navigate(
                    SplashFragmentDirections.actionSplashFragmentToOverviewActivity()
                )
                // Finishing the activity after the overview activity starts removes the splash
                // from the back stack, so Back does not return to it.
                activity?.finish()
            }
            SplashContract.NavigationDestination.INTRO -> findNavController().navigate(
                SplashFragmentDirections.actionSplashFragmentToIntroFragment()
            )
            SplashContract.NavigationDestination.PENDING_REGISTRATION -> {
                // Unlike the other branches, this target is reached by URI instead of a Directions
                // action, and the splash activity is then finished the same way.
                findNavController().navigateToActivity(UriDestination.UserManagement(requireContext()).registrationUriMailVerification)
                activity?.finish()
            }
            // The three welcome branches open the same screen with different text; this one keeps
            // the default destination OVERVIEW and replaces only the default type.
            SplashContract.NavigationDestination.WELCOME_TO_RALDETEC_2020 -> findNavController().navigate(
                SplashFragmentDirections.actionSplashFragmentToWelcomeMigrationFragment(
                    title = getString(R.string.Migration_Welcome_Title_Text),
                    cardTitle = getString(R.string.Migration_Welcome_Card_Title_Text),
                    cardMessage = getString(R.string.Migration_Welcome_Card_Message_Text),
                    buttonText = getString(R.string.Migration_Welcome_Card_Button_Text),
                    type = "WELCOME_MIGRATION"
                )
            )
            // Same screen and type as above, but its button leads to MARKET_SEARCH instead of the
            // default OVERVIEW.
            SplashContract.NavigationDestination.WELCOME_TO_RALDETEC_2020_GO_TO_MARKET_SEARCH -> findNavController().navigate(
                SplashFragmentDirections.actionSplashFragmentToWelcomeMigrationFragment(
                    title = getString(R.string.Migration_Welcome_Shopless_Title_Text),
                    cardTitle = getString(R.string.Migration_Welcome_Shopless_Card_Title_Text),
                    cardMessage = getString(R.string.Migration_Welcome_Shopless_Card_Message_Text),
                    buttonText = getString(R.string.Migration_Welcome_Shopless_Card_Button_Text),
                    destination = "MARKET_SEARCH",
                    type = "WELCOME_MIGRATION"
                )
            )
            // Also leads to MARKET_SEARCH, but marks the screen with type SHOP_UNAVAILABLE rather
            // than WELCOME_MIGRATION.
            SplashContract.NavigationDestination.MESSAGE_CENTER_SHOW_FAVORITE_DOES_NOT_EXIST_ANYMORE -> findNavController().navigate(
                SplashFragmentDirections.actionSplashFragmentToWelcomeMigrationFragment(
                    title = getString(R.string.Migration_Welcome_InvalidShop_Title_Text),
                    cardTitle = getString(R.string.Migration_Welcome_InvalidShop_Card_Title_Text),
                    cardMessage = getString(R.string.Migration_Welcome_InvalidShop_Card_Message_Text),
                    buttonText = getString(R.string.Migration_Welcome_InvalidShop_Card_Button_Text),
                    destination = "MARKET_SEARCH",
                    type = "SHOP_UNAVAILABLE"
                )
            )
        }
    }

    private fun restoreSystemUi() {
        // If applyImmersiveUi never ran, the field is still 0, and writing it clears every flag.
        requireActivity().window.decorView.systemUiVisibility = previousUiVisibility
    }

    @Suppress("DEPRECATION")
    private fun applyImmersiveUi() {
        requireActivity().window.run {
            // Captured before it is overwritten, so restoreSystemUi can undo the change.
            previousUiVisibility = decorView.systemUiVisibility

            // Draws content behind the navigation bar while keeping the layout stable; the
            // transparent bar colour set next makes that content show through.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            navigationBarColor = ContextCompat.getColor(requireContext(), R.color.transparent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the window is already configured when the layout is
        // first drawn.
        applyImmersiveUi()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSplashBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is stopped, then the subscriptions are cleared and the system UI flags
        // restored, all before super tears down the view.
        presenter.shutdown()
        disposables.clear()
        restoreSystemUi()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStatusBarPrimary()

        val alphaLayer = view.findViewById<View>(R.id.splashAlphaLayer)

        // start the overlay fully transparent, then fade it in
        alphaLayer.run {
            alpha = 0F
            visibility = View.VISIBLE
        }

        // The overlay waits 500 ms and then fades to half opacity over 500 ms, so the loading
        // indicator appears only about one second after the view is created.
        alphaLayer
            .animate()
            .alpha(0.5f)
            .setStartDelay(500)
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // The animation can end after the fragment has left its activity; this check
                    // skips touching the indicator in that case.
                    if (isAdded) {
                        binding.loadingIndicator.visibility = View.VISIBLE
                        binding.loadingIndicator.playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationStart(animation: Animator) {}
            })
            .start()

        // Called after the animation has started, so the splash is already animating when the
        // presenter begins its work.
        presenter.init()
    }

    companion object
}
