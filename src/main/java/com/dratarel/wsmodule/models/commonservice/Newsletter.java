/*
 * Holds one news entry (id, title, subtitle, image id) plus its list of content elements, and maps
 * it to and from ksoap2 SOAP data. The response constructor reads the four scalar fields by
 * element name, as SoapPrimitive text or as already typed values. It hands the nested list to the
 * envelope, which builds a NewsletterElements. On writing, getPropertyCount, getProperty and
 * getPropertyInfo describe the same five indexes in the same order, with the list last as a vector
 * property.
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
 * A news entry with its content elements.
 */
public class Newsletter extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String SUBTITLE_SOAP_KEY = "subtitle";
    private static final String NEWSLETTER_IMAGE_ID_SOAP_KEY = "newsletterImageId";
    private static final String NEWSLETTER_ELEMENTS_SOAP_KEY = "newsletterElements";

    private Integer id;
    private String title;
    private String subtitle;
    private Integer newsletterImageId;
    /**
     * Starts as an empty list, so getNewsletterElements gives a list rather than null when the
     * element is missing. This also holds when response is null, because field initializers run
     * before the constructor's early return.
     */
    private NewsletterElements newsletterElements = new NewsletterElements();

    public Newsletter() {
    }

    /**
     * A null response keeps the defaults (null scalars, empty list); a non-SoapObject response
     * fails the cast with ClassCastException.
     */
    public Newsletter(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed; any other non-Integer value leaves id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // For example, "7" gives 7, while non-numeric text throws
                    // NumberFormatException and stops construction before the later fields are
                    // read.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(TITLE_SOAP_KEY)) {
            Object value = so.getProperty(TITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.title = primitive.toString();
                }
            } else if (value instanceof String) {
                this.title = (String) value;
            }
        }
        if (so.hasProperty(SUBTITLE_SOAP_KEY)) {
            Object value = so.getProperty(SUBTITLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.subtitle = primitive.toString();
                }
            } else if (value instanceof String) {
                this.subtitle = (String) value;
            }
        }
        if (so.hasProperty(NEWSLETTER_IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(NEWSLETTER_IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The same parse rule as id: the text must be a decimal int.
                    this.newsletterImageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.newsletterImageId = (Integer) value;
            }
        }
        if (so.hasProperty(NEWSLETTER_ELEMENTS_SOAP_KEY)) {
            // The envelope converts the raw child into NewsletterElements, whose own response
            // constructor collects the entries; the result replaces the default empty list. If the
            // envelope returns another type, the cast throws ClassCastException.
            this.newsletterElements = (NewsletterElements) envelope.get(so.getProperty(NEWSLETTER_ELEMENTS_SOAP_KEY), NewsletterElements.class);
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getNewsletterImageId() {
        return newsletterImageId;
    }

    public void setNewsletterImageId(Integer newsletterImageId) {
        this.newsletterImageId = newsletterImageId;
    }

    public NewsletterElements getNewsletterElements() {
        return newsletterElements;
    }

    public void setNewsletterElements(NewsletterElements newsletterElements) {
        this.newsletterElements = newsletterElements;
    }

    @Override
    public Object getProperty(int index) {
        // Order is id, title, subtitle, newsletterImageId, elements; null scalars become NullSkip
        // so their elements are left out.
        switch (index) {
            case 0:
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return subtitle != null ? subtitle : SoapPrimitive.NullSkip;
            case 3:
                return newsletterImageId != null ? newsletterImageId : SoapPrimitive.NullSkip;
            case 4:
                // A non-null list is returned even when empty, so only an explicit
                // setNewsletterElements(null) turns it into NullSkip.
                return newsletterElements != null ? newsletterElements : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Five indexes, 0 to 4; this must match the case counts in getProperty and
        // getPropertyInfo.
        return 0 + 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set ahead of the switch so that indexes without a case still get an empty namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = TITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = SUBTITLE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = NEWSLETTER_IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 4:
                info.name = NEWSLETTER_ELEMENTS_SOAP_KEY;
                // VECTOR_CLASS marks this property as a list; the name and type of each entry come
                // from NewsletterElements.getPropertyInfo.
                info.type = PropertyInfo.VECTOR_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
