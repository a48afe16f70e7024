package raldetec.digital.app.benefits.genuss

import android.util.Size

/**
 * Same as ImageUrlResolverRef: suspends and returns whatever doResolveImageUrl yields, including
 * null.
 */
class SuspendImageUrlResolverRef(
    private val model: GenussBenefitsViewModel
) : suspend (Int, Size?) -> String? {

    override suspend fun invoke(p0: Int, p1: Size?): String? {
        val size = p1 ?: return null
        return model.doResolveImageUrl(p0, size)
    }
}
