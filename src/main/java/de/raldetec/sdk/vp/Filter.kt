package de.raldetec.sdk.vp

/**
 * Shop search filters. filterParameter is the metatag sent to the ValuePhone shop search; NONE
 * sends nothing.
 */
enum class Filter(private val filterParameter: String) {
    NONE(""),
    GENUSS("Genuss+"),
    MARKTKAUF("Marktkauf"),
    RALDETEC_PAY("Payment"),
    PAYBACK("PAYBACK"),
    DEUTSCHLAND_CARD("DeutschlandCard"),
    SCAN_AND_GO("SelfScanActive"),
    MADAGASCAR("Madagaskar");

    fun getFilterParameter(): String = filterParameter

    companion object {
        /**
         * The filter with the given metatag, or null when none has it (NONE is never returned).
         */
        @JvmStatic
        fun getByFilterParameter(parameter: String?): Filter? =
            entries.firstOrNull { it != NONE && it.filterParameter == parameter }
    }
}
