package raldetec.digital.app.raldetec2020.ui.overview

import android.util.Size

/**
 * Resolves image urls through the presenter.
 */
internal class ImageUrlResolver(
    private val presenter: OverviewPresenter
) {
    /**
     * Resolves the image url for the item at the given position.
     *
     * @param adapterPosition the actual position of the list item in the overview
     * @param preferredSize the size that is probably needed to show the image
     * @return the textual representation of the image uri if there is one and there are no errors,
     * otherwise `null`.
     */
    suspend fun resolveImageUrl(adapterPosition: Int, preferredSize: Size): String? =
        presenter.doResolveImageUrl(
            adapterPosition = adapterPosition,
            preferredSize = preferredSize
        )

}
