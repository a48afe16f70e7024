/*
 * Checked exception that carries only a caller-supplied message and no other state.
 */
package de.raldetec.data.rest;

public class ReceiptCancelException extends Exception {
  public ReceiptCancelException(String message) {
    super(message);
  }
}
