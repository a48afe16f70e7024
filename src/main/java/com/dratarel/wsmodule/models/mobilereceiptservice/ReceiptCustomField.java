/*
 * Holds one key/value pair of strings and maps it to and from a SOAP element through ksoap. The
 * parsing constructor reads the "key" and "value" children of a SoapObject. For writing,
 * getPropertyCount, getPropertyInfo and getProperty describe the two properties by index, 0 for
 * key and 1 for value, so the index order must match in all three. A null field is returned as the
 * NullSkip marker, which ksoap leaves out when writing.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/** ksoap java class. */
public class ReceiptCustomField extends AttributeContainer implements KvmSerializable, Serializable{

    private String key;
    private String value;
    
    public ReceiptCustomField(){}
    
    /**
     * The envelope argument is not used here. If input is not a SoapObject, the cast throws
     * ClassCastException. A child that is missing or of another type leaves its field null.
     */
    public ReceiptCustomField(Object input, ExtendedSoapSerializationEnvelope soapSerializationEnvelope){
        if(input == null) return;
        SoapObject soapObject = (SoapObject) input;
        if(soapObject.hasProperty("key")){
            Object obj = soapObject.getProperty("key");
            // The test matches the exact class, so a SoapPrimitive subclass fails it. Such a value
            // also fails the String test below and is ignored.
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) { this.key = primitive.toString(); }
            }else if (obj!=null && obj instanceof String){
                    this.key = (String) obj;
            }
        }
        
        // The "value" child goes through the same two accepted forms as "key": a SoapPrimitive's
        // text, or a String taken as is.
        if(soapObject.hasProperty("value")){
            Object obj = soapObject.getProperty("value");
            if(obj!= null && obj.getClass().equals(SoapPrimitive.class)){
                    SoapPrimitive primitive =(SoapPrimitive) obj;
                    if(primitive.toString() != null) { this.value = primitive.toString(); }
            }else if (obj!=null && obj instanceof String){
                    this.value = (String) obj;
            }
        }
    }
    
    public String getKey() { return key; }
    
    @Override public Object getProperty(int index) {
        switch(index){
        case 0:
            return (this.key!=null? this.key : SoapPrimitive.NullSkip);
        case 1:
            return (this.value!=null? this.value : SoapPrimitive.NullSkip);
        }
        // Any index other than 0 or 1 returns null.
        return null;
    }

    @Override public int getPropertyCount() { return 2; }

    /**
     * Both properties are declared as strings with an empty namespace. An index outside 0..1
     * leaves info untouched.
     */
    @Override public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch(index){
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "key";
            info.namespace= "";
            break;
        case 1:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "value";
            info.namespace= "";
            break;
        default:
            break;
        }
    }

    public String getValue() { return value; }
    
    public void setKey(String key) { this.key = key; }

    @Override public void setProperty(int index, Object newValue) { }

    public void setValue(String value) { this.value = value; }
}
