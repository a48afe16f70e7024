/*
 * Reads an array of shopping lists. Each nested element of the given SoapObject is handed to the
 * envelope, converted to a ShoppingListResult and appended in document order. On output it reports
 * its size as the property count and names every element "shoppingList", so the serialized form
 * mirrors the parsed one.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Containerklasse Klasse shoppinglistResult[] - wird vom SoapParser verwendet.
 */
public class ShoppingListResults extends Vector<ShoppingListResult> implements
KvmSerializable{

	public ShoppingListResults() {
		
	}

	public ShoppingListResults(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null obj yields an empty list; any other value must be a SoapObject.
		if(obj==null) return;

		SoapObject soapObject = (SoapObject) obj;
								
		int propCount = soapObject.getPropertyCount();
		for(int i = 0; i < propCount; i++)
		{
			Object property = soapObject.getProperty(i);
			// Non-container children are skipped, so the resulting size counts only nested
			// shopping list objects.
			if(property!=null && property instanceof AttributeContainer)
			{
				ShoppingListResult shoppingListEntry = (ShoppingListResult) envelope.get((AttributeContainer) soapObject.getProperty(i), ShoppingListResult.class);
				add(shoppingListEntry);
			}
		}
		
	}
	
	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException outside 0 to size()-1.
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// The index is ignored: every element is written as "shoppingList" of type
		// ShoppingListResult.
		info.name = "shoppingList";
		info.type = ShoppingListResult.class;
		info.namespace="";

	}

	@Override
	public void setProperty(int index, Object value) {
	}


}
