/*
 * Contract for a view that a presenter tells to show or hide loading.
 */
package raldetec.digital.app.ui.loading

interface LoadingView {
    fun showLoading(show: Boolean)
}
