/*
 * Holds the VpFriend entries of a friend-search result; SearchedFriends builds it from its "users"
 * child. Each child of the response that is an AttributeContainer is converted through
 * envelope.get with VpFriend.class and appended in response order. The same list is then served to
 * ksoap2 by index.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.shoppinglistservice.VpFriend;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Users extends Vector<VpFriend> implements KvmSerializable {

	public Users() {
	}
	
	public Users(Object response, ExtendedSoapSerializationEnvelope envelope) {
	if (response == null) {
	return;
	}
	SoapObject soapObject = (SoapObject) response;
	int size = soapObject.getPropertyCount();
	for (int i = 0; i < size; i ++) {
	Object obj = soapObject.getProperty(i);
	// Children that are null or not AttributeContainer are dropped, so positions here need not
	// match the response's positions.
	if (obj != null && obj instanceof AttributeContainer) {
	this.add((VpFriend) envelope.get(((AttributeContainer) soapObject.getProperty(i)), VpFriend.class));
	}
	}
	}

	public Object getProperty(int index) {
		return get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	/**
	 * The index is ignored: every element is written as "user" of type VpFriend.
	 */
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo property) {
		property.name = "user";
		property.type = VpFriend.class;
		property.namespace = "";
	}
	public void setProperty(int index, Object value) {}

}
