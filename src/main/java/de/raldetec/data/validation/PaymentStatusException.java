/*
 * Throwable carrying a message plus one of two Type values.
 */
package de.raldetec.data.validation;

public class PaymentStatusException extends Throwable {

  public final Type type;

  public PaymentStatusException(String message, Type type) {
    super(message);
    this.type = type;
  }

  public Type getType() {
    return type;
  }

  public enum Type {

    BANNED_ACCOUNT,

    BANNED_MOBILE;

    /**
     * Returns a new array on each call, so callers may change it freely.
     */
    public static Type[] getAll() {
      return new Type[]{BANNED_ACCOUNT, BANNED_MOBILE};
    }
  }
}
