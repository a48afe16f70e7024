/*
 * Lets ksoap2 read and write UUID values for elements of the guid type by converting them to and
 * from their text.
 */
package com.dratarel.wsmodule.models;

import java.io.IOException;
import java.util.UUID;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Maps java.util.UUID to the guid type (http://microsoft.com/wsdl/types/ guid), written in its
 * canonical 8-4-4-4-12 text form.
 */
public class MarshalGuid implements Marshal {

    public static final String NAMESPACE = "http://microsoft.com/wsdl/types/";

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        // Surrounding whitespace is trimmed first. Text that is not a valid UUID makes
        // UUID.fromString throw IllegalArgumentException.
        return UUID.fromString(parser.nextText().trim());
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // UUID.toString writes lowercase hex digits, so a value read in uppercase is sent back in
        // lowercase.
        writer.text(instance.toString());
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(NAMESPACE, "guid", UUID.class, this);
    }
}
