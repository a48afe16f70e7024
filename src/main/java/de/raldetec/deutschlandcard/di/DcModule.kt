package de.raldetec.deutschlandcard.di

import android.content.Context
import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import de.raldetec.deutschlandcard.data.DcUserDataSource
import de.raldetec.deutschlandcard.data.DcUserRepository
import de.raldetec.sdk.Sdk
import de.raldetec.ui.ApplicationScope

import raldetec.digital.app.raldetec2020.data.user.UserDataSource

private const val DC_PREFERENCES = "deutschland_card_preferences"

@Module
class DcModule {

    @Provides
    @ApplicationScope
    fun provideSharedPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences(DC_PREFERENCES, Context.MODE_PRIVATE)

    @Provides
    @ApplicationScope
    fun provideDcUserDataSource(
        sharedPreferences: SharedPreferences,
        userDataSource: UserDataSource,
        sdk: Sdk
    ): DcUserDataSource = DcUserRepository(sharedPreferences, userDataSource, sdk)
}
