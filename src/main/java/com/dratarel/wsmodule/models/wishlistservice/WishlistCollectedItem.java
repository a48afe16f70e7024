/*
 * Pairs an item id with a collected flag, sent as a two-property ksoap2 object. The only
 * constructor sets both values. getProperty and getPropertyInfo expose the values at indexes 0 and
 * 1, and setProperty ignores its input.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class WishlistCollectedItem extends AttributeContainer implements KvmSerializable, Serializable {

    // keys
    private final String ID_KEY = "itemId";
    /**
     * The collectedByEmployee field is sent under this element name, so its Java name and its SOAP
     * name differ.
     */
    private final String COLLECTED_KEY = "collected";

    // properties
    private Integer itemId;
    private Boolean collectedByEmployee;

    // constructors
    public WishlistCollectedItem(Integer itemId, Boolean collectedByEmployee) {
        super();
        this.itemId = itemId;
        this.collectedByEmployee = collectedByEmployee;
    }

    // getters
    public Boolean getCollectedByEmployee() {
        return collectedByEmployee;
    }
    public Integer getItemId() {
        return itemId;
    }
    @Override
    public Object getProperty(int index) {
        if(index == 0) {
            return this.itemId;
        }
        if (index == 1) {
            return this.collectedByEmployee;
        }

        return null;
    }
    @Override
    public int getPropertyCount() {
        // Must match the two indexes handled in getProperty and getPropertyInfo.
        return 2;
    }
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if(index == 0) {
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = ID_KEY;
            propertyInfo.namespace = "";
        }
        if (index == 1) {
            propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
            propertyInfo.name = COLLECTED_KEY;
            propertyInfo.namespace = "";
        }
    }

    // setters
    public void setCollectedByEmployee(Boolean collectedByEmployee) {
        this.collectedByEmployee = collectedByEmployee;
    }
    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
    @Override
    public void setProperty(int index, Object value) {
    }
}
