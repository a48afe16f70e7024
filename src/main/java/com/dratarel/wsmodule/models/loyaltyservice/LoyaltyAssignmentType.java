/*
 * Enumerates three loyalty assignment kinds, each carrying an integer code 0, 1 or 2 in
 * declaration order.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

public enum LoyaltyAssignmentType
{
  RECEIPT(0),  DISTRIBUTION(1),  STARTING_POINTS(2);
  
  private int code;
  
  private LoyaltyAssignmentType(int code)
  {
    this.code = code;
  }
  
  /**
   * Only the exact upper-case constant names match, so "receipt" returns null; a null value throws
   * NullPointerException.
   */
  public static LoyaltyAssignmentType fromString(String value)
  {
    if (value.equals("RECEIPT")) {
      return RECEIPT;
    }
    if (value.equals("DISTRIBUTION")) {
      return DISTRIBUTION;
    }
    if (value.equals("STARTING_POINTS")) {
      return STARTING_POINTS;
    }
    return null;
  }
  
  public int getCode()
  {
    return this.code;
  }
}
