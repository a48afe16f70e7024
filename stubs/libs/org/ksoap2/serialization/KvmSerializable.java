// Stand-in for ksoap2-android's org.ksoap2.serialization.KvmSerializable (library not served here).
package org.ksoap2.serialization;

import java.util.Hashtable;

/**
 * An object that the serialization envelope writes as an element with one child element per
 * indexed property.
 */
public interface KvmSerializable {

    Object getProperty(int index);

    int getPropertyCount();

    void setProperty(int index, Object value);

    /** Fills name, namespace and type of the property at the given index into info. */
    void getPropertyInfo(int index, Hashtable properties, PropertyInfo info);
}
