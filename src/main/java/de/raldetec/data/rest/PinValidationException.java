/*
 * Authentication failure that also records how many PIN attempts have failed, next to the
 * inherited error type.
 */
package de.raldetec.data.rest;

public class PinValidationException extends AuthenticationException {
  public final int failureCount;

  public PinValidationException(AuthenticationException.ErrorType errorType, int failureCount) {
    super(errorType);
    this.failureCount = failureCount;
  }

  public int getFailureCount() {
    return failureCount;
  }
}
