/*
 * Enumerates three outcomes, SOME, ALL and NONE, as plain constants with no fields or behaviour.
 */
package de.raldetec.app.data.benefits;

public enum CouponDiff {
    SOME, ALL, NONE
}
