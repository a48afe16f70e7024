/*
 * Dagger module that puts a Context and an Sdk passed in at construction into the graph; each
 * getter returns the same stored object every time.
 */
package de.raldetec.app;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.Provides;

import de.raldetec.sdk.Sdk;

import javax.inject.Singleton;

@dagger.Module
public class UiModule {

    public final Context  context;
    public final Sdk      sdk;

    public UiModule(@NonNull Context context, @NonNull Sdk sdk) {
        this.context = context;
        this.sdk = sdk;
    }

    @Provides
    @Singleton
    public Context getContext() {
        return context;
    }

    @Provides
    @Singleton
    public Sdk getSdk() {
        return sdk;
    }

}
