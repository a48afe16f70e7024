/*
 * Holds one recipe (numeric id, title, description, numeric image id and a tag list) for SOAP
 * exchange through KSOAP. Construction from a parsed SoapObject fills each field on its own by
 * element name, converting text to Integer where needed and handing the tags element to the
 * envelope for conversion into RecipeTags. For writing, KSOAP asks getPropertyCount for five
 * slots, then calls getPropertyInfo and getProperty with the same index 0 to 4. The switch cases
 * in those two methods must therefore keep the same order: id, title, description, imageId, tags.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Recipe as exchanged with the service. The constructor reads the SOAP response; getProperty /
 * getPropertyInfo write the request, one element per field in this order.
 */
public class Recipe extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String DESCRIPTION_SOAP_KEY = "description";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";
    private static final String TAGS_SOAP_KEY = "tags";

    private Integer id;
    private String title;
    private String description;
    private Integer imageId;
    private RecipeTags tags;

    public Recipe() {
    }

    /**
     * Each field is read only if its element is present; a missing element, a null value or a
     * value of an unexpected type leaves the field null, so callers must null-check every getter.
     * A null response yields an all-null Recipe, and a response that is not a SoapObject throws
     * ClassCastException at the cast.
     */
    public Recipe(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // getClass().equals matches SoapPrimitive exactly, and its text goes through
            // Integer.parseInt. So "42" gives 42, while empty or non-numeric text such as "4.2"
            // throws NumberFormatException out of the constructor. An Integer already converted by
            // the envelope is taken as is.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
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
        if (so.hasProperty(DESCRIPTION_SOAP_KEY)) {
            Object value = so.getProperty(DESCRIPTION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.description = primitive.toString();
                }
            } else if (value instanceof String) {
                this.description = (String) value;
            }
        }
        // Same rule as id: the image id text must be a plain integer or the constructor throws.
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.imageId = (Integer) value;
            }
        }
        if (so.hasProperty(TAGS_SOAP_KEY)) {
            // The raw tags value, whatever its form, is passed with the target class to
            // envelope.get, and the result is cast to RecipeTags.
            this.tags = (RecipeTags) envelope.get(so.getProperty(TAGS_SOAP_KEY), RecipeTags.class);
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Integer getImageId() {
        return imageId;
    }

    public void setImageId(Integer imageId) {
        this.imageId = imageId;
    }

    public RecipeTags getTags() {
        return tags;
    }

    public void setTags(RecipeTags tags) {
        this.tags = tags;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Each unset field returns NullSkip instead of null so its element is omitted
                // rather than written empty; indexes outside 0 to 4 return null.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 3:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            case 4:
                return tags != null ? tags : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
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
                info.name = DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = IMAGE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 4:
                info.name = TAGS_SOAP_KEY;
                // Declared as a vector type because RecipeTags is a Vector whose own
                // KvmSerializable methods write one "tag" element per entry.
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
