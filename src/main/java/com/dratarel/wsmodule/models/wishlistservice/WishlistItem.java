/*
 * Holds one wishlist line item and converts it both ways for ksoap2. The parsing constructor reads
 * each known child of a SoapObject by name. It accepts either a SoapPrimitive, whose text is
 * converted, or an already typed value, and it hands the metaData child to
 * WishlistMetaDataElements. For writing, getProperty and getPropertyInfo describe five indexed
 * properties that must stay aligned index by index. The id and collectedByEmployee values are read
 * but are not among the five written properties.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WishlistItem extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Element names looked up in the incoming SoapObject; the names written out are spelled
     * separately in getPropertyInfo.
     */
    private final String ID_KEY = "id";
    private final String NAME_KEY = "name";
    private final String PRICE_KEY = "price";
    private final String AMOUNT_UNIT_KEY = "amountUnit";
    private final String META_DATA_KEY = "metaData";
    private final String MERCHANDISE_GROUPNAME_KEY = "merchandiseHierarchyGroupName";
    private final String COLLECTED_KEY = "collectedByEmployee";

    private Integer id;
    private String name;
    private BigDecimal price;
    private String amountUnit;
    private WishlistMetaDataElements metaDataElements;
    private String merchandiseHierarchyGroupName;
    /**
     * Starts as false, so an item whose response lacks the collectedByEmployee element reads as
     * not collected rather than null.
     */
    private Boolean collectedByEmployee = false;

    public WishlistItem() {
    }

    public WishlistItem(Object source, ExtendedSoapSerializationEnvelope envelope) {
        // A null source leaves every field at its default; any non-null source must be a
        // SoapObject or the cast below throws ClassCastException.
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) source;
        // id
        if (soapObject.hasProperty(ID_KEY)) {
            Object object = soapObject.getProperty(ID_KEY);

            // Only an exact SoapPrimitive takes this branch. Text such as "42" parses to 42, while
            // non-numeric text throws NumberFormatException out of the constructor.
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                id = Integer.parseInt(primitive.toString());
            } else if (object instanceof Integer) {
                id = (Integer) object;
            }
        }
        // name
        if (soapObject.hasProperty(NAME_KEY)) {
            Object object = soapObject.getProperty(NAME_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                name = primitive.toString();
            } else if (object instanceof String) {
                name = (String) object;
            }
        }
        // price
        if (soapObject.hasProperty(PRICE_KEY)) {
            Object object = soapObject.getProperty(PRICE_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                // Parsing the text keeps its scale, so "12.50" becomes 12.50 and is written back
                // as "12.50" by getProperty; malformed text throws NumberFormatException.
                price = new BigDecimal(primitive.toString());
            } else if (object instanceof BigDecimal) {
                price = (BigDecimal) object;
            }
        }
        // amountUnit
        if (soapObject.hasProperty(AMOUNT_UNIT_KEY)) {
            Object object = soapObject.getProperty(AMOUNT_UNIT_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                amountUnit = primitive.toString();
            } else if (object instanceof String) {
                amountUnit = (String) object;
            }
        }
        // meta data
        if (soapObject.hasProperty(META_DATA_KEY)) {
            Object object = soapObject.getProperty(META_DATA_KEY);
            // The child is passed on whole; if it is null, the elements list is created empty
            // rather than left null.
            metaDataElements = new WishlistMetaDataElements(object, envelope);
        }
        // merchandiseHierarchyGroupName
        if (soapObject.hasProperty(MERCHANDISE_GROUPNAME_KEY)) {
            Object object = soapObject.getProperty(MERCHANDISE_GROUPNAME_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                merchandiseHierarchyGroupName = primitive.toString();
            } else if (object instanceof String) {
                merchandiseHierarchyGroupName = (String) object;
            }
        }
        if (soapObject.hasProperty(COLLECTED_KEY)) {
            Object object = soapObject.getProperty(COLLECTED_KEY);

            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                // Boolean.valueOf gives true only for "true" in any letter case, so "1" or "yes"
                // yields false.
                collectedByEmployee = Boolean.valueOf(primitive.toString());
            } else if (object instanceof Boolean) {
                collectedByEmployee = (Boolean) object;
            }
        }
    }

    public String getAmountUnit() {
        return amountUnit;
    }

    public Boolean getCollectedByEmployee() {
        return collectedByEmployee;
    }

    public Integer getId() {
        return id;
    }

    public String getMerchandiseHierarchyGroupName() {
        return merchandiseHierarchyGroupName;
    }

    public WishlistMetaDataElements getMetaDataElements() {
        return metaDataElements;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    @Override
    public Object getProperty(int index) {
        // Index order here must match getPropertyInfo, since the serializer pairs the value at an
        // index with the name and type given for that index.
        switch (index) {
            case 0:
                return name;
            case 1:
                // Price is sent as its BigDecimal string. A missing price or meta data list
                // returns ksoap2's NullSkip marker, so that element is left out of the request.
                return price != null ? price.toString() : SoapPrimitive.NullSkip;
            case 2:
                return amountUnit;
            case 3:
                return metaDataElements != null ? metaDataElements : SoapPrimitive.NullSkip;
            case 4:
                // Unlike price, a missing group name is sent as an empty string, so the element is
                // always present.
                return merchandiseHierarchyGroupName != null ? merchandiseHierarchyGroupName : "";
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled in getProperty and getPropertyInfo; raising it
        // without adding cases yields null values and a PropertyInfo left as passed in.
        return 5;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "price";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "amountUnit";
                info.namespace = "";
                break;
            case 3:
                // The meta data list is declared as a vector; WishlistMetaDataElements then names
                // each entry metaDataElement.
                info.type = PropertyInfo.VECTOR_CLASS;
                info.name = "metaData";
                info.namespace = "";
                break;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "merchandiseHierarchyGroupName";
                info.namespace = "";
                break;
        }
    }

    public void setAmountUnit(String amountUnit) {
        this.amountUnit = amountUnit;
    }

    public void setCollectedByEmployee(Boolean collectedByEmployee) {
        this.collectedByEmployee = collectedByEmployee;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMerchandiseHierarchyGroupName(String merchandiseHierarchyGroupName) {
        this.merchandiseHierarchyGroupName = merchandiseHierarchyGroupName;
    }

    public void setMetaDataElements(WishlistMetaDataElements metaDataElements) {
        this.metaDataElements = metaDataElements;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
