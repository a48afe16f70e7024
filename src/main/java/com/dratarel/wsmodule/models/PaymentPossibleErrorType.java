/*
 * Lists the reasons a payment may not be possible for a shop, each with a fixed integer code from
 * 0 to 7. It offers no lookup by name; getCode returns the code.
 */
package com.dratarel.wsmodule.models;

public enum PaymentPossibleErrorType {
  NO_SHOP_DEFINED(0), SHOP_NOT_SUPPORTING_PAYMENT(1), SHOP_NO_PAYMENT_METHODS(2), SHOP_NO_PAYMENT_TENDERS(3), LOADING_PAYMENT_SETTINGS_FAILED(4), PAYMENT_NOT_POSSIBLE_IN_PAYMENT_SETTINGS(5), NO_PAYMENT_PROVIDER_TENDER_REGISTRATION(6), SHOP_NOT_SUPPORTING_VALID_TENDER_REGISTRATIONS(7);

  private int code;

  private PaymentPossibleErrorType(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }

}
