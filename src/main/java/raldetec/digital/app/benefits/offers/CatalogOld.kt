/*
 * Renders a catalog tile in Compose by wrapping one of two inflated legacy layouts in AndroidView.
 * The factory inflates the big or small layout once. The update lambda then binds the Catalog to
 * it: it loads the preview image, reveals a corner view when loading finishes, shows a new badge
 * while isNew holds, and sets a click listener that clears the badge before calling onClick. The
 * big variant also hides its footnote for start-page catalogs.
 */
package raldetec.digital.app.benefits.offers

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.TextView

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat

import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.ui.widget.LoadingImageView

import raldetec.digital.app.benefits.R

/**
 * The isBig parameter, not catalog.isBig, chooses the layout, and each branch carries its own test
 * tag from CatalogOldTestTags.
 */
@Composable
internal fun CatalogOld(catalog: Catalog, onClick: () -> Unit, isBig: Boolean) {
    if (isBig) {
        AndroidView(
            modifier = Modifier.testTag(CatalogOldTestTags.TAG_BIG_CATALOG),
            factory = { inflateBigCatalog(it) },
            update = { bindBigCatalog(catalog, onClick, it) }
        )
    } else {
        AndroidView(
            modifier = Modifier.testTag(CatalogOldTestTags.TAG_SMALL_CATALOG),
            factory = { inflateSmallCatalog(it) },
            update = { bindSmallCatalog(catalog, onClick, it) })
    }
}

private fun inflateBigCatalog(context: Context): View {
    return View.inflate(context, R.layout.view_holder_catalog_big_old, null)
}

private fun bindSmallCatalog(
    catalog: Catalog,
    onClick: () -> Unit,
    view: View
) {
    val catalogLiv = view.findViewById<LoadingImageView>(R.id.catalogLiv)
    // The corner is made visible only from onLoaded, that is once ImageSource invokes it, and
    // nothing here hides it again.
    catalog.imageRepository.loadImage(
        catalog.previewImageUrl,
        catalogLiv,
        onLoaded = { showSmallCatalogCorner(view) })
    val newText = view.findViewById<TextView>(R.id.text_catalog_new)
    newText.visibility = if (catalog.isNew) {
        // Outline shadow colours exist only from API 28 (P), so older devices show the badge with
        // their default shadow colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            newText.outlineSpotShadowColor = ContextCompat.getColor(
                newText.context,
                R.color.color_yellow_tag_shadow
            )
            newText.outlineAmbientShadowColor = ContextCompat.getColor(
                newText.context,
                R.color.color_yellow_tag_shadow
            )
        }

        View.VISIBLE
    } else {
        View.GONE
    }
    // Each update pass sets a new listener that replaces the previous one, so the listener
    // captures the current catalog and onClick.
    view.setOnClickListener { onSmallCatalogClick(catalog, newText, onClick, it) }
}

private fun onSmallCatalogClick(
    catalog: Catalog,
    newText: TextView,
    onClick: () -> Unit,
    view: View
) {
    // Changing the plain var keeps the badge hidden on later binds of the same Catalog. It
    // triggers no recomposition, so the view is hidden directly as well.
    catalog.isNew = false
    newText.visibility = View.GONE
    onClick()
}

private fun showSmallCatalogCorner(view: View) {
    val catalogCorner = view.findViewById<View>(R.id.catalogCorner)
    catalogCorner.visibility = View.VISIBLE
}

private fun inflateSmallCatalog(context: Context): View {
    return View.inflate(context, R.layout.view_holder_catalog_old, null)
}

private fun bindBigCatalog(
    catalog: Catalog,
    onClick: () -> Unit,
    view: View
) {
    val catalogLiv = view.findViewById<LoadingImageView>(R.id.catalogLiv)
    catalog.imageRepository.loadImage(
        catalog.previewImageUrl,
        catalogLiv,
        onLoaded = { showBigCatalogCorner(view) })
    val newText = view.findViewById<TextView>(R.id.text_catalog_new)
    newText.visibility = if (catalog.isNew) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            newText.outlineSpotShadowColor = ContextCompat.getColor(
                newText.context,
                R.color.color_yellow_tag_shadow
            )
            newText.outlineAmbientShadowColor = ContextCompat.getColor(
                newText.context,
                R.color.color_yellow_tag_shadow
            )
        }
        View.VISIBLE
    } else {
        View.GONE
    }

    // The big tile handles clicks the same way as the small one, through its own handler.
    view.setOnClickListener {
        onBigCatalogClick(
            catalog,
            newText,
            onClick,
            it
        )
    }

    val footnoteView = view.findViewById<View>(R.id.footnoteTv);
    // Footnote visibility follows isStartpage: a start-page catalog (true) gets GONE, and any
    // other catalog gets VISIBLE.
    if (catalog.isStartpage) {
        footnoteView.visibility = View.GONE
    } else {
        footnoteView.visibility = View.VISIBLE
    }
}

private fun showBigCatalogCorner(view: View) {
    val catalogCorner = view.findViewById<View>(R.id.catalogCorner)
    catalogCorner.visibility = View.VISIBLE
}

private fun onBigCatalogClick(
    catalog: Catalog,
    newText: TextView,
    onClick: () -> Unit,
    view: View
) {
    catalog.isNew = false
    newText.visibility = View.GONE
    onClick()
}
