/*
 * Maps one shopping list entry between a SOAP object carrying "name" and "checked" and this Java
 * object, and exposes the same two values back to ksoap2 through the index-based KvmSerializable
 * interface. The parsing constructor reads each key only when it is present. It accepts either a
 * SoapPrimitive, whose text is converted, or a value that already has the right type. An absent
 * key leaves its field null. For output, getProperty and getPropertyInfo share the order 0 = name
 * and 1 = checked, while setProperty ignores its input.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Klasse ShoppingListItem - wird vom SoapParser verwendet um geskapselte SoapObjects einlesen zu können.
 */
public class ShoppingListItem extends AttributeContainer implements
KvmSerializable, Serializable{
	
	// Name der Einkaufslisteneinträge
	private String name;
	// Abhakflag der Einkaufslisteneinträge
	private Boolean isChecked;

	public ShoppingListItem() {
		
	}
	
	
	/**
	 * A null obj yields an item with both fields null; any non-null obj must be a SoapObject or
	 * the cast throws ClassCastException.
	 */
	public ShoppingListItem(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if(obj==null) return;

		SoapObject soapObject = (SoapObject) obj;
								
		if(soapObject.hasProperty("name"))
		{
			Object property = soapObject.getProperty("name");
			// The exact class comparison means a subclass of SoapPrimitive does not take this
			// branch; it is then only used if it is a String.
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.name = primitive.toString();
			}
			else if(property!=null && property instanceof String)
			{
				this.name = (String)property;
			}
		}
		
		if(soapObject.hasProperty("checked"))
		{
			Object property = soapObject.getProperty("checked");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.isChecked = Boolean.valueOf(primitive.toString());
			}
			else if(property!=null && property instanceof Boolean)
			{
				this.isChecked = (Boolean)property;
			}
		}		
		
	}
	
	public String getName() {
		return name;
	}

	@Override
	public Object getProperty(int index) {
		// Any index other than 0 or 1 returns null.
		if(index == 0) return name;
		if(index == 1) return isChecked;
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		// An index other than 0 or 1 leaves info unchanged.
		if(index == 0)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace="";
		}
		if(index == 1)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "checked";
			info.namespace="";
		}
	}

	public Boolean isChecked() {
		return isChecked;
	}

	public void setChecked(Boolean isChecked) {
		this.isChecked = isChecked;
	}


	@Override
	public void setProperty(int index, Object value) {
		
	}


	public void setName(String name) {
		this.name = name;
	}
}
