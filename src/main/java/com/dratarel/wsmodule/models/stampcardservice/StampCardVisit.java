/*
 * Models one stamp card visit with a card id and a retailer shop id, both read from SOAP children
 * and written back as two integer properties. The parsing constructor fills each field
 * independently. Indexes 0 and 1 of getProperty and getPropertyInfo must stay in the same order so
 * that names line up with values.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class StampCardVisit extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Null until set by a setter or found in the SOAP node; being package-private, classes in this
     * package can also read them directly.
     */
    Integer stampCardId;
    Integer retailerShopId;

    public StampCardVisit() {
    };

    public StampCardVisit(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;
        if (so.hasProperty("stampCardId")) {
            Object stampCardIdNode = null;
            stampCardIdNode = so.getProperty("stampCardId");

            // Only an exact SoapPrimitive is parsed from its text, so "42" becomes 42, and
            // non-numeric text throws NumberFormatException out of the constructor. A value
            // already decoded to Integer is taken as is, and any other type leaves the field null.
            if (stampCardIdNode != null && stampCardIdNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) stampCardIdNode;
                if (primitive.toString() != null) {
                    this.stampCardId = Integer.parseInt(primitive.toString());
                }
            } else if (stampCardIdNode != null && stampCardIdNode instanceof Integer) {
                this.stampCardId = (Integer) stampCardIdNode;
            }
        }
        if (so.hasProperty("retailerShopId")) {
            Object retailerShopIdNode = null;
            retailerShopIdNode = so.getProperty("retailerShopId");

            // Same rules as for the card id, applied to the shop id.
            if (retailerShopIdNode != null && retailerShopIdNode.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) retailerShopIdNode;
                if (primitive.toString() != null) {
                    this.retailerShopId = Integer.parseInt(primitive.toString());
                }
            } else if (retailerShopIdNode != null && retailerShopIdNode instanceof Integer) {
                this.retailerShopId = (Integer) retailerShopIdNode;
            }
        }

    }

    /**
     * Unset fields and indexes outside 0..1 return null; no skip marker is substituted.
     */
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return this.stampCardId;
            case 1:
                return this.retailerShopId;

        }
        return null;
    }

    public int getPropertyCount() {
        return 2;
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "stampCardId";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerShopId";
                info.namespace = "";
                break;
        }
    }

    public void setProperty(int index, Object value) {

    }

    public Integer getRetailerShopId() {
        return retailerShopId;
    }

    public Integer getStampCardId() {
        return stampCardId;
    }

    public void setRetailerShopId(Integer retailerShopId) {
        this.retailerShopId = retailerShopId;
    }

    public void setStampCardId(Integer stampCardId) {
        this.stampCardId = stampCardId;
    }
}
