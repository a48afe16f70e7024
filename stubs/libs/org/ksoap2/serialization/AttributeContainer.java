// Stand-in for ksoap2-android's org.ksoap2.serialization.AttributeContainer (library not served here).
package org.ksoap2.serialization;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the XML attributes of a node. SoapObject, SoapPrimitive and the generated models extend it.
 */
public class AttributeContainer implements Serializable {

    protected List<AttributeInfo> attributes = new ArrayList<AttributeInfo>();

    public void addAttribute(String name, Object value) {
        addAttribute(null, name, value);
    }

    public void addAttribute(String namespace, String name, Object value) {
        attributes.add(new AttributeInfo(namespace, name, value));
    }

    public void addAttribute(AttributeInfo attributeInfo) {
        attributes.add(attributeInfo);
    }

    public int getAttributeCount() {
        return attributes.size();
    }

    public void getAttributeInfo(int index, AttributeInfo info) {
        info.copyFrom(attributes.get(index));
    }

    public List<AttributeInfo> getAttributes() {
        return attributes;
    }

    private AttributeInfo find(String name) {
        for (AttributeInfo a : attributes) {
            if (name.equals(a.getName())) {
                return a;
            }
        }
        return null;
    }

    public boolean hasAttribute(String name) {
        return find(name) != null;
    }

    /** The value of the named attribute; throws when there is none. */
    public Object getAttribute(String name) {
        AttributeInfo a = find(name);
        if (a == null) {
            throw new RuntimeException("illegal property: " + name);
        }
        return a.getValue();
    }

    public String getAttributeAsString(String name) {
        Object value = getAttribute(name);
        return value == null ? null : value.toString();
    }

    /** The value of the named attribute, or null when there is none. */
    public Object getAttributeSafely(String name) {
        AttributeInfo a = find(name);
        return a == null ? null : a.getValue();
    }
}
