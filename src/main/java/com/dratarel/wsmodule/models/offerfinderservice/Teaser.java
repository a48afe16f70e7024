/*
 * Maps a teaser, made of an id, a title, an image id and a url, between parsed SOAP objects and
 * request properties. The constructor fills each field only when its element is present and holds
 * a usable value, leaving the rest null. To write it, getPropertyCount, getProperty and
 * getPropertyInfo are walked together by index 0 to 3 in the order id, title, imageId, url. The
 * two integer fields are parsed from text; the two string fields take the text unchanged.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Teaser as exchanged with the service. The constructor reads the SOAP response; getProperty /
 * getPropertyInfo write the request, one element per field in this order.
 */
public class Teaser extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key is used both for the lookup in the constructor and as the element name in
     * getPropertyInfo.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";
    private static final String URL_SOAP_KEY = "url";

    /**
     * All four fields are nullable. Null means not received or not set, and getProperty writes
     * NullSkip for it.
     */
    private Integer id;
    private String title;
    private Integer imageId;
    private String url;

    public Teaser() {
    }

    public Teaser(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // With a null response every field stays null; a non-SoapObject response throws
        // ClassCastException at the cast.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The test matches SoapPrimitive exactly, so only plain primitives are parsed, an
            // already typed Integer is taken directly, and any other value leaves id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // For example "17" becomes 17. Text such as "abc" throws
                    // NumberFormatException, which ends construction before title, imageId and url
                    // are read.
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
                    // The primitive's text is kept unchanged. A value that is already a String is
                    // accepted as it stands, and any other type leaves title null.
                    this.title = primitive.toString();
                }
            } else if (value instanceof String) {
                this.title = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // This is parsed the same way as id; a non-numeric image id throws here and
                    // leaves url unread.
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.imageId = (Integer) value;
            }
        }
        if (so.hasProperty(URL_SOAP_KEY)) {
            Object value = so.getProperty(URL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Like title, url takes the text with no parsing, so this last block cannot
                    // throw for bad content.
                    this.url = primitive.toString();
                }
            } else if (value instanceof String) {
                this.url = (String) value;
            }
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

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public Object getProperty(int index) {
        // The index order is the element order in the request. A null field returns NullSkip so
        // its element is omitted, and an index past 3 returns null.
        switch (index) {
            case 0:
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            case 3:
                return url != null ? url : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Four, one for each case in getProperty and getPropertyInfo; adding a field means raising
        // this count and adding both cases.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Assigned before the switch, so every index, unknown ones included, is written with an
        // empty namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = TITLE_SOAP_KEY;
                // Declared types must match what getProperty returns at the same index: Integer
                // for 0 and 2, String for 1 and 3.
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 3:
                info.name = URL_SOAP_KEY;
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
