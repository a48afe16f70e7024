/*
 * Supplies the app-wide ImageSource to Dagger, and lets tests swap in their own instance through
 * the second constructor.
 */
package de.raldetec.app.data.image;

import android.content.Context;

import androidx.annotation.VisibleForTesting;

import com.dratarel.wsmodule.remote.Images;

import dagger.Provides;

import de.raldetec.app.data.image.source.ImageRepository;
import de.raldetec.app.data.image.source.ImageSource;

import javax.inject.Singleton;

@dagger.Module
public class ImageModule {

    public ImageSource imageSource;

    public ImageModule() {
    }
    @VisibleForTesting
    public ImageModule(ImageSource imageSource) {
        this.imageSource = imageSource;
    }

    @Singleton
    @Provides
    public ImageSource provideImageSource(Context context) {
        // Falls back to an ImageRepository over Images(context) when no source was passed in;
        // @Singleton makes the component keep the instance it returns.
        return imageSource != null ? imageSource : new ImageRepository(new Images(context), context);
    }
}
