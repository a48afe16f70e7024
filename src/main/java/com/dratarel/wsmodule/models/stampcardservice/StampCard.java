/*
 * Maps a stamp card between a KSOAP response and the object model in both directions. The
 * constructor pulls each named property out of a SoapObject, accepting either a SoapPrimitive text
 * or an already typed value. getProperty, getPropertyInfo and getPropertyCount describe the same
 * eight fields by index 0 to 7 for the request writer. The SOAP keys below are shared by reading
 * and writing, so renaming one changes both directions.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A stamp card of the user: stamps collected towards a reward.
 */
public class StampCard extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Element names used both to look up response properties and to name the request elements.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String DESCRIPTION_SOAP_KEY = "description";
    private static final String IMAGE_ID_SOAP_KEY = "imageId";
    private static final String STAMP_COUNT_SOAP_KEY = "stampCount";
    private static final String REQUIRED_STAMP_COUNT_SOAP_KEY = "requiredStampCount";
    private static final String VALID_TILL_SOAP_KEY = "validTill";
    private static final String USED_INSTANCES_SOAP_KEY = "usedInstances";

    /**
     * Every field is a boxed type or an object, so each stays null when the response lacks that
     * property or sends a type the constructor does not handle.
     */
    private Integer id;
    private String title;
    private String description;
    private Integer imageId;
    private Integer stampCount;
    private Integer requiredStampCount;
    private Date validTill;
    /**
     * Nested list of the instances of this card that were already used, built by the envelope
     * instead of being parsed here.
     */
    private UsedStampCardInstances usedInstances;

    public StampCard() {
    }

    /**
     * A null response leaves every field null. Otherwise each property is read only when present,
     * so a partial response fills only the fields it contains.
     */
    public StampCard(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A response that is not a SoapObject throws ClassCastException.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The class must be exactly SoapPrimitive, so a subclass falls through to the typed
            // check below. Its text is parsed, so id 42 becomes the Integer 42, and text that is
            // not a number throws NumberFormatException.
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
            // For text fields the primitive's string is used unchanged.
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
            // Same rule as the title: primitive text is used as it is, while an existing String is
            // cast.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.description = primitive.toString();
                }
            } else if (value instanceof String) {
                this.description = (String) value;
            }
        }
        if (so.hasProperty(IMAGE_ID_SOAP_KEY)) {
            Object value = so.getProperty(IMAGE_ID_SOAP_KEY);
            // Parsed like the id, so imageId 5 becomes the Integer 5.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.imageId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.imageId = (Integer) value;
            }
        }
        if (so.hasProperty(STAMP_COUNT_SOAP_KEY)) {
            Object value = so.getProperty(STAMP_COUNT_SOAP_KEY);
            // Parsed like the id; a stampCount of 3 is stored as 3.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.stampCount = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.stampCount = (Integer) value;
            }
        }
        if (so.hasProperty(REQUIRED_STAMP_COUNT_SOAP_KEY)) {
            Object value = so.getProperty(REQUIRED_STAMP_COUNT_SOAP_KEY);
            // Parsed like the id. The card does not check this value against stampCount; it stores
            // both exactly as received.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.requiredStampCount = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.requiredStampCount = (Integer) value;
            }
        }
        if (so.hasProperty(VALID_TILL_SOAP_KEY)) {
            Object value = so.getProperty(VALID_TILL_SOAP_KEY);
            // Primitive text is converted to a Date by Helper.ConvertFromWebService; a value that
            // is already a Date is used directly.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.validTill = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.validTill = (Date) value;
            }
        }
        // The raw property is handed to the envelope together with the target class, so building
        // the nested object is left to the envelope.
        if (so.hasProperty(USED_INSTANCES_SOAP_KEY)) {
            this.usedInstances = (UsedStampCardInstances) envelope.get(so.getProperty(USED_INSTANCES_SOAP_KEY), UsedStampCardInstances.class);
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

    public Integer getStampCount() {
        return stampCount;
    }

    public void setStampCount(Integer stampCount) {
        this.stampCount = stampCount;
    }

    public Integer getRequiredStampCount() {
        return requiredStampCount;
    }

    public void setRequiredStampCount(Integer requiredStampCount) {
        this.requiredStampCount = requiredStampCount;
    }

    public Date getValidTill() {
        return validTill;
    }

    public void setValidTill(Date validTill) {
        this.validTill = validTill;
    }

    public UsedStampCardInstances getUsedInstances() {
        return usedInstances;
    }

    public void setUsedInstances(UsedStampCardInstances usedInstances) {
        this.usedInstances = usedInstances;
    }

    /**
     * Index order must match getPropertyInfo: the value at index n is written under the name given
     * there for n.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field returns SoapPrimitive.NullSkip, which marks it for KSOAP to leave
                // out of the request instead of writing an empty element.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 3:
                return imageId != null ? imageId : SoapPrimitive.NullSkip;
            case 4:
                return stampCount != null ? stampCount : SoapPrimitive.NullSkip;
            case 5:
                return requiredStampCount != null ? requiredStampCount : SoapPrimitive.NullSkip;
            case 6:
                return validTill != null ? validTill : SoapPrimitive.NullSkip;
            case 7:
                return usedInstances != null ? usedInstances : SoapPrimitive.NullSkip;
            // Indexes outside 0 to 7 return null.
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Eight fields, one for each case 0 to 7 above; adding a field means raising this count
        // and extending both switches.
        return 0 + 8;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Every element is written without a namespace.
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
                info.name = STAMP_COUNT_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 5:
                info.name = REQUIRED_STAMP_COUNT_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 6:
                info.name = VALID_TILL_SOAP_KEY;
                // validTill is declared as Date, so the envelope must know how to write a Date.
                info.type = Date.class;
                break;
            case 7:
                info.name = USED_INSTANCES_SOAP_KEY;
                // usedInstances is declared as a vector type, matching the nested list it holds.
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
