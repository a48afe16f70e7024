package raldetec.digital.receipts.ui.common

/**
 * A separator row in the receipt lists: blank space, a single line or a double line.
 */
data class SeparatorData(val type: Type) {
    enum class Type {
        EMPTY,
        LINE,
        DOUBLE_LINE
    }
}
