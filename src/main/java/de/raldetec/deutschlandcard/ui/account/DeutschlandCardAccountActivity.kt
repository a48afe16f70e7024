/*
 * Runs the DeutschlandCard account flow as Compose content. On creation it makes the status bar
 * transparent, builds an animated nav controller and wraps it in a DeutschlandCardNavController
 * whose finish callback closes this activity. It then renders DeutschlandCardFrame inside Theme. A
 * disposable effect keyed on the nav controller attaches a destination listener and a back
 * callback, and removes both when the effect leaves composition. onPause clears
 * nonStickyObservables before the base class pauses.
 */
@file:OptIn(androidx.compose.animation.ExperimentalAnimationApi::class)

package de.raldetec.deutschlandcard.ui.account

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import de.raldetec.app.ui.BaseActivity
import de.raldetec.app.util.setTransparentStatusBar
import raldetec.digital.theme.Theme

class DeutschlandCardAccountActivity : BaseActivity() {
    /**
     * Nullable because it is only set inside the setContent block, which assigns a fresh instance
     * on each run of that composable body.
     */
    var dcNavController: DeutschlandCardNavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        setContent {
            val navController = rememberAnimatedNavController()
            val context = LocalContext.current

            dcNavController =
                DeutschlandCardNavController(navController, context, onFinishActivity = { finish() })
            // Runs on every destination change and passes the new destination to dcNavController.
            // A callback that finishes the activity on back press is registered alongside it.
            DisposableEffect(navController) {
                val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                    dcNavController?.onCurrentScreenChanged(destination)
                }
                navController.addOnDestinationChangedListener(listener)
                // Back press always closes the whole account flow
                val backCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        finish()
                    }
                }
                onBackPressedDispatcher.addCallback(this@DeutschlandCardAccountActivity, backCallback)
                // Both the listener and the callback are removed here, so a new navController key
                // does not stack duplicates on the activity.
                onDispose {
                    navController.removeOnDestinationChangedListener(listener)
                    backCallback.remove()
                }
            }
            // The cast works only while the nav controller's context is an AppCompatActivity.
            // Turning off decor fitting lets content draw behind the transparent status bar.
            WindowCompat.setDecorFitsSystemWindows((navController.context as AppCompatActivity).window, false)

            Theme {
                // The !! holds because dcNavController is assigned earlier in the same composition
                // pass.
                DeutschlandCardFrame(navController, dcNavController!!)
            }
        }
    }

    override fun onPause() {
        nonStickyObservables.clear()
        super.onPause()
    }
}
