/*
 * Plugs a ksoap2 marshal into the envelope so that xsd:dateTime elements become Date objects and
 * back, with all text conversion delegated to Helper.
 */
package com.dratarel.wsmodule.models;

import java.io.IOException;
import java.util.Date;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Maps java.util.Date to xsd:dateTime: written in UTC with milliseconds
 * (e.g. 2024-05-01T10:15:30.000Z), read in any form Helper.ConvertFromWebService accepts.
 */
public class MarshalDate implements Marshal {

    public static final Class<Date> DATE_CLASS = Date.class;

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        // nextText consumes the element's text. A value Helper cannot parse becomes null instead
        // of raising an exception.
        return Helper.ConvertFromWebService(parser.nextText());
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // The 'Z' is a literal. Because the pattern contains HH, Helper formats in UTC, so the
        // suffix is accurate.
        writer.text(Helper.ConvertForWebService((Date) instance, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"));
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "dateTime", DATE_CLASS, this);
    }
}
