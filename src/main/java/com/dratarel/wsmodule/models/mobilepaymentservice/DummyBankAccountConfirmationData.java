/*
 * Carries one text value that is read from and written to a SOAP element named "identifier". The
 * deserializing constructor fills the field, and the serializer walks the indices below
 * getPropertyCount, pairing getProperty with getPropertyInfo, to write it back under the same
 * name.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Object which contains confirmation data for a dummy bank account
 */
public class DummyBankAccountConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {
	private String dummy;
	
	/**
	 * Constructor for serialization purposes
	 */
	public DummyBankAccountConfirmationData() {}
	
	/**
	 * Constructor for deserialization
	 * @param from Object to deserialize
	 * @param envelope
	 */
	public DummyBankAccountConfirmationData(Object from, ExtendedSoapSerializationEnvelope envelope){
		// Null input yields an object with a null field; input of any type other than SoapObject
		// throws on the cast.
		if(from == null)return;
		SoapObject soapObject = (SoapObject)from;

        if(soapObject.hasProperty("identifier")){
            Object obj = soapObject.getProperty("identifier");
            // Comparing the class with equals rather than instanceof accepts only an exact
            // SoapPrimitive; a String is taken as is, and other values are skipped.
            if(obj!=null && obj.getClass().equals(SoapPrimitive.class)){
                SoapPrimitive primitive =(SoapPrimitive) obj;
                if(primitive.toString()!=null)
                    this.dummy = primitive.toString();
            }else if (obj != null && obj instanceof String){
            	this.dummy = (String) obj;
            }
        }				
	}
	
	/**
	 * Returns the dummy information
	 * @return Dummy information
	 */
	public String getDummy() {
		return dummy;
	}

	
	@Override
	public Object getProperty(int index) {
		Object result = null;
		switch(index){
			// Returns the field unchanged, so null is passed on when nothing was set or read.
			case 0: result = this.dummy;				
				break;
		}
		return result;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		switch(index){
		case 0: 
			info.type = PropertyInfo.STRING_CLASS;
			// Must match the name the constructor looks for, or a written value would not be read
			// back.
			info.name = "identifier";
			info.namespace = "";
			break;
		
		}
		
	}

	@Override
	public void setProperty(int index, Object value) {
	}
	
	/**
	 * Sets the dummy information
	 * @param dummy Dummy information
	 */
	public void setDummy(String dummy) {
		this.dummy = dummy;
	}

	
}
