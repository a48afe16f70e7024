/*
 * Lists three lock reasons: ACCOUNT, MOBILE_NUMBER and PIN_VALIDATION.
 */
package de.raldetec.payment.data;

public enum LockReason {
  ACCOUNT, MOBILE_NUMBER, PIN_VALIDATION;
}
