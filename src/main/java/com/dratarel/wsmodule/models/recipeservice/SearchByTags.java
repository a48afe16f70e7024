/*
 * Builds the request for a search by tags, writing a variable number of leading tag elements
 * followed by four fixed fields. termCount supplies the tag list size, and getPropertyCount,
 * getProperty and getPropertyInfo all use it to split the index range. All three must therefore be
 * called against an unchanged list during one serialization.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.models.ShopIds;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The searchByTags request body: one "tag" element per search term, then shops, limit, offset and
 * countryId (null values are left out).
 */
public class SearchByTags extends AttributeContainer implements KvmSerializable, Serializable {

    private ArrayList<String> tag;
    private ShopIds shops;
    private Integer limit;
    private Integer offset;
    private String countryId;

    public SearchByTags() {
    }

    /**
     * Treats a null tag list as empty, giving zero leading elements.
     */
    private int termCount() {
        return tag != null ? tag.size() : 0;
    }

    @Override
    public Object getProperty(int index) {
        int terms = termCount();
        // With three tags, indexes 0 to 2 are tags; index 3 maps to 3 - 3 = 0, which is shops,
        // then limit at 4, offset at 5 and countryId at 6. An index past the last field gives
        // null.
        if (index < terms) {
            return tag.get(index);
        }
        switch (index - terms) {
            case 0:
                // Unset fixed fields return NullSkip, so for example a missing limit is left out
                // rather than written empty.
                return shops != null ? shops : SoapPrimitive.NullSkip;
            case 1:
                return limit != null ? limit : SoapPrimitive.NullSkip;
            case 2:
                return offset != null ? offset : SoapPrimitive.NullSkip;
            case 3:
                return countryId != null ? countryId : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Three tags give 7 properties; no tags give 4.
        return termCount() + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        int terms = termCount();
        // All tag entries reuse one element name, producing repeated "tag" elements.
        if (index < terms) {
            info.name = "tag";
            info.type = PropertyInfo.STRING_CLASS;
            return;
        }
        switch (index - terms) {
            case 0:
                info.name = "shops";
                info.type = ShopIds.class;
                break;
            case 1:
                info.name = "limit";
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 2:
                info.name = "offset";
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 3:
                info.name = "countryId";
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public ArrayList<String> getTag() {
        return tag;
    }

    public void setTag(ArrayList<String> tag) {
        this.tag = tag;
    }

    public ShopIds getShops() {
        return shops;
    }

    public void setShops(ShopIds shops) {
        this.shops = shops;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }
}
