/*
 * Enumerates ten discount kinds, from ABSOLUTE and PERCENTAGE to UNKNOWN.
 */
package de.raldetec.sdk;

public enum DiscountType {
    ABSOLUTE, PERCENTAGE, FREE, CUSTOM, INFO, DISCOUNT, FIXED_PRICE, APP_PRICE, BRAND_LOTTERY, UNKNOWN;
}
