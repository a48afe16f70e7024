/*
 * Exposes one shared instance whose renderContent accepts PaddingValues, as a padding-receiving
 * content slot does, but ignores them and shows one fixed Material Text.
 */
package raldetec.digital.theme.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class RaldetecClaimScreenContentLambda {

    companion object {
        val instance: RaldetecClaimScreenContentLambda = RaldetecClaimScreenContentLambda()
    }

    @Composable
    fun renderContent(it: PaddingValues) {
        Text("Here is a content")
    }
}
