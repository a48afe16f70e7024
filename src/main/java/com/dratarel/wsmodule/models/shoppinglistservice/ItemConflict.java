/*
 * Represents a conflict on one item of a named list, holding its hash, the item name, the change
 * made on the server, the change made on the device and the solutions on offer. The constructor
 * reads the three strings directly, hands the two action elements to the envelope for conversion
 * to ItemConflictCause, and builds ItemConflictSolutions itself from the solutions element. For
 * output, getProperty and getPropertyInfo list the six fields in a fixed order, from 0 for hash
 * through 5 for solutions, and getPropertyCount returns six to match. A change to one of these
 * three methods must be mirrored in the other two.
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

public class ItemConflict extends AttributeContainer implements KvmSerializable, Serializable {
    public String hash;
    public String listName;
    public String name;
    /**
     * The two sides of the conflict, each an ItemConflictCause with its own action and field
     * values.
     */
    public ItemConflictCause serverAction;
    public ItemConflictCause mobileAction;
    public ItemConflictSolutions solutions;

    public ItemConflict() {
    }

    public ItemConflict(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) response;
        // Each string element is accepted either as SoapPrimitive text or as a ready String; any
        // other value type, or a missing element, leaves the field null.
        if (soapObject.hasProperty("hash")) {
            Object prop = soapObject.getProperty("hash");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    hash = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                hash = (String) prop;
            }
        }
        if (soapObject.hasProperty("listName")) {
            Object prop = soapObject.getProperty("listName");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    listName = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                listName = (String) prop;
            }
        }
        if (soapObject.hasProperty("name")) {
            Object prop = soapObject.getProperty("name");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    name = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                name = (String) prop;
            }
        }if (soapObject.hasProperty("serverAction")) {
            // Both actions go through envelope.get with ItemConflictCause as the requested class,
            // and the result is cast to it.
            serverAction = (ItemConflictCause) envelope.get(soapObject.getProperty("serverAction"), ItemConflictCause.class);
        }if (soapObject.hasProperty("mobileAction")) {
            mobileAction = (ItemConflictCause) envelope.get(soapObject.getProperty("mobileAction"), ItemConflictCause.class);
        }if (soapObject.hasProperty("solutions")) {
            // solutions is constructed directly from the raw property, so a present element, even
            // one whose value is null, always gives a non-null ItemConflictSolutions object, while
            // an absent element leaves the field null.
            Object property = soapObject.getProperty("solutions");
            solutions = new ItemConflictSolutions(property, envelope);
        }
    }

    public String getHash() {
        return hash;
    }

    public String getListName() {
        return listName;
    }

    public ItemConflictCause getMobileAction() {
        return mobileAction;
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getProperty(int index) {
        // Values are returned exactly as stored, including null, with no NullSkip substitution.
        switch (index){
            case 0:
                return hash;
            case 1:
                return listName;
            case 2:
                return name;
            case 3:
                return serverAction;
            case 4:
                return mobileAction;
            case 5:
                return solutions;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 6;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // There is no default case, so an index outside 0 to 5 leaves propertyInfo as the caller
        // passed it.
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "hash";
                propertyInfo.namespace = "";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "listName";
                propertyInfo.namespace = "";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "name";
                propertyInfo.namespace = "";
                break;
            case 3:
                propertyInfo.type = ItemConflictCause.class;
                propertyInfo.name = "serverAction";
                propertyInfo.namespace = "";
                break;
            case 4:
                propertyInfo.type = ItemConflictCause.class;
                propertyInfo.name = "mobileAction";
                propertyInfo.namespace = "";
                break;
            case 5:
                // solutions is declared with VECTOR_CLASS as its type, unlike the two actions,
                // which are declared with ItemConflictCause.class.
                propertyInfo.type = PropertyInfo.VECTOR_CLASS;
                propertyInfo.name = "solutions";
                propertyInfo.namespace = "";
                break;
        }
    }

    public ItemConflictCause getServerAction() {
        return serverAction;
    }

    public ItemConflictSolutions getSolutions() {
        return solutions;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public void setMobileAction(ItemConflictCause mobileAction) {
        this.mobileAction = mobileAction;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Leaves the object unchanged; fields are filled only by the constructor, the setters or
     * direct assignment.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

    public void setServerAction(ItemConflictCause serverAction) {
        this.serverAction = serverAction;
    }

    public void setSolutions(ItemConflictSolutions solutions) {
        this.solutions = solutions;
    }
}
