package de.raldetec.app.usecase.permission

/**
 * The result of asking for a permission.
 */
enum class PermissionStatus {
    GRANTED,
    DENIED,
    PERMANENT_DENIED
}
