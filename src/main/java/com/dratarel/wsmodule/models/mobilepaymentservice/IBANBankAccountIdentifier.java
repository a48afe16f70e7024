/*
 * Holds one IBAN string for ksoap2 SOAP exchange. The two-argument constructor fills it from a
 * received SoapObject, and getProperty, getPropertyCount and getPropertyInfo describe it by index
 * for serialization. Index 0 is the only slot, and its name must stay "iban" on both paths.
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

public class IBANBankAccountIdentifier extends AttributeContainer implements KvmSerializable, Serializable {

	private String iban;

	public IBANBankAccountIdentifier() {
	}

	public IBANBankAccountIdentifier(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if(soapObject.hasProperty("iban")) {
			Object property = soapObject.getProperty("iban");
			// The exact-class check means only a plain SoapPrimitive takes this branch, and its
			// text becomes the value; a String property is stored as is, and any other type leaves
			// iban null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if(primitive.toString() != null) {
					this.iban = primitive.toString();
				}
			}
			else if (property != null && property instanceof java.lang.String){
				this.iban = (java.lang.String)property;
			}
		}
	}

	public String getIban() {
		return iban;
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				// A null iban is sent as an empty string, so the element is always written rather
				// than left out.
				return iban != null ? iban : "";
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "iban";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setIban(String iban) {
		this.iban = iban;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
