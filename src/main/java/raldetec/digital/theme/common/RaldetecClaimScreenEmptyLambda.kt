/*
 * Exposes one shared instance whose composable renderContent emits nothing, so passing it leaves
 * the slot empty.
 */
package raldetec.digital.theme.common

import androidx.compose.runtime.Composable

class RaldetecClaimScreenEmptyLambda {

    companion object {
        val instance: RaldetecClaimScreenEmptyLambda = RaldetecClaimScreenEmptyLambda()
    }

    @Composable
    fun renderContent() {
    }

}
