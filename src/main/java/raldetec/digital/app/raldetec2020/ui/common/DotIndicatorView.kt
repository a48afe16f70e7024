/*
 * Lets a view switch its new-benefits indicator on or off.
 */
package raldetec.digital.app.raldetec2020.ui.common

interface DotIndicatorView {

    fun setNewBenefitsIndicator(hasNewBenefits: Boolean)
}
