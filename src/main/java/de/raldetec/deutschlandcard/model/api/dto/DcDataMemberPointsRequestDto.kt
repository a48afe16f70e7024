package de.raldetec.deutschlandcard.model.api.dto

/**
 * Request DTO for retrieving member points
 */
data class DcDataMemberPointsRequestDto(
    /**
     * Card number
     */
    val cardNumber: String,

    /**
     * DateKey for filtering points
     */
    val dateKey: String? = null,

    /**
     * Filter earliest date
     */
    val from: String? = null,

    /**
     * Filter latest date
     */
    val to: String? = null

) {
    /**
     * Each value equals its constant name. dateKey is a plain String, so nothing limits it to
     * these.
     */
    enum class DateKey(val value: String) {
        DUE("DUE"), BOO("BOO"), TRD("TRD")
    }
}
