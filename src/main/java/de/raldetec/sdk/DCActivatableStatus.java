/*
 * Lists ACTIVATABLE, NOT_ACTIVATABLE and ACTIVATABLE_IN_FUTURE as the possible states.
 */
package de.raldetec.sdk;

public enum DCActivatableStatus {
  ACTIVATABLE,
  NOT_ACTIVATABLE,
  ACTIVATABLE_IN_FUTURE
}
