// Stand-in for ksoap2-android's org.ksoap2.serialization.AttributeInfo (library not served here).
package org.ksoap2.serialization;

/** One XML attribute (name, namespace, value) of a SoapObject or SoapPrimitive. */
public class AttributeInfo extends PropertyInfo {

    public AttributeInfo() {
    }

    public AttributeInfo(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }
}
