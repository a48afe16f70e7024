/*
 * Spacing constants on an 8-unit grid: one is 8 and every other value is a multiple or a fraction
 * of it. Whole multiples stay Int, while values with a quarter, half or three-quarter part are
 * converted to Double. Callers therefore pick the Int or the Double overload of dp and sp
 * depending on the constant they pass. Every value derives from one, so changing it rescales the
 * whole grid.
 */
package raldetec.digital.theme

object GridUnit {
    const val zero = 0
    const val one = 8
    /**
     * Integer division: 8 / 2 gives 4 and 4 / 2 gives 2, so a value of one that is not divisible
     * by 4 would silently truncate half and quarter.
     */
    const val half: Int = one / 2
    const val quarter: Int = half / 2
    /**
     * 2 * 3 gives 6.
     */
    const val threeQuarter: Int = quarter * 3
    const val oneAndQuarter = (one + quarter).toDouble()
    const val oneAndHalf = (one + half).toDouble()
    const val oneAndThreeQuarter = (one + threeQuarter).toDouble()
    const val two = one * 2
    const val twoAndQuarter = (two + quarter).toDouble()
    const val twoAndHalf = (two + half).toDouble()
    const val twoAndThreeQuarter = (two + threeQuarter).toDouble()
    const val three = one * 3
    const val threeAndHalf = (three + half).toDouble()
    const val threeAndThreeQuarter = (three + threeQuarter).toDouble()
    const val four = one * 4
    const val fourAndQuarter = (four + quarter).toDouble()
    const val fourAndHalf = (four + half).toDouble()
    const val five = one * 5
    const val fiveAndHalf = (five + half).toDouble()
    const val fiveAndThreeQuarter = (five + threeQuarter).toDouble()
    const val six = one * 6
    const val sixAndQuarter = (six + quarter).toDouble()
    const val sixAndHalf = (six + half).toDouble()
    const val seven = one * 7
    const val sevenAndHalf = (seven + half).toDouble()
    const val eight = one * 8
    const val eightAndHalf = (eight + half).toDouble()
    const val nine = one * 9
    const val ten = one * 10
    const val tenAndQuarter = (ten + quarter).toDouble()
    const val tenAndHalf = (ten + half).toDouble()
    const val eleven = one * 11
    const val elevenAndQuarter = (eleven + quarter).toDouble()
    const val elevenAndThreeQuarter = (eleven + threeQuarter).toDouble()
    const val twelve = one * 12
    const val thirteen = one * 13
    const val thirteenAndHalf = (thirteen + half).toDouble()
    const val fourteen = one * 14
    const val fifteen = one * 15
    const val fifteenAndHalf = (fifteen + half).toDouble()
    const val fifteenAndThreeQuarter = (fifteen + threeQuarter).toDouble()
    const val sixteen = one * 16
    const val eighteen = one * 18
    const val twentyTwo = one * 22
    const val twentyThree = one * 23
    const val twentySix = one * 26
    /**
     * 8 * 21 + 4 gives 172.0.
     */
    const val twentyOneAndHalf = (one * 21 + half).toDouble()
    const val twentyAndHalf = (one * 20 + half).toDouble()
    /**
     * From here on the entries are not in ascending order, so check the whole object for an
     * existing value before adding one.
     */
    const val twenty = one * 20
    const val fourty = one * 40
    const val fifty = one * 50
    const val fiftyFive = one * 55
    const val thirty = one * 30
    const val twentyFive = one * 25
    const val twentySeven = one * 27
    const val thirtyEight = one * 38
}
