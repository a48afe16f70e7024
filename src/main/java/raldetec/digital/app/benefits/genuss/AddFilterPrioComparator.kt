/*
 * Orders benefit filters by their prio value in ascending order, for use in sorting.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.BenefitsFilter

class AddFilterPrioComparator: Comparator<BenefitsFilter> {
    override fun compare(o1: BenefitsFilter, o2: BenefitsFilter): Int {
        return compareValues(o1.prio, o2.prio)
    }
}
