/*
 * Contract for views or holders that can switch full-screen mode on or off.
 */
package raldetec.digital.app.recyclerview

interface IsFullScreenAble {

    fun setFullScreen(fullScreen: Boolean)
}
