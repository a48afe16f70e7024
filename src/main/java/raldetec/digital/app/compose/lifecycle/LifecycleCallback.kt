/*
 * Two composables pass Android lifecycle events into Compose. Each adds a LifecycleEventObserver
 * inside a DisposableEffect keyed on the lifecycle owner, and removes it when the effect is
 * disposed or the owner changes. The newest callback is read through rememberUpdatedState, so
 * recomposing with a new lambda calls that lambda without adding the observer again.
 */
package raldetec.digital.app.compose.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun DoOnResume(
    owner: LifecycleOwner? = LocalLifecycleOwner.current,
    onResume: () -> Unit
) {
    val eventHandler = rememberUpdatedState(onResume)
    val lifecycleOwner = rememberUpdatedState(owner)

    DisposableEffect(lifecycleOwner.value) {
        // The owner must not be null; a null owner, passed in or from the local, throws here.
        val lifecycle = lifecycleOwner.value!!.lifecycle
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // Reads the lambda at event time, so the latest onResume runs, not the one
                // captured when the effect started.
                eventHandler.value()
            }
        }

        lifecycle.addObserver(observer)

        object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)

    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }

        lifecycle.addObserver(observer)
        object : DisposableEffectResult {
            override fun dispose() {
                lifecycle.removeObserver(observer)
            }
        }
    }
}
