/*
 * Exposes one shared instance whose renderContent composes a Material Icon painted from the
 * ic_developer drawable, with an empty string as its content description.
 */
package raldetec.digital.theme.common

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import raldetec.digital.app.theme.R

class RaldetecButtonsIconLambda {
    companion object {
        val instance: RaldetecButtonsIconLambda = RaldetecButtonsIconLambda()
    }

    @Composable
    fun renderContent() {
        Icon(
            painterResource(R.drawable.ic_developer), ""
        )
    }

}
