/*
 * Drives a benefit's activation button in Compose. The constructor flags and the benefit's active
 * flag pick a starting ActivationState, which is held in observable state. The colour and text
 * functions read that state on each recomposition. onActivationClick moves the state to an
 * in-progress or activated value before it awaits the supplied listener, so the button shows
 * progress while the listener runs. An isActivatable of false overrides the state for colours and
 * text, and customTextId overrides all text.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import de.raldetec.app.R
import de.raldetec.sdk.Benefit

import raldetec.digital.theme.BenefitActivationColorScheme

data class ActivationViewModel(
    val benefit: Benefit,
    val isActivatable: Boolean,
    val isActivatableInFuture: Boolean,
    val benefitEnabled: Boolean,
    val buttonEnabled: Boolean,
    val colorScheme: @Composable () -> BenefitActivationColorScheme,
    val onActivateClickListener: suspend () -> Unit,
    val customTextId: Int? = null,
    val overwriteStates: Boolean = false
) {

    /**
     * Built from constructor properties, which are already set when this initializer runs. Other
     * code may also write it, as BaseBenefitViewModel.setActivationState does.
     */
    val activationState: MutableState<ActivationState> = mutableStateOf(initActivationState(benefit.active))

    // overwriteStates always starts the button in the activatable state
    fun initActivationState(active: Boolean) = if (overwriteStates) {
        ActivationState.ACTIVATABLE
    } else {
        // Order matters: an active benefit reads as ACTIVATED even when it is also flagged as
        // activatable in the future, and the future flag wins over isActivatable.
        when {
            active -> ActivationState.ACTIVATED
            isActivatableInFuture -> ActivationState.ACTIVATABLE_IN_FUTURE
            isActivatable -> ActivationState.ACTIVATABLE
            else -> ActivationState.NOT_ACTIVATABLE
        }
    }

    /**
     * && binds tighter than ||, so the button is clickable in ACTIVATABLE, or in ACTIVATED only
     * when the benefit is deactivatable. Both in-progress states and ACTIVATABLE_IN_FUTURE are
     * never clickable.
     */
    val buttonClickable
        get() = benefitEnabled && buttonEnabled && (activationState.value == ActivationState.ACTIVATABLE ||
                activationState.value == ActivationState.ACTIVATED && benefit.deactivatable)

    @Composable
    fun bgColor(): Color {
        val colors = colorScheme.invoke()
        // A benefit that is not user-activatable always gets the activated background, whatever
        // its state or buttonEnabled.
        return if (!isActivatable) {
            colors.backgroundActivated
        } else if (!buttonEnabled) {
            colors.backgroundDisabled
        } else {
            when (activationState.value) {
                ActivationState.NOT_ACTIVATABLE -> colors.backgroundDisabled
                ActivationState.ACTIVATABLE -> colors.background
                ActivationState.ACTIVATABLE_IN_FUTURE -> colors.background
                ActivationState.ACTIVATION_IN_PROGRESS -> colors.backgroundInProgress
                ActivationState.ACTIVATED -> colors.backgroundActivated
                ActivationState.DEACTIVATION_IN_PROGRESS -> colors.backgroundInProgress
            }
        }
    }

    @Composable
    fun borderColor(): Color {
        val colors = colorScheme.invoke()
        return if (buttonEnabled) {
            colors.buttonBorderColor
        } else colors.backgroundDisabled
    }

    suspend fun onActivationClick() {
        if (!overwriteStates) {
            // Decided from benefit.active, not from the current state. An active,
            // non-deactivatable benefit stays ACTIVATED, an active deactivatable one goes to
            // DEACTIVATION_IN_PROGRESS, and anything else goes to ACTIVATION_IN_PROGRESS.
            activationState.value = if (benefit.active && benefit.deactivatable) {
                ActivationState.DEACTIVATION_IN_PROGRESS
            } else if (benefit.active) {
                ActivationState.ACTIVATED
            } else {
                ActivationState.ACTIVATION_IN_PROGRESS
            }
        }

        // Runs after the state change, so the in-progress look shows while this suspends. Nothing
        // here resets the state afterwards.
        onActivateClickListener.invoke()
    }

    @Composable
    fun text(): String {
        // customTextId wins over every state. Otherwise a non-activatable benefit always shows the
        // already-activated text.
        val resId = customTextId ?: (if (!isActivatable) R.string.Benefits_Genuss_Coupon_Button_AlreadyActivated
        else when (activationState.value) {
            ActivationState.NOT_ACTIVATABLE -> R.string.Overview_Bonus_Coupon_Button_Activate
            ActivationState.ACTIVATABLE -> R.string.Benefits_Coupons_Card_ActivateNow
            ActivationState.ACTIVATABLE_IN_FUTURE -> R.string.Benefits_Coupons_Card_ActivateFuture
            ActivationState.ACTIVATION_IN_PROGRESS -> R.string.Overview_Bonus_GenussPlus_Coupon_Activating
            ActivationState.ACTIVATED -> R.string.Overview_Bonus_Coupon_Button_Activated
            ActivationState.DEACTIVATION_IN_PROGRESS -> R.string.Overview_Bonus_GenussPlus_Coupon_Deactivating
        })
        return stringResource(resId)
    }

    @Composable
    fun textColor(): Color {
        val colors = colorScheme.invoke()
        return if (!isActivatable) {
            colors.textColorActivated
        } else if (!buttonEnabled) {
            colors.textColorDisabled
        } else {
            when (activationState.value) {
                ActivationState.NOT_ACTIVATABLE -> colors.textColorDisabled
                ActivationState.ACTIVATABLE -> colors.textColor
                ActivationState.ACTIVATABLE_IN_FUTURE -> colors.textColor
                ActivationState.ACTIVATION_IN_PROGRESS -> colors.textColorInProgress
                ActivationState.ACTIVATED -> colors.textColorActivated
                ActivationState.DEACTIVATION_IN_PROGRESS -> colors.textColorInProgress
            }
        }
    }
}
