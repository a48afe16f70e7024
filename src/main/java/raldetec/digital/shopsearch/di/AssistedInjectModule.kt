/*
 * Empty Dagger module, listed among ShopSearchComponent's modules.
 */
package raldetec.digital.shopsearch.di

import dagger.Module

@Module
internal abstract class AssistedInjectModule
