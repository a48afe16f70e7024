/*
 * Test tags that let UI tests find the big or small catalog AndroidView.
 */
package raldetec.digital.app.benefits.offers

object CatalogOldTestTags {
    const val TAG_BIG_CATALOG = "BigCatalog"
    const val TAG_SMALL_CATALOG = "SmallCatalog"
}
