package raldetec.digital.app.ui.shoppinglist.viewholder

/**
 * A shopping list row is either shown plainly or with its edit panel open.
 */
enum class ViewState {
    DEFAULT,
    EDIT,
}
