/*
 * Maps a friend-search SOAP result to a count and a list of users, and back again. The parsing
 * constructor reads the "count" and "users" children of a ksoap2 SoapObject and hands the list to
 * Users. getPropertyCount, getPropertyInfo and getProperty then expose the same two fields at
 * indices 0 and 1 for serialization.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class SearchedFriends extends AttributeContainer implements KvmSerializable, Serializable {
/**
 * Stays 0 when the response is null or has no "count" child.
 */
public Integer count = 0;
public Users users = new Users();

	public SearchedFriends() {
	}

	/**
	 * Count may arrive as SoapPrimitive text or as an already-typed Integer. For example, text
	 * "12" gives 12 through Integer.parseInt. Any other type keeps the default. Non-numeric text
	 * makes Integer.parseInt throw NumberFormatException out of this constructor.
	 */
	public SearchedFriends(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty("count")) {
			Object obj = soapObject.getProperty("count");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					this.count = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				this.count = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("users")) {
			Object obj = soapObject.getProperty("users");
			this.users = new Users(obj, envelope);
		}
	}

	public Integer getCount() {
		return this.count;
	}

	public Object getProperty(int index) {
		if (index == 0) {
			return this.count;
		} else if (index == 1) {
			// ksoap2's NullSkip marker makes the serializer leave out the users element instead of
			// writing an empty one.
			return this.users==null?SoapPrimitive.NullSkip:this.users;
		}
		return null;
	}

	public int getPropertyCount() {
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
		if (index == 0) {
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = "count";
			propertyInfo.namespace = "";
		}
		if (index == 1) {
			propertyInfo.type = PropertyInfo.VECTOR_CLASS;
			propertyInfo.name = "users";
			propertyInfo.namespace = "";
		}
	}

	public Users getUsers() {
		return this.users;
	}

	public void setCount(Integer count) {
		this.count = count;
	}

	public void setProperty(int index, Object value) {
	}

	public void setUsers(Users users) {
		this.users = users;
	}
	
}
