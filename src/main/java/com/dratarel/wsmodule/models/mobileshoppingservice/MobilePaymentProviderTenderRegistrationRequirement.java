/*
 * Extends the base tender registration with three more values: payment metadata, a payment PIN and
 * an auth token. The PIN and the token share one paddingMode field. These values are read after
 * the base class has parsed its own properties. They take the three property indexes just after
 * the base's, so the index layout depends on super.getPropertyCount(). For example, with 4 base
 * properties, indexes 4, 5 and 6 are paymentMetaData, paymentPIN and authToken, and the total
 * count is 7.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilepaymentservice.AbstractPaymentProviderTenderRegistrationBase;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/** ksoap java class. */
public class MobilePaymentProviderTenderRegistrationRequirement extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable{

    private String paymentPIN = null;
    private PaddingMode paddingMode = null;
    private String paymentMetaData = null;
    private String authToken = null;
    
    public MobilePaymentProviderTenderRegistrationRequirement(){}
    
    /**
     * Java requires the super call first, so the base class receives input before the null check.
     * A null input leaves the three added fields and paddingMode null.
     */
    public MobilePaymentProviderTenderRegistrationRequirement(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        super(input, soapSerializationEnvelope);
        if(input == null) return;
        
        SoapObject soapObject = (SoapObject) input;
        
        if(soapObject.hasProperty("paymentMetaData")){
            Object obj = soapObject.getProperty("paymentMetaData");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) this.paymentMetaData = primitive.toString();
                    // An attribute named "paymentMetaData" on the element takes priority over the
                    // element's text, because it is assigned second.
                    if(primitive.hasAttribute("paymentMetaData")){ this.paymentMetaData = primitive.getAttributeAsString("paymentMetaData"); }
            }else if (obj!=null && obj instanceof String){
                    this.paymentMetaData = (String) obj;
            }
        }
        
        if(soapObject.hasProperty("paymentPIN")){
            Object obj = soapObject.getProperty("paymentPIN");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) this.paymentPIN = primitive.toString();
                    // Both the PIN and the auth token can set the shared paddingMode. authToken is
                    // parsed last, so its attribute wins when both elements carry one.
                    if(primitive.hasAttribute("paddingMode")){ this.paddingMode = PaddingMode.fromString(primitive.getAttributeAsString("paddingMode")); }
            }else if (obj!=null && obj instanceof String){
                    this.paymentPIN = (String) obj;
            }
        }
        
        if(soapObject.hasProperty("authToken")){
            Object obj = soapObject.getProperty("authToken");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) this.authToken = primitive.toString();
                    if(primitive.hasAttribute("paddingMode")){ this.paddingMode = PaddingMode.fromString(primitive.getAttributeAsString("paddingMode")); }
            }else if (obj!=null && obj instanceof String){
                    this.authToken = (String) obj;
            }
        }
    }
    
    public String getAuthToken() { return authToken; }
    public PaddingMode getPaddingMode() { return paddingMode; }
    public String getPaymentMetaData() { return paymentMetaData; }
    public String getPaymentPin() { return paymentPIN; }
    
    /**
     * The added slots are found by offset from the base count. Any other index is passed on to the
     * base class.
     */
    @Override public Object getProperty(int index) {
        int superCount = super.getPropertyCount();
        if (index==(superCount)){
            return (this.paymentMetaData!=null? this.paymentMetaData : SoapPrimitive.NullSkip);
        }
        if (index==(superCount+1)){
            if(this.paymentPIN != null){
                SoapPrimitive soapPin = new SoapPrimitive("", "", paymentPIN);
                // The attribute value is the stored paddingMode when one is set, and otherwise the
                // name of PaddingMode.PADDING_5. The same value is used for the auth token below.
                soapPin.addAttribute("paddingMode", (this.paddingMode!=null? this.paddingMode : PaddingMode.PADDING_5.name()));
                return soapPin;
            }else{
                return SoapPrimitive.NullSkip;
            }
        }
        // A null token is returned as NullSkip, so it is left out rather than written as an empty
        // element.
        if (index==(superCount+2)){
            if(this.authToken != null){
                SoapPrimitive soapPin = new SoapPrimitive("", "", authToken);
                soapPin.addAttribute("paddingMode", (this.paddingMode!=null? this.paddingMode : PaddingMode.PADDING_5.name()));
                return soapPin;
            }else{
                return SoapPrimitive.NullSkip;
            }
        }
        return super.getProperty(index);
    }

    /**
     * The count must grow by exactly as many slots as getProperty and getPropertyInfo handle
     * beyond the base's count.
     */
    @Override public int getPropertyCount() {
        return super.getPropertyCount() +3;
    }

    /**
     * The three added slots are described by offset from the base count. super.getPropertyInfo is
     * then called with the same index for every index, including these three.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        
        int superCount = super.getPropertyCount();
        
        if (index==superCount){
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "paymentMetaData";
            info.namespace= "";
        }
        if (index==superCount+1){
            info.type = SoapPrimitive.class;
            info.name = "paymentPIN";
            info.namespace= "";
        }
        if (index==superCount+2){
            info.type = SoapPrimitive.class;
            info.name = "authToken";
            info.namespace= "";
        }
        super.getPropertyInfo(index, properties, info);
    }

    public void setAuthToken(String authToken) { this.authToken = authToken; }
    public void setPaddingMode(PaddingMode paddingMode) { this.paddingMode = paddingMode; }
    public void setPaymentMetaData(String $paymentMetaData) { this.paymentMetaData = $paymentMetaData; }
    public void setPaymentPin(String paymentPIN) { this.paymentPIN = paymentPIN; }
    @Override public void setProperty(int index, Object value) { }

}
