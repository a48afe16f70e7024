/*
 * Suspending function object that resolves an image URL through the view model.
 */
package raldetec.digital.app.benefits.genuss

import android.util.Size

class ImageUrlResolverRef(
    private val model: GenussBenefitsViewModel
) : suspend (Int, Size?) -> String? {

    override suspend fun invoke(imageId: Int, imageSize: Size?): String? {
        // With no size, no lookup happens and the result is null.
        val size = imageSize ?: return null
        return model.doResolveImageUrl(imageId, size)
    }
}
