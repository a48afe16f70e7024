/*
 * Holds one exchanged loyalty voucher and the number of points spent on it, filled from a ksoap2
 * response and exposed to ksoap2 as two indexed properties. The constructor reads properties by
 * name, but getProperty and getPropertyInfo must agree on index order: 0 is the voucher and 1 is
 * the points count.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SingleExchangedLoyaltyVoucher extends AttributeContainer implements KvmSerializable {

    private LoyaltyVoucher loyaltyVoucher;
    private Integer usedPointsCount;

    public SingleExchangedLoyaltyVoucher(){}

    public SingleExchangedLoyaltyVoucher(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null)
            return;

        //attribute
        SoapObject _attr = (SoapObject) response;

        // The voucher is built only when the element is present; if it is absent, the field stays
        // null.
        if (_attr.hasProperty("loyaltyVoucher")) {
            Object property = _attr.getProperty("loyaltyVoucher");
            loyaltyVoucher = new LoyaltyVoucher(property, envelope);
        }

        if (_attr.hasProperty("usedPointsCount")) {
            Object property = _attr.getProperty("usedPointsCount");
            // The exact-class check matches only SoapPrimitive itself, whose text is parsed: "15"
            // yields 15, and non-numeric text throws NumberFormatException. An Integer value is
            // taken as is, and any other type leaves the count null.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    usedPointsCount = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                usedPointsCount = (Integer) property;
            }
        }
    }

    public LoyaltyVoucher getLoyaltyVoucher() {
        return loyaltyVoucher;
    }

    @Override
    public Object getProperty(int index) {
        if (index==0) {
            return loyaltyVoucher;
        } else if (index==1) {
            return usedPointsCount;
        }
        // Any index other than 0 or 1 returns null.
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Any index other than 0 or 1 leaves propertyInfo unchanged.
        if (index==0) {
            propertyInfo.type = LoyaltyVoucher.class;
            propertyInfo.name = "loyaltyVoucher";
            propertyInfo.namespace = "";
        }
        if (index==1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "usedPointsCount";
            propertyInfo.namespace = "";
        }
    }

    public Integer getUsedPointsCount() {
        return usedPointsCount;
    }

    public void setLoyaltyVoucher(LoyaltyVoucher loyaltyVoucher) {
        this.loyaltyVoucher = loyaltyVoucher;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setUsedPointsCount(Integer usedPointsCount) {
        this.usedPointsCount = usedPointsCount;
    }
}
