package de.raldetec.data.settings

/**
 * Each mask is a distinct bit, so levels combine with or. For example, ERROR_MASK or WARN_MASK =
 * 6.
 */
const val FATAL_MASK = 1
const val ERROR_MASK = 1 shl 1
const val WARN_MASK = 1 shl 2
const val INFO_MASK = 1 shl 3
const val DEBUG_MASK = 1 shl 4

/**
 * The level set from Remote Config. Each level lets through its own messages and all more severe
 * ones: its mask is the or of the masks above.
 */
enum class LogLevel(val mask: Int) {
    OFF(0),
    FATAL(FATAL_MASK),
    ERROR(FATAL_MASK or ERROR_MASK),
    WARN(FATAL_MASK or ERROR_MASK or WARN_MASK),
    INFO(FATAL_MASK or ERROR_MASK or WARN_MASK or INFO_MASK),
    DEBUG(FATAL_MASK or ERROR_MASK or WARN_MASK or INFO_MASK or DEBUG_MASK);

    /**
     * True when a message of the given level passes this level.
     */
    fun allows(level: LogLevel): Boolean = level != OFF && (mask and level.ownMask()) != 0

    private fun ownMask(): Int = when (this) {
        OFF -> 0
        FATAL -> FATAL_MASK
        ERROR -> ERROR_MASK
        WARN -> WARN_MASK
        INFO -> INFO_MASK
        DEBUG -> DEBUG_MASK
    }
}
