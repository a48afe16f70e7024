/*
 * Update levels, parsed from their exact constant names.
 */
package com.dratarel.wsmodule.models;

public enum UpdateLevel {

  NONE,
  OPTIONAL,
  CRITICAL,
  ERROR;

  public static UpdateLevel fromString(String label){
    UpdateLevel[] values = UpdateLevel.values();
    for (UpdateLevel value : values) {
      if (value.name().equals(label)) {
        return value;
      }
    }
    // An unknown or null label falls back to NONE instead of failing.
    return UpdateLevel.NONE;
  }

}
