package de.raldetec.sdk.model

class OfferList(val totalCount: Int = 0, val national: Boolean = false, val validFrom: String? = null, val validTill: String? = null) {
    val offers: MutableList<Offer> = arrayListOf()

    /**
     * Offers go into a new list but the Offer instances are shared, so mutating one affects both
     * copies.
     */
    constructor(copy: OfferList) : this(copy.totalCount, copy.national, copy.validFrom, copy.validTill) {
        this.offers.addAll(copy.offers)
    }

    /**
     * Checks if there are more Offers to load
     * @return true --> load more Elements, false --> there are no more Offers to load
     */
    fun hasMoreElements() = (this.totalCount > this.offers.size)
}
