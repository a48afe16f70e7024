/*
 * Keeps a list's scroll state inside observable Compose state, so assigning a new LazyListState
 * recomposes any reader.
 */
package raldetec.digital.app.compose.widget.toolbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

data class TransparentScreen(
  var lazyListState: MutableState<LazyListState> = mutableStateOf(LazyListState()),
)
