package raldetec.digital.theme.styles

/**
 * The button looks the theme draws (see DefaultButtonStyles.ThemeButton).
 */
enum class RaldetecButtonStyle {
    PRIMARY,
    PRIMARY_LINK,
    PRIMARY_TINY,
    PRIMARY_NANO,
    SECONDARY,
    SECONDARY_TINY,
    SECONDARY_MEDIUM,
    PAYBACK,
}

/**
 * The chip looks the theme draws (see DefaultComponentStyles.ThemeChip).
 */
enum class RaldetecChipStyle {
    DEFAULT,
}
