// Stand-in for EasyWSDL ExKsoap2's com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope (not served here).
package com.easywsdl.exksoap2.serialization;

import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Constructor;

import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.kxml2.io.KXmlParser;
import org.kxml2.io.KXmlSerializer;
import org.kxml2.kdom.Element;
import org.xmlpull.v1.XmlPullParser;

/**
 * Serialization envelope with helpers that turn parsed SOAP nodes into generated model objects
 * (through their (Object, envelope) constructor) and kdom elements into SoapObjects.
 */
public class ExSoapSerializationEnvelope extends SoapSerializationEnvelope {

    /** MTOM handling of binary content: 0 off; other values are accepted, content is written inline. */
    public int mtomMode;

    public ExSoapSerializationEnvelope(int version) {
        super(version);
    }

    /** Builds an instance of cl from a parsed node via its (Object, envelope) constructor. */
    public Object get(Object soap, Class<?> cl) {
        if (soap == null) {
            return null;
        }
        Object ref = getReference(soap);
        if (ref != null) {
            return ref;
        }
        if (cl.isInstance(soap)) {
            return soap;
        }
        try {
            for (Constructor<?> c : cl.getDeclaredConstructors()) {
                Class<?>[] p = c.getParameterTypes();
                if (p.length == 2 && p[0] == Object.class && p[1].isInstance(this)) {
                    c.setAccessible(true);
                    return c.newInstance(soap, this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The object a multi-reference node stands for. href references are resolved while the body
     * is parsed (the referenced node takes the place of the reference), so nodes reaching here
     * are never references and this returns null.
     */
    public Object getReference(Object soap) {
        return null;
    }

    public SoapObject getExceptionDetail(Element detailElement) {
        return getSoapObject(detailElement);
    }

    public Object getHeader(Element headerElement) {
        if (headerElement.getChildCount() == 1 && headerElement.isText(0)) {
            return new SoapPrimitive(headerElement.getNamespace(), headerElement.getName(), headerElement.getText(0));
        }
        return getSoapObject(headerElement);
    }

    /** Converts a kdom element into a SoapObject tree (same rules as parsing a body). */
    public SoapObject getSoapObject(Element element) {
        try {
            StringWriter writer = new StringWriter();
            KXmlSerializer serializer = new KXmlSerializer();
            serializer.setOutput(writer);
            element.write(serializer);
            serializer.flush();
            XmlPullParser parser = new KXmlParser();
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(new StringReader(writer.toString()));
            parser.nextTag();
            SoapObject result = new SoapObject(element.getNamespace(), element.getName());
            readSerializable(parser, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
