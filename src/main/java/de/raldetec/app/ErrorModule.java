/*
 * Dagger module that builds a single ErrorDataSource per component as an ErrorRepository,
 * combining the Context given to its constructor with a SettingsDataSource from the graph.
 */
package de.raldetec.app;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Provides;

import de.raldetec.data.settings.SettingsDataSource;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Singleton;

@dagger.Module
public class ErrorModule {

    public final Context context;

    public ErrorModule(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Singleton scope makes the component keep the first repository instead of asking again.
     */
    @Provides
    @Singleton
    public ErrorDataSource errorDataSource(final SettingsDataSource source) {
        return new ErrorRepository(context, source);
    }
}
