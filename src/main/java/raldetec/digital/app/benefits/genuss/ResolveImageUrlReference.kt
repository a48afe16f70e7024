/*
 * Exposes the view model's suspending image URL lookup for an id and a size as a function value.
 */
package raldetec.digital.app.benefits.genuss

import android.util.Size

class ResolveImageUrlReference(private val model: GenussBenefitsViewModel): suspend (Int, Size) -> String? {
    override suspend fun invoke(imageId: Int, size: Size): String? {
        return model.doResolveImageUrl(imageId, size)
    }
}
