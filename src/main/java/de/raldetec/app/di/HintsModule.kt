/*
 * Dagger module that builds one singleton HintsMapper. It creates a HintsFactory from the context,
 * registers five hint and tooltip objects on it, and returns it typed as HintsMapper. Each hint
 * receives only the data sources it reads. All of them share the same injected
 * GenussPreferencesDataSource, and two of them share the ShoppingListDataSource. All registrations
 * finish before the method returns, so the mapper is complete the first time it is injected.
 */
package de.raldetec.app.di

import android.content.Context

import dagger.Module
import dagger.Provides

import de.raldetec.app.data.shop.ChooseOtherShopHint
import de.raldetec.app.data.shop.ShopDataSource
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource
import de.raldetec.app.data.shoppinglist.ShoppingListEditTooltip
import de.raldetec.app.data.shoppinglist.ShoppingListRemoveTooltip
import de.raldetec.data.location.LocationSource
import de.raldetec.data.preferences.GenussPreferencesDataSource
import de.raldetec.payment.PaymentDataSource

import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import raldetec.digital.app.raldetec2020.data.user.hints.HintsFactory
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TabBarBenefitTooltip
import raldetec.digital.app.raldetec2020.data.user.hints.tooltips.TabBarCheckoutTooltip

import javax.inject.Singleton

@Module
class HintsModule {

    @Provides
    @Singleton
    fun provideHintsMapper(
        context: Context,
        userDataSource: UserDataSource,
        shopDataSource: ShopDataSource,
        locationSource: LocationSource,
        chooseOtherShopUseCase: ChooseOtherShopUseCase,
        paymentDataSource: PaymentDataSource,
        shoppingListDataSource: ShoppingListDataSource,
        genussPreferencesDataSource: GenussPreferencesDataSource
    ): HintsMapper {
        // The variable is typed by inference as HintsFactory, which must be a subtype of
        // HintsMapper for the return to compile.
        val hintsMapper = HintsFactory(context)
        // The hints are registered one after another on the same factory instance.
        hintsMapper.registerHint(
            ChooseOtherShopHint(
                shopDataSource,
                userDataSource,
                locationSource,
                chooseOtherShopUseCase,
                genussPreferencesDataSource
            )
        )
        hintsMapper.registerHint(
            TabBarBenefitTooltip(
                genussPreferencesDataSource
            )
        )
        hintsMapper.registerHint(
            TabBarCheckoutTooltip(
                genussPreferencesDataSource,
                userDataSource,
                paymentDataSource
            )
        )
        hintsMapper.registerHint(
            ShoppingListRemoveTooltip(
                shoppingListDataSource,
                genussPreferencesDataSource
            )
        )
        hintsMapper.registerHint(
            ShoppingListEditTooltip(
                shoppingListDataSource,
                genussPreferencesDataSource
            )
        )
        // Callers see only the HintsMapper type, not the registration method.
        return hintsMapper
    }
}
