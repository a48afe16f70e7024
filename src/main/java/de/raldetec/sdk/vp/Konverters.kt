/*
 * Converts web-service retailer shops and newsletters into the SDK's Shop and News models. shop
 * copies most fields directly and derives the rest by scanning the shop's capability list: opening
 * hours, brand, ILN, self-scan settings, support telephone and payment type. Capabilities work as
 * key/value pairs, with the name as key and the description as value. Most helpers take the first
 * capability whose name matches and use a default when there is none. newsletter logs entries that
 * have missing fields and converts them with the defaults from the KonvertersKt extensions. The
 * object holds no mutable state, so its functions can be called in any order.
 */
package de.raldetec.sdk.vp

import android.text.TextUtils
import com.dratarel.wsmodule.models.Capabilities
import com.dratarel.wsmodule.models.Capability
import com.dratarel.wsmodule.models.PaymentMethod
import com.dratarel.wsmodule.models.commonservice.Newsletter
import com.dratarel.wsmodule.models.retailerservice.RetailerShop
import de.raldetec.data.openinghours.OpeningHour
import de.raldetec.data.openinghours.OpeningHoursParser
import de.raldetec.data.payment.PaymentType
import de.raldetec.logging.LoggingAttributes
import de.raldetec.sdk.News
import de.raldetec.sdk.Shop
import de.raldetec.util.Lists
import de.raldetec.util.LogUtil
import java.util.Locale

internal object Konverters {

    const val KEY_ILN = "ILN"
    const val KEY_ILN_FALLBACK = "Hauptmarkt-ILN"
    const val CAPABILITY_BUSINESS_HOURS = "BusinessHours"
    const val CAPABILITY_SPECIAL_BUSINESS_HOURS = "SpecialBusinessHours"
    const val CAPABILITY_MARKTKAUF = "Marktkauf"
    const val CAPABILITY_TRINKGUT = "trinkgut"

    @Suppress("ComplexMethod")
    @JvmStatic
    fun shop(
        vpShop: RetailerShop
    ): Shop {
        val vpCoordinate = vpShop.coordinate
        // Nullable numeric fields fall back to zero, so a shop without coordinates gets latitude
        // and longitude 0.0. The capability list passed on holds only the names of visible
        // capabilities.
        return Shop(
            vpShop.id ?: 0,
            vpShop.name,
            vpCoordinate?.latitude?.toDouble() ?: 0.0,
            vpCoordinate?.longitude?.toDouble() ?: 0.0,
            vpShop.logoImageId ?: 0,
            vpShop.location,
            vpShop.street,
            parseOpeningHours(vpShop),
            hasGenussPlus(vpShop),
            vpShop.www,
            vpShop.phone,
            vpShop.zipCode,
            vpShop.retailerShopGroup,
            vpShop.capabilities.filter { e -> e.isVisible }.map { it.name },
            resolvePaymentType(vpShop),
            findIln(vpShop),
            resolveBrand(vpShop),
            findMposUrl(vpShop.capabilities),
            isSelfscanActive(vpShop.capabilities),
            parseFraudCheckProbability(vpShop.capabilities),
            findSupportTelephone(vpShop.capabilities)
        )
    }

    /**
     * Only the first capability named like SELFSCAN_ACTIVE counts. Its description is lowercased,
     * so "TRUE" or "True" enables self-scan, while a missing capability or any other text gives
     * false.
     */
    private fun isSelfscanActive(capabilities: Capabilities): Boolean {
        return capabilities
            .filter { it.name == Shop.Capability.SELFSCAN_ACTIVE.description }
            .map { it.description.lowercase(Locale.getDefault()) }
            .firstOrNull() == "true"
    }

    private fun resolveBrand(shop: RetailerShop): Shop.Brand {
        // Only hidden capabilities decide the brand. Marktkauf takes precedence over trinkgut, and
        // RALDETEC is the fallback.
        val safeCapabilities = Lists.filter(shop.capabilities, ::isNotVisible)
        // Only whether filterUnique returns non-null matters here; the returned capability itself
        // is not used.
        val marktkauf = Lists.filterUnique(safeCapabilities, ::isMarktkauf)
        val trinkgut = Lists.filterUnique(safeCapabilities, ::isTrinkgut)

        return when {
            marktkauf != null -> Shop.Brand.MARKTKAUF
            trinkgut != null -> Shop.Brand.TRINKGUT
            else -> Shop.Brand.RALDETEC
        }
    }

    private fun isNotVisible(capability: Capability): Boolean {
        return !capability.isVisible
    }

    private fun isMarktkauf(capability: Capability): Boolean {
        return TextUtils.equals(Konverters.CAPABILITY_MARKTKAUF, capability.name)
    }

    private fun isTrinkgut(capability: Capability): Boolean {
        return TextUtils.equals(Konverters.CAPABILITY_TRINKGUT, capability.name)
    }

    private fun parseOpeningHours(vpShop: RetailerShop): List<OpeningHour> {
        val businessHours: String = findCapabilityDescription(vpShop, CAPABILITY_BUSINESS_HOURS)
        val specialBusinessHours = findCapabilityDescription(vpShop, CAPABILITY_SPECIAL_BUSINESS_HOURS)

        // Regular and special hours are parsed separately and then concatenated, with regular
        // entries first.
        return OpeningHoursParser.parseRegularBusinessHours(businessHours) +
            OpeningHoursParser.parseSpecialBusinessHours(specialBusinessHours)
    }

    /**
     * A missing capability uses the text "0.1", and text that cannot be parsed falls back to 0.1f.
     * So "0.25" yields 0.25f, but "abc" yields 0.1f.
     */
    private fun parseFraudCheckProbability(capabilities: Capabilities): Float {
        val probability = capabilities
            .filter { r -> r.name == Shop.Capability.SELFSCAN_FRAUD_CHECK_PROBABILITY.description }
            .map { it.description }
            .firstOrNull() ?: "0.1"

        return try {
            probability.toFloat()
        } catch (nfe: NumberFormatException) {
            0.1f
        }
    }

    // The ILN is either the description of an "ILN" capability or the name of a capability described as "ILN".
    private fun findIln(shop: RetailerShop): String? {
        var iln: String? = null
        var markt: String? = null
        // A later matching capability overwrites an earlier one, so the last match of each kind
        // wins.
        for (capability in shop.capabilities) {
            if (capability.name != null && (capability.name == KEY_ILN || capability.name == KEY_ILN_FALLBACK)) {
                markt = capability.description
            }
            if (capability.description != null && capability.description == KEY_ILN) {
                iln = capability.name
            }
        }
        // A capability described as "ILN" takes precedence. With {name "ILN", description "4012"}
        // and {name "4099", description "ILN"}, the result is "4099"; without the second
        // capability it is "4012".
        if (iln == null) {
            iln = markt
        }
        return iln
    }

    private fun findSupportTelephone(capabilities: Capabilities): String? {
        return capabilities
            .filter { r -> r.name == Shop.Capability.SC_SUPPORT_TELEPHONE.description }
            .map { it.description }
            .firstOrNull()
    }

    /**
     * These defaults are used by findMposUrl and by the getOrDefault extensions when newsletter
     * values are null.
     */
    const val DEFAULT_STRING_VALUE = ""
    const val DEFAULT_INT_VALUE = -1

    private fun findMposUrl(capabilities: Capabilities): String {
        return capabilities
            .filter { r -> r.name == Shop.Capability.SELFSCAN_MPOS_URL.description }
            .map { it.description }
            .firstOrNull() ?: DEFAULT_STRING_VALUE
    }

    private fun hasGenussPlus(retailerShop: RetailerShop): Boolean {
        // Matches by name regardless of visibility, unlike resolveBrand.
        return retailerShop.capabilities.any { "Genuss+" == it.name }
    }

    private val Capabilities.hasPaymentCapability: Boolean
        get() = this.any { Shop.Capability.CAPABILITY_PAYMENT.description == it.name }

    private fun findCapabilityDescription(vpShop: RetailerShop, capabilityBusinessHours: String): String {
        val businessHours = vpShop.capabilities
            .filter { capabilityBusinessHours == it.name }
            .map { it.description }

        // An absent capability yields the text "[]", so the parser always receives a string. When
        // several capabilities match, only the first description is used.
        return if (businessHours.isEmpty()) "[]" else businessHours.first()
    }

    @JvmStatic
    @JvmOverloads
    fun newsletter(list: List<Newsletter>): List<News> {
        // The filter keeps every non-null entry. Entries with a null id, image id, title or
        // subtitle are only logged, and are then converted with defaults below.
        val nonNullList = list.filter {
            if (anyNull(it, it.id, it.newsletterImageId, it.title, it.subtitle)) {
                val exception = java.lang.IllegalArgumentException("Any of ${it.javaClass.simpleName} values are null")
                LogUtil.logError(
                    Konverters::class.java, null, exception,
                    LoggingAttributes(
                        modelType = "Newsletter",
                        additionalFields = mapOf(
                            "id" to it.id.toString(),
                            "newsletterImageId" to it.newsletterImageId.toString(),
                            "title" to it.title,
                            "subtitle" to it.subtitle,
                        )
                    )
                )

            }

            it != null
        }

        // Null fields become DEFAULT_INT_VALUE (-1) for ints and DEFAULT_STRING_VALUE for strings,
        // through the KonvertersKt extensions.
        return nonNullList.map { News(it.id.getOrDefault(), it.newsletterImageId.getOrDefault(), it.title.getOrDefault(), it.subtitle.getOrDefault()) }
            .toList()
    }

    private fun resolvePaymentType(shop: RetailerShop): PaymentType {
        val paymentMethods = shop.paymentMethods
        val capabilities = shop.capabilities
        // Payment needs both the payment capability and the shop's paymentEnabled flag; if either
        // is missing, the type is NONE.
        return if (capabilities.hasPaymentCapability && shop.paymentEnabled) {
            // Only the first payment method is checked. BARCODE there gives BARCODE; any other
            // method, or an empty list, gives TOKEN.
            if (paymentMethods.isEmpty()) {
                PaymentType.TOKEN
            } else {
                if (paymentMethods[0] === PaymentMethod.BARCODE) PaymentType.BARCODE else PaymentType.TOKEN
            }
        } else {
            return PaymentType.NONE
        }
    }
}
