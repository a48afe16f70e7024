/*
 * Keeps a Compose-observable scroll offset that callers shift by relative deltas.
 */
package raldetec.digital.app.compose.scope

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.io.Serializable

class ScrollStateHolder : Serializable {

    var scrollPosition: MutableState<Float> = mutableStateOf(0f)

    fun updateScrollPosition(position: Float) {
        // Accumulates, so deltas 5 then -2 from 0 give 3.
        scrollPosition.value += position
    }
}
