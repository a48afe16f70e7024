package de.raldetec.sdk

import de.raldetec.data.openinghours.OpeningHour
import de.raldetec.data.payment.PaymentType
import java.io.Serializable
import java.util.Date

/**
 * A shop as the app uses it, built from a ValuePhone retailer shop (Konverters.shop) or from the
 * local database (ShopMapper). distance is in meters, NaN when unknown.
 */
data class Shop(
    val shopId: Int,
    val name: String?,
    val lat: Double,
    val lng: Double,
    val logoImageId: Int,
    val location: String?,
    val address: String?,
    val openingHours: List<OpeningHour>,
    val isGenussParticipant: Boolean,
    val www: String?,
    val phone: String?,
    val zip: String?,
    val region_alias: String?,
    val services: List<String>,
    val paymentType: PaymentType,
    val iln: String?,
    val brand: Brand,
    val selfScanUrl: String?,
    val isSelfScan: Boolean,
    val fraudCheckProbability: Float,
    val supportTelephone: String?,
    val isFavorite: Boolean = false,
    val dateAdded: Date? = null,
    val distance: Float = Float.NaN,
) : Serializable {

    val id: Int get() = shopId

    val genuss: Boolean get() = isGenussParticipant

    val regionAlias: String get() = region_alias.orEmpty()

    val hasSelfScan: Boolean get() = isSelfScan

    val selfscanUrl: String? get() = selfScanUrl

    val favorite: Boolean get() = isFavorite

    /**
     * Service names are matched exactly, as in DbShop.
     */
    fun hasPayback(): Boolean = services.contains("PAYBACK")

    fun hasDeutschlandCard(): Boolean = services.contains("DeutschlandCard")

    enum class Brand {
        RALDETEC,
        MARKTKAUF,
        TRINKGUT,
        UNDEFINED
    }

    /**
     * ValuePhone capabilities of a shop; description is the capability's name on the server.
     */
    enum class Capability(val description: String) {
        SELFSCAN_ACTIVE("SelfScanActive"),
        SELFSCAN_FRAUD_CHECK_PROBABILITY("SelfScanFraudCheckProbability"),
        SC_SUPPORT_TELEPHONE("SCSupportTelephone"),
        SELFSCAN_MPOS_URL("SelfScanMposUrl"),
        CAPABILITY_PAYMENT("Payment")
    }
}
