package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * How a receipt was paid, in the loyalty service's receipts (same kinds as the mobile receipt
 * service's TenderType).
 */
public enum TenderType {
    VALUEPHONE,
    OTHER,
    COUPON
}
