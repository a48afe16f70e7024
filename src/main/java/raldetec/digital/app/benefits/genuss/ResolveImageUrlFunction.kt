/*
 * Suspends while the view model resolves an image id at a given size to a URL.
 */
package raldetec.digital.app.benefits.genuss

import android.util.Size

class ResolveImageUrlFunction(private val model: GenussBenefitsViewModel):
    suspend (Int, Size) -> String? {
    override suspend fun invoke(imageId: Int, size: Size): String? {
        return model.doResolveImageUrl(imageId, size)
    }
}
