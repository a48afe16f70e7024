/*
 * Collects the "items" array of one shopping list. Each nested element of the given SoapObject is
 * passed to the envelope and appended in order as a ShoppingListItem. For serialization, every
 * element is written under the same name "item".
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
 * Containerklasse zum Einlesen aller shoppingListItems
 */
public class ShoppingListResultItems extends Vector<ShoppingListItem> implements
KvmSerializable{

	public ShoppingListResultItems() {
		
	}
	
	public ShoppingListResultItems(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// Returning here leaves the vector empty, which is why ShoppingListResult gets an empty
		// list, not null, when its "items" key holds null.
		if(obj==null) return;
	
		SoapObject soapObject = (SoapObject) obj;
									
		int propCount = soapObject.getPropertyCount();
		for(int i = 0; i < propCount; i++)
		{
			Object property = soapObject.getProperty(i);
			// Primitive or null children are skipped, so the list can be shorter than propCount.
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
		// The index is ignored; every element gets the same name and type.
		info.name = "item";
		info.type = ShoppingListItem.class;
		info.namespace="";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
