/*
 * Holds one tender line of a receipt: an amount, a TenderType and a tender name. The constructor
 * parses them from a SoapObject. When writing, all three values go out as strings at fixed
 * indexes: 0 for amount, 1 for tenderType, 2 for tenderName. The amount is converted with
 * BigDecimal.toString and the type with its enum name. getPropertyInfo declares every slot as
 * STRING_CLASS to match, and a null field is returned as NullSkip so its element is left out.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/** ksoap java class. */
public class ReceiptTender extends AttributeContainer implements KvmSerializable, Serializable{

    private TenderType tenderType;
    private BigDecimal amount;
    private String tenderName;
    
    public ReceiptTender(){}
    
    /**
     * The envelope argument is not used here. A missing or unrecognised child leaves its field
     * null.
     */
    public ReceiptTender(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        if(input == null) return;
        SoapObject soapObject = (SoapObject) input;
        if(soapObject.hasProperty("amount")){
            Object obj = soapObject.getProperty("amount");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    // The text must be a valid decimal, or the BigDecimal constructor throws
                    // NumberFormatException. For example, "12.50" becomes a BigDecimal with scale
                    // 2.
                    if(primitive.toString() != null) this.amount = new BigDecimal(primitive.toString());
            }else if (obj!=null && obj instanceof BigDecimal){
                    this.amount = (BigDecimal) obj;
            }
        }
        
        if(soapObject.hasProperty("tenderType")){
            Object obj = soapObject.getProperty("tenderType");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    // fromString returns null for any text that is not an exact constant name. For
                    // example, "CASH" or "coupon" leaves tenderType null.
                    if(primitive.toString() != null) this.tenderType = TenderType.fromString(primitive.toString());
            }else if (obj!=null && obj instanceof TenderType){
                    this.tenderType = (TenderType) obj;
            }
        }
        
        if(soapObject.hasProperty("tenderName")){
            Object obj = soapObject.getProperty("tenderName");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) { this.tenderName = primitive.toString(); }
            }else if (obj!=null && obj instanceof String){
                    this.tenderName = (String) obj;
            }
        }
        
    }
    
    public BigDecimal getAmount() { return amount; }
    
    @Override public Object getProperty(int index) {
        switch(index){
        case 0:
            // The amount is written as its string form, so 12.50 is written as "12.50".
            return (this.amount!=null? this.amount.toString() : SoapPrimitive.NullSkip);
        case 1:
            // name() writes the constant name, for example "COUPON", which fromString reads back
            // when parsing.
            return (this.tenderType!=null? this.tenderType.name() : SoapPrimitive.NullSkip);
        case 2:
            return (this.tenderName!=null? this.tenderName : SoapPrimitive.NullSkip);
        }
        return null;
    }

    @Override public int getPropertyCount() { return 3; }

    /**
     * The slot types here must agree with the string values that getProperty returns at the same
     * indexes.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "amount";
            info.namespace= "";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tenderType";
            info.namespace= "";
            break;
        case 2:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "tenderName";
            info.namespace= "";
            break;
        default:
            break;
        }
    }

    public String getTenderName() { return tenderName; }
    public TenderType getTenderType() { return tenderType; }

    public void setAmount(BigDecimal amount) { this.amount = amount; }

    @Override public void setProperty(int index, Object value) { }
    
    public void setTenderName(String tenderName) { this.tenderName = tenderName; }
    public void setTenderType(TenderType tenderType) { this.tenderType = tenderType; }
}
