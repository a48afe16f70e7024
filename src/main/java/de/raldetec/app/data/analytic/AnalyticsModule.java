/*
 * Provides the app's AnalyticsManager and an ATIGlobalDataSource, each under the Singleton scope,
 * so the injector keeps one of each per component. createAnalyticsManager either returns a manager
 * handed to the constructor or builds one from three analytics backends. The AT Internet tracker
 * it creates is shared between the Adjust tracker and the manager. createAtiGlobalDataSource
 * assembles its data source from user account, favourite shop and user data.
 */
package de.raldetec.app.data.analytic;

import android.content.Context;

import com.dratarel.wsmodule.remote.Statistics;

import dagger.Provides;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.adjust.AdjustTracker;
import de.raldetec.analytics.data.adjust.AdjustWrapper;
import de.raldetec.analytics.data.atinternet.ATIGlobalDataSource;
import de.raldetec.analytics.data.atinternet.AtInternetAnalytic;
import de.raldetec.analytics.data.vp.ValuePhoneAnalytic;
import de.raldetec.data.preferences.GenussPreferencesDataSource;

import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserAccountDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Singleton;

/**
 * Module to expose an AnalyticsManager as an injectable
 */
@dagger.Module
public class AnalyticsModule {

    /**
     * Stays null when the no-argument constructor is used, which makes createAnalyticsManager
     * build a new manager.
     */
    public AnalyticsManager analyticsManager;

    public AnalyticsModule() {}

    public AnalyticsModule(AnalyticsManager analyticsManager) {
        this.analyticsManager = analyticsManager;
    }

    @Provides
    @Singleton
    public AnalyticsManager createAnalyticsManager(
            Context context,
            ATIGlobalDataSource atiGlobalDataSource,
            GenussPreferencesDataSource genussPreferencesDataSource) {

        // a manager passed to the constructor takes precedence
        if  (analyticsManager != null)  {
            return analyticsManager;
        }

        // This one instance is both passed to AdjustTracker and added to the manager, so both work
        // with the same AT Internet object.
        AtInternetAnalytic atInternet = new AtInternetAnalytic(context, atiGlobalDataSource);

        AdjustTracker adjustTracker = new AdjustTracker(
                context,
                atInternet,
                genussPreferencesDataSource);

        // Analytics are added in the order Adjust, ValuePhone, AT Internet.
        return new AnalyticsManager.Builder()
                .addAnalytic(new AdjustWrapper(
                                context.getResources(),
                                adjustTracker)
                )
                .addAnalytic(new ValuePhoneAnalytic(new Statistics(context)))
                .addAnalytic(atInternet)
                .build();
    }

    @Provides
    @Singleton
    public ATIGlobalDataSource createAtiGlobalDataSource(
            UserAccountDataSource userAccountDataSource,
            FavoriteShopManager favoriteShopManager,
            UserDataSource userDataSource) {
        // Returns an ATIGlobalTrackingRepository under the declared ATIGlobalDataSource type, so
        // callers see only that type.
        return new ATIGlobalTrackingRepository(
                userAccountDataSource,
                favoriteShopManager,
                userDataSource
        );
    }
}
