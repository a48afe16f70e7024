package de.raldetec.app.data.rating

import android.content.Context
import androidx.annotation.VisibleForTesting
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The [RatingModule] is a dependency injection module that provides the [RatingDataSource]. It uses
 * a [RatingRepository] instance, which can be overridden for testing purposes via the
 * [ratingRepository] parameter in the constructor.
 */
@Module
class RatingModule @VisibleForTesting constructor(var ratingRepository: RatingRepository? = null) {
    /**
     * A preset ratingRepository wins; otherwise one is built from the context. Singleton keeps a
     * single instance per component.
     */
    @Singleton
    @Provides
    fun provideRatingDataSource(context: Context): RatingDataSource = ratingRepository ?: RatingRepository(context)
}
