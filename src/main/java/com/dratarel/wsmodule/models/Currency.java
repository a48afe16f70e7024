/*
 * Holds a currency symbol and a flag for whether it is placed on the left. Both are read from a
 * SOAP object's children "s" and "l" and written back through ksoap2's indexed property methods.
 * Index 0 is the symbol as a string and index 1 is the flag as a boolean, in the same order in
 * getProperty and getPropertyInfo.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Currency extends AttributeContainer implements KvmSerializable, Serializable {

	private String symbol;
	private Boolean leftSymbol;
	
	public Currency() {
		
	}
	
	/**
	 * A null response or a missing child leaves the field null. So does a child whose value is
	 * neither a SoapPrimitive nor the matching Java type.
	 */
	public Currency(Object response, ExtendedSoapSerializationEnvelope envelope) {
		super();
		
		if (response == null) {
			return;
		}
		
		final SoapObject co = (SoapObject) response;
		
		// Parse the first one (symbol)
		if (co.hasProperty("s")) {
			final Object symbol = co.getProperty("s");
			if (symbol != null && symbol.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive primitive = (SoapPrimitive) symbol;
				if (primitive.toString() != null) {
					this.symbol = primitive.toString();
				}
			} else if (symbol != null && symbol instanceof String) {
				this.symbol = (String) symbol;
			}
		}

		// Parse the second one (left symbol)
		if (co.hasProperty("l")) {
			final Object leftSymbol = co.getProperty("l");
			if (leftSymbol != null && leftSymbol.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive primitive = (SoapPrimitive) leftSymbol;
				if (primitive.toString() != null) {
					// Boolean.valueOf gives true only for the text "true" in any letter case. Text
					// such as "1" or "yes" becomes false, not null.
					this.leftSymbol = Boolean.valueOf(primitive.toString());
				}
			} else if (leftSymbol != null && leftSymbol instanceof Boolean) {
				this.leftSymbol = (Boolean) leftSymbol;
			}
		}
	}
	
	@Override
	public Object getProperty(int index) {
		// Unlike Coordinate, an unset field is returned as plain null, and indexes past 1 also
		// give null.
		if (index == 0) {
			return symbol;
		} else if (index == 1) {
			return leftSymbol;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "s";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "l";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

	public String getSymbol() {
		return symbol;
	}

	public Boolean getLeftSymbol() {
		return leftSymbol;
	}
	
	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}
	
	public void setLeftSymbol(Boolean leftSymbol) {
		this.leftSymbol = leftSymbol;
	}
}
