/*
 * Pairs a shopping list id with a ShopIds set of user ids in the shape the service exchanges. The
 * response constructor reads both keys when present and leaves absent ones null. For the request,
 * getProperty and getPropertyInfo expose two ordered slots: index 0, shoppingListId, as an Integer
 * and index 1, userIds, as a vector. getPropertyCount reports two, so all three methods must
 * change together.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.ShopIds;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * ShoppingListToVpFriends as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ShoppingListToVpFriends extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String SHOPPING_LIST_ID_SOAP_KEY = "shoppingListId";
    private static final String USER_IDS_SOAP_KEY = "userIds";

    private Integer shoppingListId;
    private ShopIds userIds;

    public ShoppingListToVpFriends() {
    }

    public ShoppingListToVpFriends(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(SHOPPING_LIST_ID_SOAP_KEY)) {
            Object value = so.getProperty(SHOPPING_LIST_ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed: "15" becomes 15, while non-numeric text makes
            // Integer.parseInt throw NumberFormatException. An Integer value is taken directly,
            // and any other value leaves the id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.shoppingListId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.shoppingListId = (Integer) value;
            }
        }
        if (so.hasProperty(USER_IDS_SOAP_KEY)) {
            // The envelope converts the user ids as ShopIds; when the key is absent, userIds stays
            // null.
            this.userIds = (ShopIds) envelope.get(so.getProperty(USER_IDS_SOAP_KEY), ShopIds.class);
        }
    }

    public Integer getShoppingListId() {
        return shoppingListId;
    }

    public void setShoppingListId(Integer shoppingListId) {
        this.shoppingListId = shoppingListId;
    }

    public ShopIds getUserIds() {
        return userIds;
    }

    public void setUserIds(ShopIds userIds) {
        this.userIds = userIds;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field yields SoapPrimitive.NullSkip, which tells KSOAP to leave the
                // element out of the request instead of writing an empty one.
                return shoppingListId != null ? shoppingListId : SoapPrimitive.NullSkip;
            case 1:
                return userIds != null ? userIds : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = SHOPPING_LIST_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = USER_IDS_SOAP_KEY;
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
