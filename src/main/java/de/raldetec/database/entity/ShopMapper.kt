/*
 * Converts a stored DbShop into the SDK Shop model. Most fields are copied one to one, while
 * opening hours are parsed from the stored JSON string by OpeningHoursParser.
 */
package de.raldetec.database.entity

import de.raldetec.data.openinghours.OpeningHoursParser
import de.raldetec.sdk.Shop

object ShopMapper {
    @JvmStatic
    fun dbShopToShop(dbShop: DbShop) : Shop =
            Shop (
                shopId = dbShop.shopId,
                name = dbShop.name,
                lat = dbShop.lat,
                lng = dbShop.lng,
                logoImageId = dbShop.logoImageId,
                location = dbShop.location,
                address = dbShop.address,
                openingHours = OpeningHoursParser.openingHoursFromOpeningHoursJsonString(dbShop.hours),
                isGenussParticipant = dbShop.isGenussParticipant,
                www = dbShop.www,
                phone = dbShop.phone,
                zip = dbShop.zip,
                region_alias = dbShop.regionAlias,
                services = dbShop.services,
                paymentType = dbShop.paymentType,
                iln = dbShop.iln,
                brand = dbShop.brand,
                selfScanUrl = dbShop.selfScanUrl,
                isSelfScan = dbShop.hasSelfScan,
                0.1F,
                "",
                isFavorite = dbShop.type == DbShop.Type.FAVORITE,
                dateAdded = dbShop.dateAdded
            )
}
