package de.raldetec.app.navigation

import android.content.Intent
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import de.raldetec.app.ui.CloseType
import de.raldetec.app.ui.ToolbarType

/**
 * Base definition for a navigation target.
 */
interface NavigationTarget {

  companion object {
    /**
     * Marks that no resource id is set; Android never assigns -1 as a resource id, so it cannot
     * clash with a real one.
     */
    const val NO_RES_ID = -1
  }

  /** Children of [androidx.fragment.app.Fragment] classes. */
  val fragmentClass: Class<out Fragment>

  /** The fragment container that will be used by this [fragmentClass]. */
  @get:StringRes val hostId: Int

  /**
   * The action bar title.
   */
  @get:StringRes val titleResId: Int

  /** Returns the toolbar type to use. */
  val toolbarType: ToolbarType

  /**
   * The close type used by this target.
   */
  val closeType: CloseType

  /** The main menu type used by this target. */
  val mainMenu: MainMenu

  /** Returns a new intent that starts an activity with the current target. */
  fun newActivity(): Intent

  /** Returns [StyleRes] id used by activities. */
  @get:StyleRes val themeResId: Int
}
