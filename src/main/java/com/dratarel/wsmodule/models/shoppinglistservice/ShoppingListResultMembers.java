/*
 * Collects the team members of one shopping list. Each nested element of the given SoapObject is
 * converted by the envelope into a VpFriend and appended in order. For serialization, the count
 * equals the list size and every element is described as "member" of type VpFriend.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ShoppingListResultMembers extends Vector<VpFriend> implements
KvmSerializable{

	public ShoppingListResultMembers() {
		
	}
	
	public ShoppingListResultMembers(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// A null obj leaves the list empty, so ShoppingListResult ends up with an empty members
		// list rather than null.
		if(obj==null) return;
	
		SoapObject soapObject = (SoapObject) obj;
									
		int propCount = soapObject.getPropertyCount();
		for(int i = 0; i < propCount; i++)
		{
			Object property = soapObject.getProperty(i);
			// Children that are null or not AttributeContainers are skipped, so, for example, two
			// friends plus one primitive child give a size of 2.
			if(property!=null && property instanceof AttributeContainer)
			{
				VpFriend shoppingListMemberEntry = (VpFriend) envelope.get((AttributeContainer) soapObject.getProperty(i), VpFriend.class);
				add(shoppingListMemberEntry);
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
		// The same name and type apply to every index.
		info.name = "member";
		info.type = VpFriend.class;
		info.namespace="";

	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
}
