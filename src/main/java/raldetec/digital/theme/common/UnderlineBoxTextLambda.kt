/*
 * Exposes one shared instance whose renderContent shows fixed Lorem Ipsum text in the theme's
 * caption1 style, read from LocalTheme during composition.
 */
package raldetec.digital.theme.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import raldetec.digital.theme.LocalTheme

class UnderlineBoxTextLambda {

    companion object {
        val instance = UnderlineBoxTextLambda()
    }

    @Composable
    fun renderContent() {
        Text("Lorem Ipsum",style = LocalTheme.current.textStyles.caption1)
    }

}
