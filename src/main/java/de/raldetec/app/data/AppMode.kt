package de.raldetec.app.data

/**
 * The mode the app runs in. Only [NORMAL] exists for users; the reset screen restarts the app in
 * normal mode when this is the current mode.
 */
enum class AppMode {
    NORMAL,
    DEMO
}
