/*
 * Stores product names for type-ahead suggestions in an ObjectBox box and searches them. A search
 * tidies the input, runs a case-insensitive substring query that requires every space-separated
 * word to match, and then emits a sorted list of unique search items on the IO scheduler. Adding a
 * generic entry runs the same search first and stores the name only when nothing matched. The
 * companion fills the box from a bundled semicolon-separated CSV asset, but only when the box is
 * empty or the app has just been updated.
 */
package de.raldetec.app.data.shoppinglist

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import de.raldetec.data.product.CategoryMappingManager
import de.raldetec.extensions.isCurrentVersionAnAppUpdate
import de.raldetec.util.LogUtil
import de.raldetec.util.isTrinkgut
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.rx3.RxQuery
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.jvm.JvmStatic

class ShoppingListTypeAheadRepository(typeAheadBox: BoxStore) : ShoppingListTypeAheadDataSource {

    private val typeAheadItemBox: Box<ShoppingListTypeAheadItem> = typeAheadBox.boxFor(ShoppingListTypeAheadItem::class.java)

    override fun addGenericTypeAhead(name: String): Completable {
        // The put runs after the search has delivered its list, inside the same subscription.
        // Because the match is a substring match, adding "Milch" is skipped when "Milchreis"
        // already exists.
        return Completable.fromSingle(getTypeAheadFor(name).doAfterSuccess { items ->
            if (items.isEmpty()) {
                // An id of 0 makes ObjectBox assign a new id on put.
                typeAheadItemBox.put(ShoppingListTypeAheadItem(0, name, 11))
            }
        })
    }

    override fun getTypeAheadFor(input: String): Single<List<ShoppingListSearchItem>> {

        // Blank or whitespace-only input gives an empty list without running a query.
        return if (TextUtils.isEmpty(input.trim())) Single.just(listOf())
        else {

            val startTime = System.currentTimeMillis()

            val trimmedInput = input.trim()
            // The first letter is upper-cased and the rest lower-cased, so "  mILCH reis " becomes
            // "Milch reis".
            val capitalizedInput = trimmedInput.replaceRange(0, 1, trimmedInput.substring(0, 1).uppercase(Locale.getDefault())).toString()
            val finalInput = if (capitalizedInput.length > 1) {
                capitalizedInput.replaceRange(1, capitalizedInput.length, capitalizedInput.substring(1, capitalizedInput.length).lowercase(Locale.getDefault())).toString()
            } else {
                capitalizedInput
            }

            val query: Query<ShoppingListTypeAheadItem>

            // Each word must appear somewhere in the name, in any order, so "Milch reis" matches
            // "Reismilch".
            if (finalInput.contains(" ")) {
                val queryBuilder = typeAheadItemBox.query()

                val parts = finalInput.split(" ")
                parts.forEachIndexed { index, part ->
                    if (index < parts.size - 1) queryBuilder.contains(ShoppingListTypeAheadItem_.name, part, QueryBuilder.StringOrder.CASE_INSENSITIVE).and()
                    else queryBuilder.contains(ShoppingListTypeAheadItem_.name, part, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                }

                query = queryBuilder.build()
            } else {
                query = typeAheadItemBox.query().contains(ShoppingListTypeAheadItem_.name, finalInput, QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
            }

            // Duplicates are removed before mapping, and the sort uses the tidied input, so the
            // ranking matches what was queried.
            RxQuery.single(query)
                .flatMapObservable(ResultFlattener.instance)
                .distinct()
                .map(ItemToSearchItemMapper.instance)
                .toSortedList(matchComparator(finalInput))
                .doAfterSuccess(SearchTimeLogger(startTime))
                .subscribeOn(Schedulers.io())
        }
    }

    private fun matchComparator(input: String): Comparator<ShoppingListSearchItem?> {

        return Comparator { currentItem, nextItem -> compareByMatchPosition(input, currentItem, nextItem) }
    }

    // Names that start with the input come first; all others are sorted alphabetically, ignoring case.
    private fun compareByMatchPosition(input: String, lhs: ShoppingListSearchItem?, rhs: ShoppingListSearchItem?): Int {
        val lowerInput = input.lowercase(Locale.getDefault())

        if (lhs == null) return RHS_IS_LESS else if (rhs == null) return LHS_IS_LESS

        val lowerN1 = lhs.name.lowercase(Locale.getDefault())
        val lowerN2 = rhs.name.lowercase(Locale.getDefault())

        // A name that does not contain the input gets Int.MAX_VALUE, so in the prefix branch it
        // sorts after any name that matches. With multi-word input the whole phrase is seldom
        // found, so most pairs are ordered alphabetically.
        val indexN1 = lowerN1.indexOf(lowerInput, 0, true).let { if (it < 0) Int.MAX_VALUE else it }
        val indexN2 = lowerN2.indexOf(lowerInput, 0, true).let { if (it < 0) Int.MAX_VALUE else it }

        return when {
            // Match position only counts when one of the two names starts with the input. For
            // "reis", "Reiswaffel" (0) comes before "Milchreis" (5). "Basmatireis" and "Milchreis"
            // fall to plain alphabetical order.
            indexN1 == 0 || indexN2 == 0 -> {
                when {
                    indexN1 < indexN2 -> LHS_IS_LESS
                    indexN1 == indexN2 -> lowerN1.compareTo(lowerN2, true)
                    indexN1 > indexN2 -> RHS_IS_LESS
                    else -> EQUAL
                }
            }
            else -> lowerN1.compareTo(lowerN2, true)
        }
    }

    companion object {
        /**
         * These values follow the Comparator sign rule: a negative result puts lhs first.
         */
        const val LHS_IS_LESS = -1
        const val EQUAL = 0
        const val RHS_IS_LESS = 1

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun exportCsvToBoxStore(context: Context, boxStore: BoxStore) {
            val box = boxStore.boxFor(ShoppingListTypeAheadItem::class.java)
            // A filled box is kept as is unless this launch is an app update, in which case it is
            // cleared and filled again.
            if (box.count() != 0L) {
                if (!context.isCurrentVersionAnAppUpdate()) {
                    return
                } else {
                    box.removeAll()
                }
            }
            val categoryMappingManager = CategoryMappingManager()

            // Rows whose category name has no id are skipped. Each name is a map key, so it is
            // stored only once.
            loadProducts(context).forEach { entry ->
                entry.value?.let { categoryName ->
                    categoryMappingManager.getCategoryIdByName(categoryName)?.let { categoryId ->
                        box.put(ShoppingListTypeAheadItem(name = entry.key, categoryId = categoryId.toInt()))
                    }
                }
            }
        }

        @JvmStatic
        fun loadProducts(context: Context): MutableMap<String, String> {
            val products = mutableMapOf<String, String>()

            try {
                val stream = if (isTrinkgut()) {
                    context.assets.open("export-trinkgut.csv")
                } else {
                    context.assets.open("export.csv")
                }

                val bufferedReader = BufferedReader(InputStreamReader(stream))

                // Only rows with exactly three fields are kept. "Milch;;Getränke" is kept, while
                // "Milch;Vollmilch;" is dropped because its trailing empty field is removed,
                // leaving two fields.
                val csvToArray = bufferedReader.use { reader -> reader.readLines() }.map {
                    // Drops trailing empty fields, as Java's String.split does
                    it.split(Regex(";")).dropLastWhile { it.isEmpty() }.toTypedArray()
                }.filter { it.size == 3 }

                csvToArray.forEach {
                    val primaryName = it[0]
                    val secondaryName = it[1]
                    val categoryName = it[2]

                    if (primaryName.isNotEmpty()) {
                        // If a name appears in more than one row, the later row's category
                        // replaces the earlier one.
                        products[primaryName] = categoryName
                    }
                    if (secondaryName.isNotEmpty()) {
                        products[secondaryName] = categoryName
                    }
                }
            } catch (e: IOException) {
                // All lines are read before any parsing starts, so an IOException leaves the
                // returned map empty.
                LogUtil.logError(
                    ShoppingListTypeAheadRepository::class,
                    "Product loading error",
                    e
                )
            }

            return products
        }


    }
}
