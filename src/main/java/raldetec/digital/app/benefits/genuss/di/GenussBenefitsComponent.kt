/*
 * Dagger component that builds the Genuss benefits view model and exposes a Context, taking its
 * bindings from the data and network components. Scoped bindings live as long as each component
 * instance.
 */
package raldetec.digital.app.benefits.genuss.di

import android.content.Context

import dagger.Component

import de.raldetec.app.data.DataComponent
import de.raldetec.data.network.NetworkComponent

import raldetec.digital.app.benefits.BenefitsScope
import raldetec.digital.app.benefits.genuss.GenussBenefitsViewModel

@Component(
    dependencies = [
        DataComponent::class,
        NetworkComponent::class
    ]
)
@BenefitsScope
internal interface GenussBenefitsComponent {
    fun provideGenussBenefitsViewModel(): GenussBenefitsViewModel
    fun provideContext(): Context
}
