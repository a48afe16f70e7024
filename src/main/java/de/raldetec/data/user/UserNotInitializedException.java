/*
 * Checked exception that always carries the same fixed message and takes no arguments.
 */
package de.raldetec.data.user;

public class UserNotInitializedException extends Exception {
  public UserNotInitializedException() {
    super("User is not yet initialized");
  }
}
