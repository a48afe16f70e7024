package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds current [NewsletterTeaserViewState] of [NewsletterTeaser]
 */
data class NewsletterTeaserViewState(
    val isVisible: MutableState<Boolean> = mutableStateOf(false)
)
