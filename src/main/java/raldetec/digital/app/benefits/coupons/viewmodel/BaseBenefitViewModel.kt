/*
 * Shared base for benefit view models. It derives isActivatable from the benefit's activation type
 * and routes activation state reads and writes to the optional activationViewModel.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Benefit

import raldetec.digital.theme.BenefitColorScheme

abstract class BaseBenefitViewModel<out T : Benefit>(
    override val benefit: T
) : BenefitViewModel {

    @Composable
    abstract fun colorScheme(): BenefitColorScheme

    override val isActivatable: Boolean = benefit.activationType == ActivationType.USER_ACTIVATED

    override val activationState: State<ActivationState>
        get() = activationViewModel?.activationState ?: mutableStateOf(ActivationState.NOT_ACTIVATABLE)

    fun setActivationState(activationState: ActivationState) {
        activationViewModel?.let { it.activationState.value = activationState }
    }
}
