/*
 * Describes how one conflict, identified by its hash, is to be resolved: a Solution value plus an
 * optional new name. The constructor reads hash, solution and newName from a SoapObject, turning
 * the solution text into a Solution through Solution.fromString. The KvmSerializable methods write
 * the same fields back as three string elements at indexes 0, 1 and 2. On output the Solution is
 * sent as its toString text, so both reading and writing treat solution as a plain string element.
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

public class ConflictSolution extends AttributeContainer implements KvmSerializable, Serializable {
    public String hash;
    public Solution solution;
    public String newName;

    public ConflictSolution() {
    }

    public ConflictSolution(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) response;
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
        if (soapObject.hasProperty("solution")) {
            Object prop = soapObject.getProperty("solution");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    // Whatever Solution.fromString returns for the text is stored as it is.
                    solution = Solution.fromString(sp.toString());
                }
            } else if (prop != null && prop instanceof Solution) {
                solution = (Solution) prop;
            }
        }if (soapObject.hasProperty("newName")) {
            Object prop = soapObject.getProperty("newName");
            if (prop != null && prop.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive sp = (SoapPrimitive) prop;
                if (sp.toString() != null) {
                    newName = sp.toString();
                }
            } else if (prop != null && prop instanceof String) {
                newName = (String)prop;
            }
        }
    }

    public String getHash() {
        return hash;
    }

    public String getNewName() {
        return newName;
    }

    @Override
    public Object getProperty(int index) {
        switch (index){
            case 0:
                return hash;
            case 1:
                // solution must be non-null before serialization, because toString is called on it
                // directly, unlike newName, which falls back to NullSkip.
                return solution.toString();
            case 2:
                // A null newName becomes NullSkip so the element is left out, while a null hash at
                // index 0 is returned as plain null.
                return newName == null ? SoapPrimitive.NullSkip : newName;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // All three properties are declared as STRING_CLASS, including solution, which matches the
        // text produced at index 1; indexes outside 0 to 2 leave propertyInfo untouched.
        switch (index) {
            case 0:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "hash";
                propertyInfo.namespace = "";
                break;
            case 1:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "solution";
                propertyInfo.namespace = "";
            break;
            case 2:
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "newName";
                propertyInfo.namespace = "";
            default: break;
        }
    }

    public Solution getSolution() {
        return solution;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setNewName(String newName) {
        this.newName = newName;
    }

    /**
     * Leaves the object unchanged; fields are filled only by the constructor, the setters or
     * direct assignment.
     */
    @Override
    public void setProperty(int index, Object value) {
    }

    public void setSolution(Solution solution) {
        this.solution = solution;
    }
}
