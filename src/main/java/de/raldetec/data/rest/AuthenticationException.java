package de.raldetec.data.rest;

/**
 * Authentication failure tagged with an ErrorType. It always carries status 400, and its message
 * is the constant's name.
 */
public class AuthenticationException extends NetworkException {

  public final ErrorType errorType;

  public AuthenticationException(final ErrorType errorType) {
    // The enum constant name becomes the message, so renaming a constant changes the message text.
    super(400, errorType.name());
    this.errorType = errorType;
  }

  /**
   * Create an authentication exception
   * @param errorType type of error
   * @return an authentication exception
   */
  public static AuthenticationException create(final ErrorType errorType) {
    return new AuthenticationException(errorType);
  }

  public ErrorType getErrorType() {
    return errorType;
  }

  /**
   * Check whether the account has been activated already
   * @return true if account is active
   */
  public boolean isActivated() {
    // True for every error type except NOT_ACTIVATED, including UNKNOWN and ACCOUNT_LOCKED.
    return !isNotActivated();
  }

  public boolean isCredentialsInvalid() {
    return errorType == ErrorType.CREDENTIALS_INVALID;
  }

  public boolean isEmailBlocked() {
    return errorType == ErrorType.EMAIL_BLOCKED;
  }

  public boolean isEmailInUse() {
    return errorType == ErrorType.EMAIL_IN_USE;
  }

  public boolean isLocked() {
    return errorType == ErrorType.ACCOUNT_LOCKED;
  }

  public boolean isLoggedOut() {
    return errorType == ErrorType.LOGGED_OUT;
  }

  public boolean isLoggedOutBySystem() {
    return errorType == ErrorType.LOGGED_OUT_BY_SYSTEM;
  }

  public boolean isNotActivated() {
    return errorType == ErrorType.NOT_ACTIVATED;
  }

  public boolean isUnknown() {
    return errorType == ErrorType.UNKNOWN;
  }

  public enum ErrorType {
    /**
     * Credentials invalid
     */
    CREDENTIALS_INVALID,

    /**
     * Account locked
     */
    ACCOUNT_LOCKED,

    /**
     * The account is not yet activated
     */
    NOT_ACTIVATED,

    /**
     * An unknown error occurred
     */
    UNKNOWN,

    /**
     * User logged out
     */
    LOGGED_OUT,

    /**
     * User logged out by system
     */
    LOGGED_OUT_BY_SYSTEM,

    /**
     * Email in use
     */
    EMAIL_IN_USE,

    /**
     * Email blocked
     */
    EMAIL_BLOCKED,

    /**
     * wrong pin
     */
    WRONG_PIN,

    /**
     * Payment authentication locked
     */
    PAYMENT_LOCKED,

    /**
     * Unknown registration error
     */
    UNKNOWN_REGISTRATION_ERROR;

    /**
     * Get all error types
     * @return all error types
     */
    public static ErrorType[] getAll() {
      // Lists the constants in declaration order. A new constant has to be added here as well, or
      // callers of getAll will not see it.
      return new ErrorType[]{
              CREDENTIALS_INVALID,
              ACCOUNT_LOCKED,
              NOT_ACTIVATED,
              UNKNOWN,
              LOGGED_OUT,
              LOGGED_OUT_BY_SYSTEM,
              EMAIL_IN_USE,
              EMAIL_BLOCKED,
              WRONG_PIN,
              PAYMENT_LOCKED,
              UNKNOWN_REGISTRATION_ERROR
      };
    }
  }
}
