// Stand-in for ksoap2-android's org.ksoap2.serialization.Marshal (library not served here).
package org.ksoap2.serialization;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Converts one Java type to and from the text of an XML element. Registered on an envelope for an
 * XML type name with {@link SoapSerializationEnvelope#addMapping(String, String, Class, Marshal)}.
 */
public interface Marshal {

    /** Reads the value of the element the parser stands on (start tag) up to its end tag. */
    Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException;

    /** Writes the content (text) of the element for the given value. */
    void writeInstance(XmlSerializer writer, Object instance) throws IOException;

    void register(SoapSerializationEnvelope envelope);
}
