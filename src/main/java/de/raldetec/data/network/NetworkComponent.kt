package de.raldetec.data.network

import de.raldetec.di.AppComponent
import dagger.Component
import javax.inject.Singleton

/**
 * Network state for the feature graphs; built on the AppComponent's Context.
 */
@Singleton
@Component(dependencies = [AppComponent::class], modules = [NetworkInfoModule::class])
interface NetworkComponent {
    fun provideNetworkInfoDataSource(): NetworkInfoDataSource
}
