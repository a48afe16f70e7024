/*
 * Three activation states, which allStatuses() returns as a new array in declaration order on each
 * call.
 */
package raldetec.digital.app.benefits.coupons.payback;

public enum PaybackActivatableStatus {
  ACTIVATABLE, NOT_ACTIVATABLE, ACTIVATABLE_IN_FUTURE;

  public static PaybackActivatableStatus[] allStatuses() {
    return new PaybackActivatableStatus[] { ACTIVATABLE, NOT_ACTIVATABLE, ACTIVATABLE_IN_FUTURE };
  }
}
