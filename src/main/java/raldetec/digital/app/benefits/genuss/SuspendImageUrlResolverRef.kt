/*
 * Suspending resolver that asks the view model for an image URL and returns null when no size is
 * given.
 */
package raldetec.digital.app.benefits.genuss

import android.util.Size

class SuspendImageUrlResolverRef(
    private val model: GenussBenefitsViewModel
) : suspend (Int, Size?) -> String? {

    override suspend fun invoke(imageId: Int, imageSize: Size?): String? {
        val size = imageSize ?: return null
        return model.doResolveImageUrl(imageId, size)
    }
}
