/*
 * Carries a user's global payment limits: a transaction limit, a clearance limit and their
 * currency. The parsing constructor reads each from its named SOAP child, turning decimal text
 * into BigDecimal and delegating the currency to the envelope. For writing, the two amounts go out
 * as strings and the currency as a nested object, with indexes 0 to 2 kept in the same order in
 * getProperty and getPropertyInfo.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GlobalPaymentLimits extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Amounts are BigDecimal so decimal text is kept exactly, including its scale.
     */
    private BigDecimal trxLimit;
    private BigDecimal clearanceLimit;
    private Currency currency;

    public GlobalPaymentLimits() {
    }

    public GlobalPaymentLimits(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("trxLimit")) {
            Object trxLimitNode = null;
            trxLimitNode = so.getProperty("trxLimit");

            // Exact SoapPrimitive text is parsed with new BigDecimal, so "150.00" becomes 150.00
            // with scale 2, and text that is not a decimal number throws NumberFormatException
            // from the constructor. An already-decoded BigDecimal is used directly; anything else
            // leaves the field null.
            if (trxLimitNode != null && trxLimitNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) trxLimitNode;
                if (primitive.toString() != null) {
                    this.trxLimit = new BigDecimal(primitive.toString());
                }
            } else if (trxLimitNode != null && trxLimitNode instanceof BigDecimal) {
                this.trxLimit = (BigDecimal) trxLimitNode;
            }

        }

        if (so.hasProperty("clearanceLimit")) {
            Object clearanceLimitNode = null;
            clearanceLimitNode = so.getProperty("clearanceLimit");

            // Parsed by the same rules as trxLimit.
            if (clearanceLimitNode != null && clearanceLimitNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) clearanceLimitNode;
                if (primitive.toString() != null) {
                    this.clearanceLimit = new BigDecimal(primitive.toString());
                }
            } else if (clearanceLimitNode != null && clearanceLimitNode instanceof BigDecimal) {
                this.clearanceLimit = (BigDecimal) clearanceLimitNode;
            }

        }

        if (so.hasProperty("currency")) {
            Object currencyNode = null;
            currencyNode = so.getProperty("currency");
            // No type check is made here: whatever the child holds, including null, is handed to
            // envelope.get and the result is cast to Currency.
            this.currency = (Currency) envelope.get(currencyNode, Currency.class);

        }
    }

    public BigDecimal getClearanceLimit() {
        return clearanceLimit;
    }

    public Currency getCurrency() {
        return currency;
    }

    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Amounts are sent back as their BigDecimal.toString text to match the
                // STRING_CLASS type declared below, so 150.00 goes out as "150.00". A null amount
                // becomes the skip marker, so the element is omitted.
                return this.trxLimit != null ? this.trxLimit.toString() : SoapPrimitive.NullSkip;
            case 1:
                return this.clearanceLimit != null ? this.clearanceLimit.toString() : SoapPrimitive.NullSkip;
            case 2:
                // Unlike the amounts, a null currency is returned as null rather than as the skip
                // marker.
                return this.currency;

        }
        return null;
    }

    public int getPropertyCount() {
        return 3;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "trxLimit";
                info.namespace = "";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "clearanceLimit";
                info.namespace = "";
                break;
            case 2:
                info.type = Currency.class;
                info.name = "currency";
                info.namespace = "";
                break;
        }
    }

    public BigDecimal getTrxLimit() {
        return trxLimit;
    }

    public void setClearanceLimit(BigDecimal clearanceLimit) {
        this.clearanceLimit = clearanceLimit;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public void setProperty(int index, Object value) {

    }

    public void setTrxLimit(BigDecimal trxLimit) {
        this.trxLimit = trxLimit;
    }


}
