package raldetec.digital.theme.common

import androidx.compose.runtime.Composable

/**
 * The shared instance supplies RaldetecButton's default content, which draws nothing.
 */
class RaldetecButtonsEmptyLambda {
    companion object {
        val instance: RaldetecButtonsEmptyLambda = RaldetecButtonsEmptyLambda()
    }

    @Composable
    fun renderContent() {}

}
