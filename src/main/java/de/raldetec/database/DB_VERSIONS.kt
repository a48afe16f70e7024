package de.raldetec.database

/**
 * Holds constants only; the private constructor prevents instances.
 */
class DB_VERSIONS private constructor() {
    companion object {
        // First version of the database schema
        const val INITIAL = 1

        /**
         * Schema versions after the first one.
         */

        const val USER_TABLE_EXTENSION_NAME_AND_EMAIL = 2

        const val SHOP_TABLE_EXTENSION_BRAND = 3

        const val SHOP_TABLE_EXTENSION_DATE_ADDED = 4

        const val DC_LINK_EXTENSION = 5

        const val CUSTOMER_ID_EXTENSION = 6

        /**
         * Equals DB_VERSION; each schema change takes the next number in order.
         */
        const val PAYBACK_POINTS_EXTENSION = 7
    }
}
