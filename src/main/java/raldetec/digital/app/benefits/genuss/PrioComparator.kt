/*
 * Orders BenefitsFilter entries ascending by prio, so lower prio values sort first.
 */
package raldetec.digital.app.benefits.genuss

import raldetec.digital.app.benefits.BenefitsFilter

class PrioComparator : Comparator<BenefitsFilter> {

    override fun compare(prio1: BenefitsFilter, prio2: BenefitsFilter): Int =
        compareValues(prio1.prio, prio2.prio)
}
