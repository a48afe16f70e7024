// Stand-in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (library not served here).
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Envelope that writes {@link #bodyOut} (a SoapObject or KvmSerializable tree) as XML and parses
 * the response body into SoapObject / SoapPrimitive trees (or a SoapFault). Element content of an
 * XML type registered with a {@link Marshal} is read and written by that marshal.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {

    protected static final String TYPE_LABEL = "type";
    protected static final String NIL_LABEL = "nil";
    protected static final String NULL_LABEL = "null";
    protected static final String HREF_LABEL = "href";
    protected static final String ID_LABEL = "id";
    protected static final String ROOT_LABEL = "root";

    /** When true, xsi:type is left out where the value's class is the declared type. */
    public boolean implicitTypes;
    /** When true, the body element gets id and root attributes. */
    protected boolean addAdornments = true;
    /** Passed to KvmSerializable.getPropertyInfo. */
    public Hashtable properties = new Hashtable();

    /** "namespace^^name" of an XML type to the mapped Class or Marshal. */
    protected Map<String, Object> qNameToClass = new HashMap<String, Object>();
    /** Class name to {namespace, name, null, marshal}. */
    protected Map<String, Object[]> classToQName = new HashMap<String, Object[]>();
    /** Elements with an id attribute in the response body, for href resolution. */
    protected Map<String, Object> idMap = new HashMap<String, Object>();
    private List<Object[]> pendingRefs = new ArrayList<Object[]>();

    public SoapSerializationEnvelope(int version) {
        super(version);
        addMapping(xsd, "string", String.class);
        addMapping(xsd, "int", Integer.class);
        addMapping(xsd, "long", Long.class);
        addMapping(xsd, "boolean", Boolean.class);
    }

    public boolean isAddAdornments() {
        return addAdornments;
    }

    public void setAddAdornments(boolean addAdornments) {
        this.addAdornments = addAdornments;
    }

    public void addMapping(String namespace, String name, Class clazz) {
        addMapping(namespace, name, clazz, null);
    }

    public void addMapping(String namespace, String name, Class clazz, Marshal marshal) {
        qNameToClass.put(key(namespace, name), marshal == null ? clazz : marshal);
        classToQName.put(clazz.getName(), new Object[]{namespace, name, null, marshal});
    }

    private static String key(String namespace, String name) {
        return (namespace == null ? "" : namespace) + "^^" + name;
    }

    /**
     * Type information for writing: {namespace, name, template (always null here), marshal}.
     * type is a Class, or a SoapObject / SoapPrimitive carrying its own name.
     */
    public Object[] getInfo(Object type, Object instance) {
        if (type == null) {
            type = (instance instanceof SoapObject || instance instanceof SoapPrimitive) ? instance
                    : instance.getClass();
        }
        if (type instanceof SoapObject) {
            SoapObject so = (SoapObject) type;
            return new Object[]{so.getNamespace(), so.getName(), null, null};
        }
        if (type instanceof SoapPrimitive) {
            SoapPrimitive sp = (SoapPrimitive) type;
            return new Object[]{sp.getNamespace(), sp.getName(), null, null};
        }
        if (type instanceof Class && type != PropertyInfo.OBJECT_CLASS) {
            Object[] info = classToQName.get(((Class) type).getName());
            if (info != null) {
                return info;
            }
        }
        return new Object[]{xsd, "anyType", null, null};
    }

    // ------------------------------------------------------------------ writing

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (bodyOut == null) {
            return;
        }
        Object[] qName = getInfo(null, bodyOut);
        String namespace = (String) qName[0];
        String name = (String) qName[1];
        writer.startTag(namespace, name);
        if (addAdornments) {
            writer.attribute(null, ID_LABEL, "o0");
            writer.attribute(enc, ROOT_LABEL, "1");
        }
        writeElement(writer, bodyOut, null, qName[3]);
        writer.endTag(namespace, name);
    }

    /** Writes the children of a KvmSerializable (or SoapObject) as one element per property. */
    public void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        int count = obj.getPropertyCount();
        for (int i = 0; i < count; i++) {
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, properties, info);
            Object value = obj.getProperty(i);
            if (value == SoapPrimitive.NullSkip) {
                continue;
            }
            String namespace = info.namespace == null ? "" : info.namespace;
            writer.startTag(namespace, info.name);
            writeProperty(writer, value, info);
            writer.endTag(namespace, info.name);
        }
    }

    /** Writes a plain Vector: one element per entry, named by the declared element type or "item". */
    protected void writeVectorBody(XmlSerializer writer, Vector vector, PropertyInfo elementType) throws IOException {
        String name = "item";
        String namespace = "";
        PropertyInfo declared = elementType;
        if (declared == null) {
            declared = PropertyInfo.OBJECT_TYPE;
        } else {
            if (declared.name != null) {
                name = declared.name;
            }
            if (declared.namespace != null) {
                namespace = declared.namespace;
            }
        }
        for (Object entry : vector) {
            writer.startTag(namespace, name);
            writeProperty(writer, entry, declared);
            writer.endTag(namespace, name);
        }
    }

    /** Writes the attributes and content of the element already started for obj. */
    public void writeProperty(XmlSerializer writer, Object obj, PropertyInfo type) throws IOException {
        if (obj == null || obj == SoapPrimitive.NullNilElement) {
            writer.attribute(xsi, version >= VER12 ? NIL_LABEL : NULL_LABEL, "true");
            return;
        }
        Object[] qName = getInfo(null, obj);
        boolean declared = type != null && (obj.getClass() == type.type || obj instanceof Vector
                || type.type == String.class);
        if (!implicitTypes || !declared) {
            String prefix = writer.getPrefix((String) qName[0], true);
            writer.attribute(xsi, TYPE_LABEL, (prefix == null || prefix.length() == 0 ? "" : prefix + ":") + qName[1]);
        }
        writeElement(writer, obj, type, qName[3]);
    }

    /** Writes the content of one element: attributes first, then children or text. */
    protected void writeElement(XmlSerializer writer, Object element, PropertyInfo type, Object marshal) throws IOException {
        if (element instanceof AttributeContainer) {
            writeAttributes(writer, (AttributeContainer) element);
        }
        if (marshal != null) {
            ((Marshal) marshal).writeInstance(writer, element);
        } else if (element instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) element);
        } else if (element instanceof SoapPrimitive) {
            String text = element.toString();
            if (text != null) {
                writer.text(text);
            }
        } else if (element instanceof Vector) {
            writeVectorBody(writer, (Vector) element, type == null ? null : type.elementType);
        } else {
            writer.text(element.toString());
        }
    }

    protected void writeAttributes(XmlSerializer writer, AttributeContainer container) throws IOException {
        for (AttributeInfo attribute : container.getAttributes()) {
            Object value = attribute.getValue();
            writer.attribute(attribute.getNamespace(), attribute.getName(), value == null ? "" : value.toString());
        }
    }

    /**
     * Multi-reference output is not produced: every object is written inline, so this never
     * writes an href and returns false.
     */
    protected boolean writeReferenceObject(XmlSerializer writer, Object obj) throws IOException {
        return false;
    }

    // ------------------------------------------------------------------ reading

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = null;
        idMap.clear();
        pendingRefs.clear();
        parser.nextTag();
        if (parser.getEventType() == XmlPullParser.START_TAG && env.equals(parser.getNamespace())
                && "Fault".equals(parser.getName())) {
            SoapFault fault = new SoapFault(version);
            fault.parse(parser);
            bodyIn = fault;
            parser.nextTag();
            return;
        }
        while (parser.getEventType() == XmlPullParser.START_TAG) {
            String root = parser.getAttributeValue(enc, ROOT_LABEL);
            String id = parser.getAttributeValue(null, ID_LABEL);
            Object value = read(parser, PropertyInfo.OBJECT_TYPE);
            if (id != null) {
                idMap.put(id, value);
            }
            if (bodyIn == null && !"0".equals(root)) {
                bodyIn = value;
            }
            parser.nextTag();
        }
        for (Object[] ref : pendingRefs) {
            ((PropertyInfo) ref[0]).setValue(idMap.get(ref[1]));
        }
        pendingRefs.clear();
    }

    /**
     * Reads the element the parser stands on, up to its end tag. Result: null for a nil element,
     * the marshal's value for a registered xsi:type, a SoapObject for an element with child
     * elements (or an empty one without attributes), otherwise a SoapPrimitive holding the text.
     * A SoapObject / SoapPrimitive takes its namespace and name from xsi:type when present, else
     * from the element.
     */
    public Object read(XmlPullParser parser, PropertyInfo expected) throws IOException, XmlPullParserException {
        String elementNamespace = parser.getNamespace();
        String elementName = parser.getName();
        String typeNamespace = null;
        String typeName = null;
        String nil = parser.getAttributeValue(xsi, NIL_LABEL);
        if (nil == null) {
            nil = parser.getAttributeValue(xsi, NULL_LABEL);
        }
        String xsiType = parser.getAttributeValue(xsi, TYPE_LABEL);
        if (xsiType != null) {
            int colon = xsiType.indexOf(':');
            typeName = xsiType.substring(colon + 1);
            typeNamespace = parser.getNamespace(colon < 0 ? "" : xsiType.substring(0, colon));
        }
        if ("true".equals(nil)) {
            skipToEnd(parser);
            return null;
        }
        if (typeName != null) {
            Object mapped = qNameToClass.get(key(typeNamespace, typeName));
            if (mapped instanceof Marshal) {
                return ((Marshal) mapped).readInstance(parser, typeNamespace, typeName, expected);
            }
        }
        String namespace = typeName != null ? typeNamespace : elementNamespace;
        String name = typeName != null ? typeName : elementName;
        SoapObject so = new SoapObject(namespace, name);
        boolean hasAttributes = addAttributes(parser, so);
        String text = readContent(parser, so);
        if (so.getPropertyCount() > 0) {
            return so;
        }
        if (text.length() == 0 && !hasAttributes && !XSD.equals(typeNamespace) && !XSD1999.equals(typeNamespace)) {
            return so;
        }
        SoapPrimitive primitive = new SoapPrimitive(namespace, name, text.length() == 0 ? null : text);
        for (AttributeInfo attribute : so.getAttributes()) {
            primitive.addAttribute(attribute);
        }
        return primitive;
    }

    /**
     * Reads attributes and children of the element the parser stands on into obj; leaves the
     * parser on the element's end tag.
     */
    public void readSerializable(XmlPullParser parser, SoapObject obj) throws IOException, XmlPullParserException {
        addAttributes(parser, obj);
        readContent(parser, obj);
    }

    /** Copies the attributes that are not SOAP bookkeeping; returns whether any were copied. */
    private boolean addAttributes(XmlPullParser parser, AttributeContainer container) {
        boolean any = false;
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            String namespace = parser.getAttributeNamespace(i);
            String name = parser.getAttributeName(i);
            if (xsi.equals(namespace) || enc.equals(namespace) || (namespace.length() == 0
                    && (ID_LABEL.equals(name) || HREF_LABEL.equals(name)))) {
                continue;
            }
            container.addAttribute(namespace, name, parser.getAttributeValue(i));
            any = true;
        }
        return any;
    }

    /** Adds child elements as properties of so and returns the element's own text. */
    private String readContent(XmlPullParser parser, SoapObject so) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        while (true) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                PropertyInfo info = new PropertyInfo();
                info.name = parser.getName();
                info.namespace = parser.getNamespace();
                String href = parser.getAttributeValue(null, HREF_LABEL);
                if (href != null) {
                    skipToEnd(parser);
                    pendingRefs.add(new Object[]{info, href.startsWith("#") ? href.substring(1) : href});
                } else {
                    info.value = read(parser, PropertyInfo.OBJECT_TYPE);
                }
                info.type = info.value == null ? PropertyInfo.OBJECT_CLASS : info.value.getClass();
                so.addProperty(info);
            } else if (type == XmlPullParser.TEXT || type == XmlPullParser.CDSECT) {
                text.append(parser.getText());
            } else if (type == XmlPullParser.END_TAG || type == XmlPullParser.END_DOCUMENT) {
                break;
            }
        }
        return so.getPropertyCount() > 0 ? text.toString().trim() : text.toString();
    }

    private static void skipToEnd(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            } else if (type == XmlPullParser.END_DOCUMENT) {
                return;
            }
        }
    }

    /** The response value: the single property of the body object, or the body itself. */
    public Object getResponse() throws SoapFault {
        if (bodyIn instanceof SoapFault) {
            throw (SoapFault) bodyIn;
        }
        if (bodyIn instanceof KvmSerializable) {
            KvmSerializable ks = (KvmSerializable) bodyIn;
            if (ks.getPropertyCount() == 0) {
                return null;
            }
            if (ks.getPropertyCount() == 1) {
                return ks.getProperty(0);
            }
        }
        return bodyIn;
    }
}
