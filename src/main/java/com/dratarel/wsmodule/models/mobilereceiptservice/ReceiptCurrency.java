/*
 * Holds a currency symbol string and a Boolean positionLeft flag. They are read from a SOAP
 * element and written back through the ksoap2 KvmSerializable slots. The constructor reads both
 * child elements by name and accepts either SoapPrimitive text or a value that already has the
 * right type. getProperty and getPropertyInfo expose symbol as slot 0 and positionLeft as slot 1.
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

public class ReceiptCurrency extends AttributeContainer implements KvmSerializable, Serializable{
	private String symbol;
	private Boolean positionLeft;
	
	/**
	 * Creates ReceiptCurrency object used in the Receipt object from the soap envelope object
	 * @param productCurrencyObject soap envelope object
	 * @param envelope soap envelope
	 */
	public ReceiptCurrency(Object productCurrencyObject, ExtendedSoapSerializationEnvelope envelope) {
		// A null source leaves both fields null, the same as the no-argument constructor.
		if(productCurrencyObject != null) {
			SoapObject productSoapObject = (SoapObject)productCurrencyObject;
			if(productSoapObject.hasProperty("symbol")) 	{
				Object result = productSoapObject.getProperty("symbol");
				if(result != null && result.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive =(SoapPrimitive) result;
					if(primitive.toString() != null){
						this.symbol = primitive.toString();
					}
				}else if(result != null && result instanceof String) {
					this.symbol = (String)result;
				}
			}
			
			
			if(productSoapObject.hasProperty("positionLeft")) 	{
				Object result = productSoapObject.getProperty("positionLeft");
				if(result != null && result.getClass().equals(SoapPrimitive.class)) {
					SoapPrimitive primitive =(SoapPrimitive) result;
					if(primitive.toString() != null){
						// Boolean.valueOf yields true only for "true" in any letter case, so "1"
						// becomes false; only an absent element leaves the field null.
						this.positionLeft = Boolean.valueOf(primitive.toString());
					}
				}else if(result != null && result instanceof Boolean) {
					this.positionLeft = (Boolean)result;
				}
			}
		}
	}
	
	public ReceiptCurrency() {
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
		case 0:
			return this.symbol;
		case 1:
			return this.positionLeft;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable table, PropertyInfo propertyInfo) {
		switch(index){
		case 0:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = "symbol";
			propertyInfo.namespace = "";
			break;
		case 1:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = "positionLeft";
			propertyInfo.namespace = "";
			break;
		}		
	}	
	
	public String getSymbol() {
		return this.symbol;
	}
	
	/**
	 * Returns the nullable Boolean as stored, so unboxing it into a boolean throws
	 * NullPointerException when the element was absent.
	 */
	public Boolean isPositionLeft() {
		return this.positionLeft;
	}
	
	/**
	 * Sets positionLeft under a different name and stores the value as given, including null.
	 */
	public void setLeftSymbol(Boolean positionLeft) {
		this.positionLeft = positionLeft;
	}

	@Override
	public void setProperty(int index, Object value) {		
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	
	
}
