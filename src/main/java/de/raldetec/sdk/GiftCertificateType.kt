package de.raldetec.sdk

/**
 * The kind of a gift certificate, read from its metadata (see Converters.getGiftCertificateType).
 */
enum class GiftCertificateType {
    DEFAULT,
    PROMOTION_CODE,
    XMAS2018
}
