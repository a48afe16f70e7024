package com.dratarel.wsmodule.models.loyaltyservice;

import java.util.Vector;

/**
 * The payments of a loyalty-service receipt.
 */
public class ReceiptTenders extends Vector<ReceiptTender> {

    public ReceiptTenders() {
    }
}
