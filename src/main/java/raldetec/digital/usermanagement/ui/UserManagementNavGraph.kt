package raldetec.digital.usermanagement.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

// Navigation content that renders nothing
val NavContentLambda: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
}
