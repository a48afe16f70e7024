// Stand-in for ksoap2-android's org.ksoap2.SoapFault (library not served here).
package org.ksoap2;

import java.io.IOException;

import org.kxml2.kdom.Node;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * A SOAP 1.1 Fault read from a response body. {@link #detail} is a node whose only child is the
 * {@code detail} element itself, so {@code detail.getChild(0)} is that element and its first
 * child element is the application's fault object.
 */
public class SoapFault extends IOException {

    public String faultcode;
    public String faultstring;
    public String faultactor;
    public Node detail;
    public int version;

    public SoapFault() {
        this(SoapEnvelope.VER11);
    }

    public SoapFault(int version) {
        super();
        this.version = version;
    }

    /** Reads the Fault element the parser stands on; leaves the parser on its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        String env = parser.getNamespace();
        parser.require(XmlPullParser.START_TAG, env, "Fault");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("detail".equals(name) || "Detail".equals(name)) {
                detail = new Node();
                detail.addChild(Node.ELEMENT, SoapEnvelope.readElement(parser));
            } else if ("faultcode".equals(name)) {
                faultcode = parser.nextText();
            } else if ("faultstring".equals(name)) {
                faultstring = parser.nextText();
            } else if ("faultactor".equals(name)) {
                faultactor = parser.nextText();
            } else {
                SoapEnvelope.readElement(parser);
            }
        }
        parser.require(XmlPullParser.END_TAG, env, "Fault");
    }

    public void write(XmlSerializer writer) throws IOException {
        String env = version < SoapEnvelope.VER12 ? SoapEnvelope.ENV : SoapEnvelope.ENV2003;
        writer.startTag(env, "Fault");
        writeText(writer, "faultcode", faultcode);
        writeText(writer, "faultstring", faultstring);
        writeText(writer, "faultactor", faultactor);
        if (detail != null) {
            detail.writeChildren(writer);
        }
        writer.endTag(env, "Fault");
    }

    private static void writeText(XmlSerializer writer, String name, String value) throws IOException {
        if (value != null) {
            writer.startTag(null, name);
            writer.text(value);
            writer.endTag(null, name);
        }
    }

    @Override
    public String getMessage() {
        return faultstring;
    }

    @Override
    public String toString() {
        return "SoapFault - faultcode: '" + faultcode + "' faultstring: '" + faultstring
                + "' faultactor: '" + faultactor + "' detail: " + detail;
    }
}
