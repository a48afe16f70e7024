/*
 * Wraps one ShoppingList for a synchronize call. When the "shoppingList" child is present, the
 * response constructor converts it through the envelope. For the request, the list is the only
 * slot, index 0, and ShoppingList's own KvmSerializable methods write its nested fields.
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
 * SynchronizeShoppingList as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class SynchronizeShoppingList extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String SHOPPING_LIST_SOAP_KEY = "shoppingList";

    private ShoppingList shoppingList;

    public SynchronizeShoppingList() {
    }

    public SynchronizeShoppingList(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        // An absent key leaves shoppingList null.
        if (so.hasProperty(SHOPPING_LIST_SOAP_KEY)) {
            this.shoppingList = (ShoppingList) envelope.get(so.getProperty(SHOPPING_LIST_SOAP_KEY), ShoppingList.class);
        }
    }

    public ShoppingList getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(ShoppingList shoppingList) {
        this.shoppingList = shoppingList;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null list becomes SoapPrimitive.NullSkip, so the request carries no
                // shoppingList element rather than an empty one.
                return shoppingList != null ? shoppingList : SoapPrimitive.NullSkip;
            default:
                // Any other index returns null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = SHOPPING_LIST_SOAP_KEY;
                // Unlike the list-valued wrappers, this slot is declared with the ShoppingList
                // class itself because it holds a single object, not a vector.
                info.type = ShoppingList.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
