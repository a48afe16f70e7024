// Stand-in for ksoap2-android's org.ksoap2.serialization.PropertyInfo (library not served here).
package org.ksoap2.serialization;

import java.io.Serializable;
import java.util.Vector;

/**
 * Name, namespace, declared type and (for SoapObject children) value of one property.
 */
public class PropertyInfo implements Serializable {

    public static final Class OBJECT_CLASS = Object.class;
    public static final Class STRING_CLASS = String.class;
    public static final Class INTEGER_CLASS = Integer.class;
    public static final Class LONG_CLASS = Long.class;
    public static final Class BOOLEAN_CLASS = Boolean.class;
    public static final Class VECTOR_CLASS = Vector.class;
    /** Declared type meaning "any": the runtime type of the value is written as xsi:type. */
    public static final PropertyInfo OBJECT_TYPE = new PropertyInfo();

    public String name;
    public String namespace;
    public Object type = OBJECT_CLASS;
    /** Written as a separate referenced element (not used for output by this stand-in). */
    public boolean multiRef;
    public PropertyInfo elementType;
    protected Object value;

    public PropertyInfo() {
    }

    public void clear() {
        name = null;
        namespace = null;
        type = OBJECT_CLASS;
        multiRef = false;
        elementType = null;
        value = null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /** Copies name, namespace, type, flags and value from another info. */
    void copyFrom(PropertyInfo other) {
        name = other.name;
        namespace = other.namespace;
        type = other.type;
        multiRef = other.multiRef;
        elementType = other.elementType;
        value = other.value;
    }

    @Override
    public String toString() {
        return name + " : " + value;
    }
}
