/*
 * Returns the index of the x-th match, or -1 if fewer matches exist or x < 1; matching a in [a, b,
 * a] with x = 2 gives 2.
 */
package de.raldetec.extensions

inline fun <T> List<T>.indexOfXth(x: Int, predicate: (T) -> Boolean): Int {
    var predicateCounter = 0
    return this.indexOfFirst {
        if (predicate(it)) {
            predicateCounter++
            if (predicateCounter == x) {
                return@indexOfFirst true
            }
        }
        return@indexOfFirst false
    }
}
