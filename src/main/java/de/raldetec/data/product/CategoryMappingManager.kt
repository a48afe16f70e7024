/*
 * Builds a fixed table of product categories keyed by id once at construction and serves it
 * through the data source contract. The init block fills the id map before deriving the name index
 * from it. categoryMapping is declared after init, so it exposes that same filled map.
 */
package de.raldetec.data.product

class CategoryMappingManager : CategoryMappingDataSource {
    private val categoriesById: MutableMap<Int, Category> = hashMapOf()
    /**
     * Reverse index from category name to id, derived once in init.
     */
    private val idsByName: Map<String, Int>

    companion object {
        /**
         * Id of the category that holds items marked as done.
         */
        const val DONE_CATEGORY = 999
    }

    init {
        categoriesById[1] = Category("Fleisch & Wurst", 6)
        categoriesById[2] = Category("Fisch & Meeresfrüchte", 5)
        categoriesById[3] = Category("Molkerei & Käse", 2)
        categoriesById[4] = Category("Obst & Gemüse", 1)
        categoriesById[5] = Category("Tiefkühl", 4)
        categoriesById[6] = Category("Grundnahrung", 3)
        categoriesById[7] = Category("Getränke", 7)
        categoriesById[8] = Category("Non-Food", 10)
        categoriesById[9] = Category("Drogerie", 9)
        categoriesById[10] = Category("Knabbern & Naschen", 8)
        categoriesById[11] = Category("Sonstiges", 14)
        categoriesById[12] = Category("Tiernahrung", 12)
        categoriesById[14] = Category("Haus & Heim", 13)
        categoriesById[15] = Category("Bekleidung", 11)
        categoriesById[16] = Category("Alkoholfreie Getränke", 16)
        categoriesById[17] = Category("Bier", 17)
        categoriesById[18] = Category("Spirituosen", 18)
        categoriesById[19] = Category("Wein", 19)
        categoriesById[20] = Category("Sekt & Co.", 20)
        categoriesById[21] = Category("Lebensmittel & Mehr", 21)

        // Sort order equals the id here, so Coupons and Erledigt sort after every regular
        // category, whose highest order is 21.
        categoriesById[998] = Category("Coupons", 998)
        categoriesById[DONE_CATEGORY] = Category("Erledigt", DONE_CATEGORY)

        idsByName = categoriesById.entries.associate { (id, category) -> category.name to id }
    }

    /**
     * Exact, case-sensitive match: "Bier" gives 17, and an unknown name gives null.
     */
    override fun getCategoryIdByName(categoryName: String) = idsByName[categoryName]

    override val categoryMapping: Map<Int, Category> = categoriesById
}
