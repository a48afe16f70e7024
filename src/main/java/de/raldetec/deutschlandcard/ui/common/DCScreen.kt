/*
 * Holds a screen's list scroll state as observable Compose state.
 */
package de.raldetec.deutschlandcard.ui.common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Each instance defaults to a fresh LazyListState scrolled to the top.
 */
data class DCScreen(
    var lazyListState: MutableState<LazyListState> = mutableStateOf(LazyListState())
)
