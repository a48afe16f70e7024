/*
 * Keeps a recipe's tags as a Vector of strings that KSOAP can fill from a response and write as
 * repeated elements. The constructor copies the text of each child in order. Writing reports one
 * element per entry, so getPropertyCount follows the current size.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of String that KSOAP serializes as one property per element, each named "tag".
 */
public class RecipeTags extends Vector<String> implements KvmSerializable {

    public RecipeTags() {
    }

    public RecipeTags(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            // Children that are AttributeContainers contribute their toString() text, String
            // children are added directly, and anything else, including null, is skipped.
            if (property instanceof AttributeContainer) {
                if (property.toString() != null) {
                    add(property.toString());
                }
            } else if (property instanceof String) {
                add((String) property);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // An index outside the current size throws from Vector.get.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "tag";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
