/*
 * Carries one piece of newsletter content: a ContentType tag and the content text. The tag travels
 * as a string both ways: it is read through ContentType.fromString and written as the constant's
 * name(). That is why getPropertyInfo declares both indexes as STRING_CLASS.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * NewsletterElement as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class NewsletterElement extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String CONTENT_TYPE_SOAP_KEY = "contentType";
    private static final String CONTENT_SOAP_KEY = "content";

    private ContentType contentType;
    private String content;

    public NewsletterElement() {
    }

    /**
     * A null response leaves both fields null; any non-SoapObject response fails the cast with
     * ClassCastException.
     */
    public NewsletterElement(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(CONTENT_TYPE_SOAP_KEY)) {
            Object value = so.getProperty(CONTENT_TYPE_SOAP_KEY);
            // Needs exactly SoapPrimitive; otherwise only an already typed ContentType value is
            // accepted, and anything else leaves contentType null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // contentType becomes whatever ContentType.fromString returns for this text.
                    this.contentType = ContentType.fromString(primitive.toString());
                }
            } else if (value instanceof ContentType) {
                this.contentType = (ContentType) value;
            }
        }
        if (so.hasProperty(CONTENT_SOAP_KEY)) {
            Object value = so.getProperty(CONTENT_SOAP_KEY);
            // content is taken as the primitive's text with no conversion.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.content = primitive.toString();
                }
            } else if (value instanceof String) {
                this.content = (String) value;
            }
        }
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Sends the constant's name() rather than the enum itself, so the writer receives
                // a plain string that matches STRING_CLASS below; a null tag becomes NullSkip and
                // is left out.
                return contentType != null ? contentType.name() : SoapPrimitive.NullSkip;
            case 1:
                return content != null ? content : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two indexes, 0 and 1; keep this in step with both switches.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Applied to every index before the switch, so unknown indexes still get an empty
        // namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = CONTENT_TYPE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = CONTENT_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
