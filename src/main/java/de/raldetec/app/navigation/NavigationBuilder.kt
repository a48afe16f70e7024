/*
 * Collects the settings of one sub screen in mutable fields and turns them into a read-only
 * NavigationTarget. Callers get a builder from create(), chain the setters (each returns the same
 * builder through apply) and finish with build(). build() copies the current field values into a
 * new Target, so setter calls made afterwards do not change a target that was already built.
 */
package de.raldetec.app.navigation

import android.content.Intent
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import de.raldetec.app.R
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.ToolbarType

/**
 * Builds a [NavigationTarget] step by step. Unset values: no host and no title
 * ([NavigationTarget.NO_RES_ID]), a title toolbar, a back arrow, the overview menu entry and the
 * default theme. A fragment class must be set.
 */
class NavigationBuilder private constructor() {

    /**
     * Stays null until setFragment is called; build() refuses to run while it is null.
     */
    private var fragmentClass: Class<out Fragment>? = null
    @StringRes private var hostId: Int = NavigationTarget.NO_RES_ID
    @StringRes private var titleResId: Int = NavigationTarget.NO_RES_ID
    private var toolbarType: ToolbarType = ToolbarType.TITLE
    private var closeType: CloseType = CloseType.BACK
    private var mainMenu: MainMenu = MainMenu.OVERVIEW
    @StyleRes private var themeResId: Int = R.style.Theme_Raldetec
    /**
     * Stored as passed in. The copy is made later, in Target.newActivity, not here.
     */
    private var newActivityIntent: Intent? = null

    fun setHost(@StringRes hostId: Int) = apply { this.hostId = hostId }

    fun setTitleId(@StringRes titleResId: Int) = apply { this.titleResId = titleResId }

    fun setToolbarType(toolbarType: ToolbarType) = apply { this.toolbarType = toolbarType }

    fun setFragment(fragmentClass: Class<out Fragment>) = apply { this.fragmentClass = fragmentClass }

    fun setCloseType(closeType: CloseType) = apply { this.closeType = closeType }

    fun setThemeId(@StyleRes themeResId: Int) = apply { this.themeResId = themeResId }

    fun setMainMenu(mainMenu: MainMenu) = apply { this.mainMenu = mainMenu }

    /** The intent that [NavigationTarget.newActivity] hands out (a copy on each call). */
    fun startNewActivity(intent: Intent) = apply { this.newActivityIntent = intent }

    /**
     * checkNotNull throws an IllegalStateException with this message when no fragment was set.
     * Every other value falls back to its default.
     */
    fun build(): NavigationTarget = Target(
        fragmentClass = checkNotNull(fragmentClass) { "NavigationBuilder: no fragment set" },
        hostId = hostId,
        titleResId = titleResId,
        toolbarType = toolbarType,
        closeType = closeType,
        mainMenu = mainMenu,
        themeResId = themeResId,
        intent = newActivityIntent
    )

    private class Target(
        override val fragmentClass: Class<out Fragment>,
        override val hostId: Int,
        override val titleResId: Int,
        override val toolbarType: ToolbarType,
        override val closeType: CloseType,
        override val mainMenu: MainMenu,
        override val themeResId: Int,
        private val intent: Intent?
    ) : NavigationTarget {
        // Returns a fresh Intent on each call: a copy of the stored one, or an empty Intent when
        // startNewActivity was never used. Callers can fill the result without touching the stored
        // intent.
        override fun newActivity(): Intent = intent?.let { Intent(it) } ?: Intent()
    }

    companion object {
        /**
         * Lets Java code call NavigationBuilder.create() without going through Companion. The
         * constructor is private, so this is the only way to get a builder.
         */
        @JvmStatic
        fun create() = NavigationBuilder()
    }
}
