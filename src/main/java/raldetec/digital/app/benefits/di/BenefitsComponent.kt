/*
 * Declares a Dagger component that builds the benefits view model from bindings exposed by the
 * data and network components.
 */
package raldetec.digital.app.benefits.di

import android.content.Context
import dagger.Component
import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent
import raldetec.digital.app.benefits.BenefitsScope
import raldetec.digital.app.benefits.BenefitsViewModel

/**
 * Dependencies are component types, so this graph can use only their exposed provision methods.
 */
@Component(
    dependencies = [
        DataComponent::class,
        NetworkComponent::class
    ]
)
@BenefitsScope
interface BenefitsComponent {
    fun provideBenefitsViewModel(): BenefitsViewModel
    fun provideContext(): Context
}
