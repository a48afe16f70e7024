@file:JvmName("DebugDrawerKt")

package raldetec.digital.app.payment.registration.ui.common

import androidx.compose.runtime.Composable

// Only the main content is shown; the drawer content is not rendered.
@Composable
fun DebugDrawer(
    drawerContent: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // drawerContent is accepted so callers keep one signature, but it never runs.
    content()
}
