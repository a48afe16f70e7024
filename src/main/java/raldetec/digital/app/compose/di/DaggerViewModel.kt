/*
 * Returns a Compose-scoped ViewModel of type T. The given lambda builds it only when the ViewModel
 * store has no instance for that class and key.
 */
package raldetec.digital.app.compose.di

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified T: ViewModel> daggerViewModel(
    key: String? = null,
    crossinline viewModelInstanceCreator: () -> T
): T {
    return viewModel(
        modelClass = T::class.java,
        key = key,
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // create is asked for T's class, so the lambda's result is returned as the
                // requested type.
                return viewModelInstanceCreator() as T
            }
        }
    ) as T
}
