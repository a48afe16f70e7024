package raldetec.digital.app.benefits.genuss

import android.util.Size

/**
 * Suspending adapter; a null Size and a null URL pass through unchanged.
 */
class ImageUrlResolverRef(
    private val model: GenussBenefitsViewModel
) : suspend (Int, Size?) -> String? {

    override suspend fun invoke(p0: Int, p1: Size?): String? {
        val size = p1 ?: return null
        return model.doResolveImageUrl(p0, size)
    }
}
