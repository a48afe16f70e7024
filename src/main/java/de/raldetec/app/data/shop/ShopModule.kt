/*
 * Dagger module that supplies shop dependencies to the graph. For the favorite shop manager, the
 * shop data source and the calendar helper, a non-null constructor argument is returned as is.
 * Otherwise a default is built: the UserDataSource, a ShopRepository or a
 * CalendarHelperRepository, each scoped as a singleton. The opening-hours formatter is built per
 * injection from localized strings and a clock that reads the calendar helper.
 */
package de.raldetec.app.data.shop

import android.content.Context

import dagger.Module
import dagger.Provides

import de.raldetec.app.R
import de.raldetec.app.data.shop.shopopening.CalendarHelperDataSource
import de.raldetec.app.data.shop.shopopening.CalendarHelperRepository
import de.raldetec.data.location.LocationSource
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.DatabaseManager
import de.raldetec.sdk.Sdk

import raldetec.digital.app.domain.shop.BusinessHoursTemplate
import raldetec.digital.app.domain.shop.ShopOpeningFormatter
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager
import raldetec.digital.app.raldetec2020.data.user.UserDataSource

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId

import javax.inject.Singleton

@Module
class ShopModule @JvmOverloads constructor(
        val sdk: Sdk,
        val favoriteShopManager: FavoriteShopManager? = null,
        val shopDataSource: ShopDataSource? = null,
        val calendarHelperDataSource: CalendarHelperDataSource? = null
) {

    /**
     * With no override, the injected UserDataSource itself serves as the FavoriteShopManager.
     */
    @Provides
    @Singleton
    fun provideFavoriteShopManager(userDataSource: UserDataSource): FavoriteShopManager = favoriteShopManager ?: userDataSource

    @Provides
    @Singleton
    fun provideShopDataSource(
            context: Context,
            databaseManager: DatabaseManager,
            locationSource: LocationSource,
            settingsDataSource: SettingsDataSource,
            userDataSource: UserDataSource): ShopDataSource =
            shopDataSource ?: ShopRepository(context, sdk, databaseManager, locationSource, settingsDataSource, userDataSource)

    @Provides
    @Singleton
    fun provideCalendarHelper(): CalendarHelperDataSource =
            calendarHelperDataSource ?: CalendarHelperRepository()

    /**
     * This provider is unscoped, so each injection gets a new formatter whose label strings are
     * read from the context at that moment.
     */
    @Provides
    fun provideShopOpeningFormatter(
            context: Context,
            calendarHelperDataSource: CalendarHelperDataSource
    ): ShopOpeningFormatter {
        // The timeSource lambda asks the calendar helper for the current time on every call, so
        // overriding the helper controls what time the formatter sees. ZoneId.SHORT_IDS maps
        // abbreviations such as EST to a region id. For example, 0 millis in zone UTC gives
        // 1970-01-01T00:00.
        return ShopOpeningFormatter(
                businessHoursTemplate = BusinessHoursTemplate(
                        closed = context.getString(R.string.Shop_BusinessHours_Closed_Label),
                        opened = context.getString(R.string.Shop_BusinessHours_Open_Label),
                        open = context.getString(R.string.Shop_BusinessHours_Open_ClosedAt),
                        currentlyClosed = context.getString(R.string.Shop_BusinessHours_Closed_OpensAt),
                        closeForToday = context.getString(R.string.Shop_BusinessHours_Closed_OpenDay),

                        detailOpen = context.getString(R.string.Shop_Detail_BusinessHours_Open_ClosedAt),
                        detailClosed = context.getString(R.string.Shop_Detail_BusinessHours_Closed_Label),
                        detailCloseForToday = context.getString(R.string.Shop_Detail_BusinessHours_Closed_OpenDay),
                        detailCurrentlyClosed = context.getString(R.string.Shop_Detail_BusinessHours_Closed_OpensAt),

                        timeSource = {
                            val current = calendarHelperDataSource.getCurrent()
                            LocalDateTime.ofInstant(Instant.ofEpochMilli(current.timeInMillis), ZoneId.of(current.timeZone.id, ZoneId.SHORT_IDS))
                        }
                )
        )
    }

}
