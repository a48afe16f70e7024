/*
 * Lists the four seasons as plain constants with no further data.
 */
package raldetec.digital.app.raldetec2020.data.seasonchecker

enum class Season {
    SPRING,
    SUMMER,
    AUTUMN,
    WINTER,
}
