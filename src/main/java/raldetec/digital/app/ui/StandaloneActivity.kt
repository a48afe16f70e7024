package raldetec.digital.app.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.findNavController
import de.raldetec.extensions.restrictTextScale

/**
 * Host activity for standalone screens. It hosts the navigation controller and applies the theme
 * passed in the intent data.
 */
open class StandaloneActivity : AppCompatActivity() {

    /**
     * Lazy so the lookup runs only after setContentView has inflated the container.
     */
    val navController: NavController by lazy {
        findNavController(R.id.standaloneFragmentContainer)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // make sure, user can not increase text size inside our apps
        restrictTextScale(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme has to be set before setContentView, or the inflated views use the default
        // theme.
        applyThemeFromIntent()
        setContentView(R.layout.activity_standalone)
        setupNavigation()
    }

    private fun setupNavigation() {
        navController.setGraph(R.navigation.navigation_standalone)
    }

    fun applyThemeFromIntent() {
        intent.data?.getQueryParameter(ThemeValue.EXTRA_THEME_ID)?.also {
            // The query value is looked up as a style resource name, and an unknown name resolves
            // to 0.
            val styleId = resources.getIdentifier(it, ThemeValue.QUERY_STYLE, packageName)
            setTheme(styleId)
        }
    }
}
