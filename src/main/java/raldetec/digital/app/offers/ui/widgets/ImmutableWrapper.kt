package raldetec.digital.app.offers.ui.widgets

import androidx.compose.runtime.Immutable

/**
 * Wraps a value in a Kotlin data class that carries the @Immutable annotation.
 */
@Immutable
data class ImmutableWrapper<T>(val value: T)
