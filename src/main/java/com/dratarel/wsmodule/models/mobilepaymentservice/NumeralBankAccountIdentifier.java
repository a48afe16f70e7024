/*
 * Carries a bank account as an account number and a bank number, both strings, for ksoap2 SOAP
 * messages. The two-argument constructor fills each field from a received SoapObject. The
 * index-based methods give ksoap2 index 0 for accountNumber and index 1 for bankNumber, and
 * getProperty and getPropertyInfo must keep these in step.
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

public class NumeralBankAccountIdentifier extends AttributeContainer implements KvmSerializable, Serializable {

	private String accountNumber;
	private String bankNumber;

	public NumeralBankAccountIdentifier() {
	}

	public NumeralBankAccountIdentifier(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves both numbers null.
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if (soapObject.hasProperty("accountNumber") ) {
			Object property = soapObject.getProperty("accountNumber") ;
			// Only an object whose class is exactly SoapPrimitive takes this branch; a plain
			// String is stored directly, and any other type leaves accountNumber unset.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if (primitive.toString() != null) {
					this.accountNumber = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String){
				this.accountNumber = (java.lang.String)property;
			}
		}

		if (soapObject.hasProperty("bankNumber")) {
			Object property = soapObject.getProperty("bankNumber") ;
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if (primitive.toString() != null) {
					this.bankNumber = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String) {
				this.bankNumber = (java.lang.String)property;
			}
		}
	}

	public String getAccountNumber() {
		return accountNumber;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	@Override
	public Object getProperty(int index) {
		// Null numbers are returned as null rather than replaced, unlike the empty string that
		// IBANBankAccountIdentifier sends.
		switch(index){
			case 0:
				return accountNumber;
			case 1:
				return bankNumber;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "accountNumber";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "bankNumber";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setAccountNumber(String accountNumber) {
		this.accountNumber = accountNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	/**
	 * Writes by index are ignored, so ksoap2 cannot fill this object through setProperty; the
	 * parsing constructor is the way in.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
