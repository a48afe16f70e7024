/*
 * Keeps a lazy list's scroll state in Compose state, so swapping it triggers recomposition.
 */
package raldetec.digital.widget

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class RaldetecClaimScreen(
    var lazyListState: MutableState<LazyListState> = mutableStateOf(LazyListState()),
)
