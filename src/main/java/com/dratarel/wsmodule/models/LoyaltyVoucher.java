/*
 * Reads a loyalty voucher's id, title, value, currency and expiry from a SOAP object and writes
 * the same five fields back at indexes 0 to 4. Simple fields are parsed from SoapPrimitive text or
 * taken as already-typed values. The currency is built by the envelope, and the expiry text goes
 * through Helper.ConvertFromWebService. getProperty, getPropertyInfo and getPropertyCount must
 * agree on the index, name and type of each field.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A loyalty voucher (gift certificate instance) obtained in exchange for points.
 */
public class LoyaltyVoucher extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These names are shared by reading in the constructor and naming in getPropertyInfo; renaming
     * one changes both directions.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String VALUE_SOAP_KEY = "value";
    private static final String CURRENCY_SOAP_KEY = "currency";
    private static final String VALID_TILL_SOAP_KEY = "validTill";

    private Integer id;
    private String title;
    private BigDecimal value;
    private Currency currency;
    private Date validTill;

    public LoyaltyVoucher() {
    }

    public LoyaltyVoucher(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A response that is not a SoapObject fails here with ClassCastException.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt throws NumberFormatException for text that is not a plain
                    // decimal integer, e.g. "12.0" or " 12". That aborts the whole constructor,
                    // not just this field.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(TITLE_SOAP_KEY)) {
            Object value = so.getProperty(TITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.title = primitive.toString();
                }
            } else if (value instanceof String) {
                this.title = (String) value;
            }
        }
        if (so.hasProperty(VALUE_SOAP_KEY)) {
            Object value = so.getProperty(VALUE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // BigDecimal keeps the text's scale, so "10.50" stays 10.50 with scale 2
                    // instead of becoming a binary double. Malformed text throws
                    // NumberFormatException.
                    this.value = new BigDecimal(primitive.toString());
                }
            } else if (value instanceof BigDecimal) {
                this.value = (BigDecimal) value;
            }
        }
        if (so.hasProperty(CURRENCY_SOAP_KEY)) {
            // Unlike the other fields, this child is handed whole to the envelope's get with no
            // primitive check. The conversion to Currency happens there.
            this.currency = (Currency) envelope.get(so.getProperty(CURRENCY_SOAP_KEY), Currency.class);
        }
        if (so.hasProperty(VALID_TILL_SOAP_KEY)) {
            Object value = so.getProperty(VALID_TILL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Text that matches none of Helper's patterns gives null rather than an
                    // exception, so validTill ends up null.
                    this.validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.validTill = (Date) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public Currency getCurrency() {
        return currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Null fields give NullSkip, so their elements are omitted from the request.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                // The amount is sent as decimal text, in line with the STRING_CLASS type declared
                // for index 2. BigDecimal.toString may use exponent form, e.g. new
                // BigDecimal("1E+3") is written as "1E+3".
                return value != null ? value.toString() : SoapPrimitive.NullSkip;
            case 3:
                return currency != null ? currency : SoapPrimitive.NullSkip;
            case 4:
                // The Date goes out as an object. Its text comes from the marshal the envelope
                // maps for Date; MarshalDate writes it in UTC with milliseconds.
                return validTill != null ? validTill : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch so that every index, known or not, is written unqualified.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = TITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = VALUE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = CURRENCY_SOAP_KEY;
                info.type = Currency.class;
                break;
            case 4:
                info.name = VALID_TILL_SOAP_KEY;
                info.type = Date.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
