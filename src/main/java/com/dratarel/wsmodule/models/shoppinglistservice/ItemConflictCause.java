/*
 * Describes one side of an item conflict: the kind of action plus a field name with its new and
 * old values. The SOAP constructor overwrites a field only when it finds the matching element, so
 * untouched fields keep their initial values. On output all four values are written as strings at
 * indexes 0 to 3, and any null is replaced by SoapPrimitive.NullSkip so that element is omitted.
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

public class ItemConflictCause extends AttributeContainer implements KvmSerializable, Serializable {
    public ItemAction action;
    public String field;
    public String fieldValue;
    public String oldFieldValue;

    {
        action = ItemAction.DELETE;
    }

    public ItemConflictCause() {
    }

    public ItemConflictCause(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) response;
        if (soapObject.hasProperty("action")) {
            Object prop = soapObject.getProperty("action");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    // ItemAction.fromString returns null for unknown text, so an action element
                    // reading "delete" or "MOVE" replaces the DELETE default with null, while
                    // "DELETE" keeps it.
                    action = ItemAction.fromString(sp.toString());
                }
            } else if (prop != null && prop instanceof ItemAction) {
                action = (ItemAction) prop;
            }
        }
        if (soapObject.hasProperty("field")) {
            Object prop = soapObject.getProperty("field");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    field = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                field = (String) prop;
            }
        }if (soapObject.hasProperty("fieldValue")) {
            Object prop = soapObject.getProperty("fieldValue");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    fieldValue = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                fieldValue = (String) prop;
            }
        }if (soapObject.hasProperty("oldFieldValue")) {
            Object prop = soapObject.getProperty("oldFieldValue");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    oldFieldValue = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                oldFieldValue = (String) prop;
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                // The enum is sent by its name, so DELETE is written as "DELETE", the same text
                // fromString reads back; a null action, as left by unknown input, becomes
                // NullSkip.
                return action != null ? action.toString() : SoapPrimitive.NullSkip;
            case 1:
                return field == null ? SoapPrimitive.NullSkip : field;
            case 2:
                return fieldValue == null ? SoapPrimitive.NullSkip : fieldValue;
            case 3:
                return oldFieldValue == null ? SoapPrimitive.NullSkip : oldFieldValue;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every index is declared STRING_CLASS to match the strings that getProperty returns; the
        // switch has no default, so other indexes leave propertyInfo unchanged.
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "action";
                propertyInfo.namespace = "";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "field";
                propertyInfo.namespace = "";
                break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "fieldValue";
                propertyInfo.namespace = "";
                break;
            case 3:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "oldFieldValue";
                propertyInfo.namespace = "";
                break;
        }
    }

    /**
     * Leaves the object unchanged; values arrive only through the constructor or direct field
     * assignment.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
