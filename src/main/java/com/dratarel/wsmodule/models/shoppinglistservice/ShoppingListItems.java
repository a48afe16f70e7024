/*
 * Builds a list of shopping list items from a SOAP array by handing each nested element of the
 * given SoapObject to the envelope for conversion to ShoppingListItem. Items are appended in the
 * order the children appear. For serialization, the list reports its size as the property count
 * and describes every element with the same name and type.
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
 * Klasse ShoppingListItem[] - wird vom SoapParser verwendet.
 */
public class ShoppingListItems extends Vector<ShoppingListItem> implements
KvmSerializable{

	public ShoppingListItems() {
		
	}
	
	/**
	 * Füllt alle ShoppingListItems in den Vector
	 * @param obj Object
	 * @param envelope Envelope
	 */
	public ShoppingListItems(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if(obj==null) return;
		SoapObject soapObject = (SoapObject) obj;
							
		int propCount = soapObject.getPropertyCount();
		for(int i = 0; i < propCount; i++)
		{
			Object property = soapObject.getProperty(i);
			// Children that are null or not AttributeContainers, such as plain primitives, are
			// skipped, so three children with one primitive among them give two items.
			if(property!=null && property instanceof AttributeContainer)
			{
				ShoppingListItem shoppingListEntry = (ShoppingListItem) envelope.get((AttributeContainer) soapObject.getProperty(i), ShoppingListItem.class);
				add(shoppingListEntry);
			}
		}
		
		
	}

	@Override
	public Object getProperty(int index) {
		// Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size()-1.
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		// The index is ignored because every element is written as an "item" element of type
		// ShoppingListItem.
		info.name = "item";
		info.type = ShoppingListItem.class;
		info.namespace="";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
