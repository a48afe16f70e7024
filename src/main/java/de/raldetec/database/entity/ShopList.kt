/*
 * Collects stored shops in a list that stays sorted by each shop type's sortIndex. While adding,
 * it also files each shop into the active, nearest, recent or favorite slots. The constructor that
 * takes a list sends every shop through add(), so those slots are filled the same way.
 */
package de.raldetec.database.entity

import de.raldetec.OpenForTesting
import java.util.Collections

@OpenForTesting
class ShopList() : ArrayList<DbShop>() {
    @get:JvmName("activeShopValue") var activeShop: DbShop? = null
    @get:JvmName("nearestShopValue") var nearestShop: DbShop? = null
    @get:JvmName("recentShopValue") var recentShop: DbShop? = null
    /**
     * recents and recentShops return the same backing list.
     */
    @get:JvmName("recentsValue") val recents
        get() = recentList
    @get:JvmName("recentShopsValue") val recentShops
        get() = recentList

    @get:JvmName("favoritesValue") val favorites: MutableList<DbShop> = ArrayList()

    // Getter forms, for the callers that read the shops through them.
    fun getActiveShop(): DbShop? = activeShop
    fun getNearestShop(): DbShop? = nearestShop
    fun getRecentShop(): DbShop? = recentShop
    fun getRecents(): MutableList<DbShop> = recents
    fun getRecentShops(): MutableList<DbShop> = recentShops
    fun getFavorites(): MutableList<DbShop> = favorites

    /**
     * This is set up in the primary constructor, before the list constructor's calls to add() run.
     */
    private val recentList: MutableList<DbShop> = ArrayList()

    constructor(shops: List<DbShop>) : this() {
        shops.forEach { add(it) }
    }

    override fun add(element: DbShop): Boolean {
        // Active status is checked apart from type, so one shop can be both active and recent.
        if (element.isActive) {
            activeShop = element
        }

        when {
            // Only the first matching type applies. A later nearest or recent shop replaces the
            // earlier one in its slot, while recent and favorite shops also build up in their
            // lists.
            element.type.isNearest() -> nearestShop = element
            element.type.isRecent() -> {
                recentShop = element
                this.recentList.add(element)
            }
            element.type.isFavorite() -> favorites.add(element)
        }

        val added = super.add(element)
        // The list is sorted again after each add. Collections.sort is stable, so shops with equal
        // sortIndex keep the order in which they were added.
        Collections.sort(this, shopComparator)
        return added
    }

    override fun toString(): String {
        return "ShopList{" +
            "activeShop=" + activeShop +
            ", nearestShop=" + nearestShop +
            ", recentShop=" + recentShop +
            ", favorites=" + favorites +
            "}"
    }

    companion object {
        private val shopComparator = Comparator<DbShop> { o1, o2 ->
            o1.type.sortIndex.compareTo(o2.type.sortIndex)
        }
    }
}
