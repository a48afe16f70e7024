// Stand-in for ksoap2-android's org.ksoap2.serialization.MarshalFloat (library not served here).
package org.ksoap2.serialization;

import java.io.IOException;
import java.math.BigDecimal;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/** Maps xsd:float, xsd:double and xsd:decimal to Float, Double and BigDecimal. */
public class MarshalFloat implements Marshal {

    @Override
    public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected)
            throws IOException, XmlPullParserException {
        String text = parser.nextText().trim();
        if ("float".equals(name)) {
            return Float.valueOf(text);
        } else if ("double".equals(name)) {
            return Double.valueOf(text);
        } else if ("decimal".equals(name)) {
            return new BigDecimal(text);
        }
        throw new RuntimeException("MarshalFloat cannot read type " + name);
    }

    @Override
    public void writeInstance(XmlSerializer writer, Object instance) throws IOException {
        // BigDecimal is written with toPlainString in this stub, so the text never has an
        // exponent; ksoap2's MarshalFloat writes toString() for every value.
        if (instance instanceof BigDecimal) {
            writer.text(((BigDecimal) instance).toPlainString());
        } else {
            writer.text(instance.toString());
        }
    }

    @Override
    public void register(SoapSerializationEnvelope envelope) {
        envelope.addMapping(envelope.xsd, "float", Float.class, this);
        envelope.addMapping(envelope.xsd, "double", Double.class, this);
        envelope.addMapping(envelope.xsd, "decimal", BigDecimal.class, this);
    }
}
