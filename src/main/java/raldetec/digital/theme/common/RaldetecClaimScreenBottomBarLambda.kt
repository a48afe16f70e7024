/*
 * Exposes one shared instance whose composable renderContent shows the fixed text "Here is a
 * bottomBar" in a Material Text.
 */
package raldetec.digital.theme.common

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class RaldetecClaimScreenBottomBarLambda {

    companion object {
        val instance: RaldetecClaimScreenBottomBarLambda = RaldetecClaimScreenBottomBarLambda()
    }

    @Composable
    fun renderContent() {
        Text("Here is a bottomBar")
    }

}
