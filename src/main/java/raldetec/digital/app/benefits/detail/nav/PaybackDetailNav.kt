package raldetec.digital.app.benefits.detail.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation entry content that renders nothing.
internal val emptyDestinationContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}
