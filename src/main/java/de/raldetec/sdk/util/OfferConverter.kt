/*
 * Converts offer and catalogue data from the remote API into the SDK's Offer, OfferList and
 * Catalogue models, and groups offers by category. convertToOfferList turns each offer entry with
 * convertToOffer, and converterOfOffersListSizeDto can shorten a MobileOffersDto before that.
 * convertToCategorizedOffers calls filterSuperknullerOffers, which sets the category on matching
 * Offer objects in place, so the caller's offers are changed as a side effect.
 */
package de.raldetec.sdk.util

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.OfferList
import de.raldetec.sdk.model.Price
import de.raldetec.sdk.model.edekaapi.catalog.CatalogPage
import de.raldetec.sdk.model.edekaapi.catalog.CatalogResponse
import de.raldetec.sdk.model.edekaapi.catalog.Catalogue
import de.raldetec.sdk.model.edekaapi.offers.Category
import de.raldetec.sdk.model.edekaapi.offers.MobileOffersDto
import de.raldetec.sdk.model.edekaapi.offers.OfferMobileDto
import de.raldetec.util.isTrinkgut

class OfferConverter {

    companion object {

        /**
         * Keeps offers that are national and whose criteria include id 4. Any of these with no
         * category, or with category id -1, gets a Superknüller category with id -1. The result is
         * a Set, so equal offers collapse into one.
         */
        fun filterSuperknullerOffers(offers: List<Offer>): Set<Offer> {
            return offers.asSequence()
                .filter { it.national == true }
                .filter { offer -> offer.criteria?.any { it.id == 4 } == true }
                //set category for each offer on Superknuller Category
                .onEach { offer ->
                    if (offer.category == null || offer.category?.id == -1)
                        offer.category = Category(id = -1, name = "Superknüller")
                }
                .toSet()
        }

        @JvmStatic
        fun convertToCatalog(other: List<CatalogResponse>): Catalogue {
            val catalogue = Catalogue()

            // Validity dates and id come only from the first response. Empty input leaves them
            // null and gives no pages.
            catalogue.validFrom =
                if (other.isEmpty()) null else other.first().validFrom
            catalogue.validTill =
                if (other.isEmpty()) null else other.first().validTill

            catalogue.id = if (other.isEmpty()) null else other.first().id

            // Each response with a non-empty image URL and a positive pageCount expands into one
            // page per number, replacing every literal "$page" in the URL with the 1-based page
            // number. For example, pageCount 3 yields URLs containing 1, 2 and 3.
            catalogue.pages = other
                .asSequence()
                .filter { it.image?.imageUrl?.isNotEmpty() == true }
                .filter { (it.pageCount ?: 0) > 0 }
                .flatMap { response ->
                    (1..(response.pageCount ?: 0)).map { number ->
                        CatalogPage(
                            imageUrl = response.image?.imageUrl?.replace(
                                "\$page",
                                "$number"
                            ) ?: "",
                            validTill = response.validTill,
                            validFrom = response.validFrom
                        )
                    }
                }
                .toMutableList()

            return catalogue
        }

        fun convertToCategorizedOffers(offerList: OfferList): Map<Category, List<Offer>> {
            //filter Superknuller and other offers
            val superknullerOffers = filterSuperknullerOffers(offerList.offers)
            // Removes every offer equal to a Superknüller offer, then drops offers without a
            // category. As a result, the non-null assertion below always holds.
            val fixedOffers = (offerList.offers - superknullerOffers).filter { it.category != null }

            // groupBy keeps first-seen key order, so Superknüller groups come before the other
            // categories.
            return (superknullerOffers + fixedOffers).groupBy { it.category!! }
        }

        fun convertToOffer(newOffer: OfferMobileDto): Offer {
            return Offer().also {
                // Missing fields fall back to defaults: id becomes -1, title an empty string,
                // descriptions an empty list and the price value 0.0.
                it.id = newOffer.id ?: -1
                it.title = newOffer.title ?: ""
                it.validFrom = newOffer.validFrom
                it.validTill = newOffer.validTill
                it.images = newOffer.image
                it.national = newOffer.national
                it.criteria = newOffer.criteria
                it.category = newOffer.category
                it.disclaimer = newOffer.disclaimer
                it.descriptions = newOffer.descriptions ?: emptyList()
                it.lowestPrice = newOffer.lowestPrice
                it.discount = newOffer.discount

                it.price = Price().apply {
                    value = newOffer.price?.value?.toDouble() ?: 0.0
                    currency = newOffer.price?.currency
                    format = newOffer.price?.format
                }
            }

        }

        @JvmStatic
        fun convertToOfferList(newOffersResult: MobileOffersDto): OfferList {
            // A null offers list, or null entries in it, yield no Offer rather than an error.
            val offerList = (newOffersResult.offers?.mapNotNull { dto -> dto?.let { convertToOffer(it) } }) ?: emptyList()

            // totalCount is copied from the response, not recounted after the filtering below.
            return OfferList(
                newOffersResult.totalCount ?: 0, newOffersResult.national ?: false,
                newOffersResult.validFrom,
                newOffersResult.validTill
            ).also { offer ->
                //Filter out the national offers for the Trinkgut App
                if (isTrinkgut()) {
                    // Only offers whose national is exactly false are kept. Offers with a null
                    // national are dropped as well.
                    offer.offers.addAll(offerList.filter { it.national == false })
                } else {
                    offer.offers.addAll(offerList)
                }

            }

        }

        fun converterOfOffersListSizeDto(
            mobileOffersDto: MobileOffersDto,
            size: Int
        ): MobileOffersDto {
            val offers = mobileOffersDto.offers ?: emptyList()
            // Truncates only when size is below the list length. For example, 10 offers with size
            // 4 gives a new DTO holding the first 4, as a subList view of the original list. A
            // size of 10 or more returns the same object. Offset, limit and totalCount are copied
            // unchanged.
            return if (size < offers.size && offers.isNotEmpty()) {
                return MobileOffersDto(
                    offers = offers.subList(0, size),
                    offset = mobileOffersDto.offset,
                    limit = mobileOffersDto.limit,
                    national = mobileOffersDto.national,
                    totalCount = mobileOffersDto.totalCount,
                    disclaimer = mobileOffersDto.disclaimer,
                    validFrom = mobileOffersDto.validFrom,
                    validTill = mobileOffersDto.validTill
                )
            } else {
                mobileOffersDto
            }
        }
    }
}
