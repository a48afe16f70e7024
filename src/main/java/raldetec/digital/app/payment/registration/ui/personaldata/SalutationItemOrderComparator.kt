/*
 * Sorts salutation items in ascending order by their order value, using compareValues.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

class SalutationItemOrderComparator : Comparator<PersonalDataViewModel.SalutationItem> {
    override fun compare(
        first: PersonalDataViewModel.SalutationItem,
        second: PersonalDataViewModel.SalutationItem
    ): Int {
        // compareValues places a null value before any non-null one.
        return compareValues(first.order, second.order)
    }
}
