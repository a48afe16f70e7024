// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapPrimitive (library not served here).
package org.ksoap2.serialization;

/**
 * A simple XML value kept as text, with the namespace and name of its XML type (for example the
 * XML Schema namespace and "int"), plus optional attributes.
 */
public class SoapPrimitive extends AttributeContainer {

    /** As a property value: leave the element out of the request entirely. */
    public static final Object NullSkip = new Object();
    /** As a property value: write the element with a nil marker. */
    public static final Object NullNilElement = new Object();

    protected String namespace;
    protected String name;
    protected Object value;

    public SoapPrimitive(String namespace, String name, Object value) {
        this.namespace = namespace;
        this.name = name;
        this.value = value;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    /** The text of the value; null when the element carried no text. */
    @Override
    public String toString() {
        return value == null ? null : value.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SoapPrimitive)) {
            return false;
        }
        SoapPrimitive p = (SoapPrimitive) o;
        return eq(name, p.name) && eq(namespace, p.namespace) && eq(value, p.value);
    }

    private static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        return (name == null ? 0 : name.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
}
