package raldetec.digital.app.raldetec2020.ui.settings

/**
 * Function wrapper that forwards each call to [action].
 */
class ActionWrapper(private val action: () -> Unit) : () -> Unit {

  /**
   * Each call runs the wrapped action again; nothing is returned or kept.
   */
  override fun invoke() {
    action()
  }
}
