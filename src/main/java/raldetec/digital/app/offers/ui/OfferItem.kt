package raldetec.digital.app.offers.ui

import de.raldetec.sdk.model.Offer
import de.raldetec.sdk.model.Price
import de.raldetec.sdk.model.edekaapi.offers.OfferCriteria
import de.raldetec.sdk.model.edekaapi.offers.OfferImage

/**
 * Criteria ids, test tags and preview fixtures shared by the offer cards.
 */
object OfferItem {
    /**
     * These ids are the first argument to OfferCriteria in the fixtures below.
     */
    const val WEIN_DES_MONATS = 1068
    const val WEIN_DER_WOCHE = 1067
    const val STAR_DER_WOCHE = 1065
    const val EINS_ZWEI_DREI_AKTION = 1069
    const val BIER_DER_WOCHE = 1066
    const val SUPERKNUELLERID = 4
    /**
     * This is the icon's testTag, so renaming it changes the tag that tests must match.
     */
    const val SHOPPING_LIST_ICON = "SHOPPING_LIST_ICON"
    const val DAILY_PRICE = "TAGESPREIS"

    /**
     * This preview fixture has one criterion and hasExtraCriteria set to true.
     */
    val dummyOffer1 = Offer(
            title = "Himbeeren",
            discount = "-23%",
            regularPrice = Price(0.99, "EUR"),
            offerImage = OfferImage(
                    referenceImageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_3.png"
            ),
            specialDescription = listOf("aus Portugal oder Marokko, Klasse I, 125g Schale"),
            hasExtraCriteria = true,
            criteria = listOf(
                    OfferCriteria(OfferItem.WEIN_DES_MONATS, "1, 2,3 Aktion"),
            ),
            shoppingListUnit = 1.22
    )

    /**
     * This fixture has no criteria and a zero regular price.
     */
    val dummyOffer2 = Offer(
            title = "Zott Sahnejoghurt",
            discount = "-3%",
            regularPrice = Price(0.00, "EUR"),
            offerImage = OfferImage(
                    referenceImageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_6.png"
            ),
            specialDescription = listOf("versch. Sorten, 140g - 150g Becher"),
            hasExtraCriteria = false,
            shoppingListUnit = 0.01
    )

    /**
     * This fixture carries only a SUPERKNUELLERID criterion, with hasExtraCriteria false.
     */
    val dummyOffer3 = Offer(
            title = "Wasa Tasty Snacks",
            discount = "-11%",
            regularPrice = Price(0.00, "EUR"),
            offerImage = OfferImage(
                    referenceImageUrl = "https://www-test.grocer.example/static/media/Zentrale/Angebote/TZ-Angebote-je-KW/KW23/EZ/NT_KW23_6.png"
            ),
            specialDescription = listOf("versch. Sorten, 140g - 150g Becher"),
            hasExtraCriteria = false,
            criteria = listOf(
                    OfferCriteria(SUPERKNUELLERID, "Superknüller"),
            ),
            shoppingListUnit = 1.91
    )
}
