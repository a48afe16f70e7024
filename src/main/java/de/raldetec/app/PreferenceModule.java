/*
 * Dagger module that supplies preference-related data sources: global and Genuss preferences,
 * payment preferences and category mapping. The global and Genuss methods return an instance
 * preset through the second constructor if one is there. Otherwise they build a manager from the
 * injected Context. The payment and category methods build a new object on every call.
 */
package de.raldetec.app;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import dagger.Provides;

import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GenussPreferencesManager;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesManager;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.data.product.CategoryMappingManager;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentPreferences;

import javax.inject.Singleton;

@dagger.Module
public class PreferenceModule {

    /**
     * Both fields stay null after the no-argument constructor unless assigned later, and null
     * makes the provide methods build their own managers.
     */
    public GlobalPreferencesDataSource globalPreferences;
    public GenussPreferencesDataSource genussPreferences;

    public PreferenceModule() {
    }

    /**
     * Presets given here win over the managers the provide methods would otherwise create; passing
     * null for one keeps the default for that one.
     */
    @VisibleForTesting
    public PreferenceModule(GlobalPreferencesDataSource globalPreferences, GenussPreferencesDataSource genussPreferences) {
        this.globalPreferences = globalPreferences;
        this.genussPreferences = genussPreferences;
    }

    /**
     * Unscoped. Without a preset, each request gets a fresh GenussPreferencesManager. With a
     * preset, every request gets that same object.
     */
    @Provides
    public GenussPreferencesDataSource provideGenussPreferences(final Context context) {
        if (genussPreferences != null) {
            return genussPreferences;
        } else {
            return new GenussPreferencesManager(context);
        }
    }

    /**
     * Singleton scope keeps the first result, so even without a preset only one
     * GlobalPreferencesManager is built per component.
     */
    @Provides
    @Singleton
    public GlobalPreferencesDataSource provideGlobalPreferences(final Context context) {
        // A preset instance (e.g. from tests) takes precedence over a new manager
        if (globalPreferences != null) {
            return globalPreferences;
        } else {
            return new GlobalPreferencesManager(context);
        }
    }

    /**
     * Unscoped, so every request gets a new PaymentPreferences.
     */
    @Provides
    public PaymentPreferenceDataSource providePaymentPreferences(final Context context) {
        return new PaymentPreferences(context);
    }

    /**
     * Takes no dependencies, and each call returns a new CategoryMappingManager.
     */
    @Provides
    public CategoryMappingDataSource provideCategoryMapping() {
        return new CategoryMappingManager();
    }
}
