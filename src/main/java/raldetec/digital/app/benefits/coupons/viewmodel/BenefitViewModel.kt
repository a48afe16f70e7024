/*
 * Describes what is needed to render one benefit: the benefit itself, view models for its parts
 * (some of which may be null), its activation status as read-only Compose state, and a suspending
 * click handler.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.State

import de.raldetec.sdk.Benefit

interface BenefitViewModel {

    val benefit: Benefit

    val heroViewModel: HeroViewModel

    val headerViewModel: HeaderViewModel?

    val contentViewModel: ContentViewModel

    val tagsViewModel: TagsViewModel?

    val activationViewModel: ActivationViewModel?

    val shoppingListButtonViewModel: ShoppingListButtonViewModel?

    val isActivatable: Boolean

    val activationState: State<ActivationState>

    val uniqueKey: String

    val shouldAnimate: Boolean

    suspend fun onBenefitClick()
}
