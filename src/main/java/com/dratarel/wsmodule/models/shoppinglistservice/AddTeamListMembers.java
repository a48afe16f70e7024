/*
 * Models a request that adds users to a shopping list: one shoppingListId followed by any number
 * of userId elements that all share the same name. The constructor gathers every userId child by
 * scanning all properties of the SoapObject. The KvmSerializable methods flatten the object the
 * other way, with index 0 for the list id and indexes 1 to userId.size() for the users in list
 * order.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AddTeamListMembers extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * These defaults mean an object built with no data still serializes shoppingListId 0 and no
     * userId elements.
     */
    public Integer shoppingListId = 0;
    public ArrayList<Integer> userId = new ArrayList<>();

    public AddTeamListMembers() {
    }

    public AddTeamListMembers(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("shoppingListId")) {
            Object prop = soapObject.getProperty("shoppingListId");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    shoppingListId = Integer.parseInt(sp.toString());
                }
            } else if (prop != null && prop instanceof Integer) {
                shoppingListId = (Integer) prop;
            }
        }
        if (soapObject.hasProperty("userId")) {
            // Repeated userId elements are collected by walking every child in document order; for
            // children shoppingListId 5, userId 7, userId 9 the list becomes [7, 9].
            int count = soapObject.getPropertyCount();
            userId = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                PropertyInfo propertyInfo = new PropertyInfo();
                soapObject.getPropertyInfo(i, propertyInfo);
                // Null values and other names, including shoppingListId, are skipped; a
                // non-numeric userId makes parseInt throw.
                if (propertyInfo.getValue() == null || !propertyInfo.name.equals("userId"))
                    continue;

                Integer id = Integer.parseInt(propertyInfo.getValue().toString());
                userId.add(id);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return shoppingListId;
        // With list id 5 and userId [7, 9], index 0 gives 5, 1 gives 7, 2 gives 9, and 3 or a
        // negative index gives null.
        if (index < 1 || index >= userId.size() + 1)
            return null;
        return userId.get(index - 1);
    }

    @Override
    public int getPropertyCount() {
        // One slot for the list id plus one per user, so three in the example above.
        return userId.size() + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "shoppingListId";
            propertyInfo.namespace = "";
        }
        if (index >= 1 && index <= userId.size() + 1) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "userId";
            propertyInfo.namespace = "";
        }
    }

    public Integer getShoppingListId() {
        return shoppingListId;
    }

    /**
     * Returns the list itself, so changes made by the caller alter what is serialized.
     */
    public ArrayList<Integer> getUserId() {
        return userId;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setShoppingListId(Integer shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public void setUserId(ArrayList<Integer> userId) {
        this.userId = userId;
    }
}
