/*
 * Carries a mobile context and a retailer country id for a self-scanning info call, in the shape
 * ksoap2 needs to read or write it. The two-argument constructor fills the fields from a parsed
 * SoapObject. getPropertyCount, getProperty and getPropertyInfo expose the same two fields by
 * index, 0 for mobileContext and 1 for retailerCountryId, so the serializer can pair each value
 * with its element name and type. These three methods must stay in step: adding a field means
 * raising the count and adding a case to both index lookups.
 */
package com.dratarel.wsmodule.models.selfscanningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.MobileContext;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SelfScanningInfoRequest extends AttributeContainer implements KvmSerializable, Serializable {
    private MobileContext mobileContext;
    private Integer retailerCountryId;

    public SelfScanningInfoRequest() {

    }

    public SelfScanningInfoRequest(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if(response == null) { return; }

        // A response that is not a SoapObject makes this cast throw ClassCastException.
        SoapObject soapObject = (SoapObject) response;
        if(soapObject.hasProperty("mobileContext")) {
             // The nested element is converted through the envelope's get with MobileContext as
             // the requested class, and the result is cast to it.
             mobileContext = (MobileContext) envelope.get(soapObject.getProperty("mobileContext"), MobileContext.class);
        }if (soapObject.hasProperty("retailerCountryId")) {
            Object prop = soapObject.getProperty("retailerCountryId");
            // The class must be exactly SoapPrimitive, and its text is parsed, so "12" gives 12
            // while non-numeric text makes Integer.parseInt throw NumberFormatException.
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if(sp.toString() != null) {
                    retailerCountryId = Integer.parseInt(sp.toString());
                }
            } else if (prop != null && prop instanceof Integer) {
                retailerCountryId = (Integer) prop;
            }
        }
    }

    public MobileContext getMobileContext() {
        return mobileContext;
    }

    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                return mobileContext;
            case 1:
                return retailerCountryId;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if(index == 0) {
            propertyInfo.type = MobileContext.class;
            propertyInfo.name = "mobileContext";
            propertyInfo.namespace = "";
        }
        if(index == 1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "retailerCountryId";
            propertyInfo.namespace = "";
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setMobileContext(MobileContext mobileContext) {
        this.mobileContext = mobileContext;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }
}
