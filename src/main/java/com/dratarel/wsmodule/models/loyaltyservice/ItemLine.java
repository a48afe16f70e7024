/*
 * Enumerates three item line kinds, each carrying an integer code equal to its position 0, 1 or 2.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum ItemLine
{
  NORMAL(0),  DISCOUNT(1),  SEPARATOR(2);
  
  private int code;
  
  private ItemLine(int code)
  {
    this.code = code;
  }
  
  /**
   * Matches exact, case-sensitive names; unknown text gives null, and a null value throws
   * NullPointerException.
   */
  public static ItemLine fromString(String value)
  {
    if (value.equals("NORMAL")) {
      return NORMAL;
    }
    if (value.equals("DISCOUNT")) {
      return DISCOUNT;
    }
    if (value.equals("SEPARATOR")) {
      return SEPARATOR;
    }
    return null;
  }
  
  public int getCode()
  {
    return this.code;
  }
}
