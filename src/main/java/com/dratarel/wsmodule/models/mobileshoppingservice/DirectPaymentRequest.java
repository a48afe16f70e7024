/*
 * Carries a direct payment request: a wishlist id, tender information and a payment PIN. The PIN
 * is written with a paddingMode attribute. The constructor parses these from a SoapObject.
 * getProperty, getPropertyInfo and getPropertyCount expose three slots in a fixed order: 0 for
 * wishlistId, 1 for paymentProviderTenderInformation, 2 for paymentPIN.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaddingMode;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/** ksoap java class. */
public class DirectPaymentRequest extends AttributeContainer implements KvmSerializable,Serializable{

    private Integer wishlistId;
    private PaymentProviderTenderInformation paymentProviderTenderInformation;
    private String paymentPIN;
    private PaddingMode paddingMode = null;
    
    public DirectPaymentRequest(){}
    
    /**
     * A missing child leaves its field null, and paddingMode stays null unless the PIN element
     * carries the attribute.
     */
    public DirectPaymentRequest(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        if(input == null) return;
        SoapObject soapObject = (SoapObject) input;
        if(soapObject.hasProperty("wishlistId")){
            Object obj = soapObject.getProperty("wishlistId");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    // Integer.parseInt throws NumberFormatException on non-numeric text, such as
                    // an empty string or "12a".
                    if(primitive.toString() != null) this.wishlistId = Integer.parseInt(primitive.toString());
            }else if (obj!=null && obj instanceof Integer){
                    this.wishlistId = (Integer) obj;
            }
        }
        if(soapObject.hasProperty("paymentProviderTenderInformation")){
            // Whatever child is present is handed to the envelope's get with the target class, and
            // the result is cast without a type check.
            this.paymentProviderTenderInformation = (PaymentProviderTenderInformation) soapSerializationEnvelope.get(soapObject.getProperty("paymentProviderTenderInformation"), PaymentProviderTenderInformation.class);
        }
        if(soapObject.hasProperty("paymentPIN")){
            Object obj = soapObject.getProperty("paymentPIN");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) this.paymentPIN = primitive.toString();
                    // The padding mode is read as an attribute of the PIN element itself, not as a
                    // separate child. When the PIN arrives as a plain String, paddingMode is left
                    // unchanged.
                    if(primitive.hasAttribute("paddingMode")){ this.paddingMode = PaddingMode.fromString(primitive.getAttributeAsString("paddingMode")); }
            }else if (obj!=null && obj instanceof String){
                    this.paymentPIN = (String) obj;
            }
        }
    }
    
    public PaddingMode getPaddingMode() { return paddingMode; }
    public String getPaymentPIN() { return paymentPIN; }
    public PaymentProviderTenderInformation getPaymentProviderTenderInformation() { return paymentProviderTenderInformation; }
    
    @Override public Object getProperty(int index) {
        switch(index){
        case 0:
            // Unlike the other slots, wishlistId is returned even when it is null; it is not
            // replaced by NullSkip.
            return wishlistId;
        case 1:
            return (this.paymentProviderTenderInformation!=null? this.paymentProviderTenderInformation : SoapPrimitive.NullSkip);
        case 2:
            // The PIN is always wrapped in a new SoapPrimitive, even when paymentPIN is null. This
            // lets it carry the paddingMode attribute.
            SoapPrimitive soapPin = new SoapPrimitive("", "", paymentPIN);
            // The attribute value is the stored paddingMode when one is set, and otherwise the
            // name of PaddingMode.PADDING_5.
            soapPin.addAttribute("paddingMode", (this.paddingMode!=null? this.paddingMode : PaddingMode.PADDING_5.name()));
            return soapPin;
        }
        return null;
    }

    @Override public int getPropertyCount() { return 3; }

    /**
     * Slot 2 is declared as SoapPrimitive to match the wrapped PIN that getProperty returns.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
        case 0:
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "wishlistId";
            info.namespace= "";
            break;
        case 1:
            info.type = PaymentProviderTenderInformation.class;
            info.name = "paymentProviderTenderInformation";
            info.namespace= "";
            break;
        case 2:
            info.type = SoapPrimitive.class;
            info.name = "paymentPIN";
            info.namespace= "";
            break;
        default:
            break;
        }
    }

    public Integer getWishlistId() { return wishlistId; }

    public void setPaddingMode(PaddingMode paddingMode) { this.paddingMode = paddingMode; }
    public void setPaymentPIN(String paymentPIN) { this.paymentPIN = paymentPIN; }
    public void setPaymentProviderTenderInformation(PaymentProviderTenderInformation paymentProviderTenderInformation) { this.paymentProviderTenderInformation = paymentProviderTenderInformation; }
    @Override public void setProperty(int index, Object value) { }
    public void setWishlistId(Integer wishlistId) { this.wishlistId = wishlistId; }

    
}
