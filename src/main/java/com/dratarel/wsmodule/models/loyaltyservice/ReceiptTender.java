/*
 * Holds one payment of a receipt as a plain serializable bean: an amount, a tender name and a
 * TenderType. It has no SOAP mapping of its own and its setters check nothing.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One payment of a loyalty-service receipt.
 */
public class ReceiptTender implements Serializable {

    /**
     * BigDecimal keeps the amount exact; it stays null until set.
     */
    private BigDecimal amount;
    private String tenderName;
    private TenderType tenderType;

    public ReceiptTender() {
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public TenderType getTenderType() {
        return tenderType;
    }

    public void setTenderType(TenderType tenderType) {
        this.tenderType = tenderType;
    }
}
