/*
 * Dagger component that takes its bindings from the data and network components and exposes a
 * Context and an OfferBenefitsViewModel.
 */
package raldetec.digital.app.benefits.offers.di

import android.content.Context
import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent
import raldetec.digital.app.benefits.BenefitsScope
import raldetec.digital.app.benefits.offers.OfferBenefitsViewModel

/**
 * Bindings marked with BenefitsScope are created once and reused for the life of each built
 * component.
 */
@BenefitsScope
@Component(
    dependencies = [
        DataComponent::class,
        NetworkComponent::class
    ]
)
interface OfferBenefitsComponent {
    fun provideContext(): Context
    fun provideOfferBenefitsViewModel(): OfferBenefitsViewModel

}
