/*
 * Holds a recipe's rating figures (recipe id, rating and rating count, all integers) for SOAP
 * exchange through KSOAP. Reading a parsed SoapObject parses each figure on its own by element
 * name. Writing walks three indexes, and getProperty and getPropertyInfo must list the same field
 * at each: 0 recipeId, 1 rating, 2 ratingCount.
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
 * RecipeRating as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class RecipeRating extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String RECIPE_ID_SOAP_KEY = "recipeId";
    private static final String RATING_SOAP_KEY = "rating";
    private static final String RATING_COUNT_SOAP_KEY = "ratingCount";

    /**
     * Integer wrappers rather than int let a missing figure stay null. That keeps it distinct from
     * a real value of 0 when reading, and leaves it out when writing.
     */
    private Integer recipeId;
    private Integer rating;
    private Integer ratingCount;

    public RecipeRating() {
    }

    /**
     * With a null response all three fields stay null; otherwise each field is filled only when
     * its element is present. A response that is not a SoapObject throws ClassCastException at the
     * cast.
     */
    public RecipeRating(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(RECIPE_ID_SOAP_KEY)) {
            Object value = so.getProperty(RECIPE_ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed. Integer.parseInt gives 4 for "4" but throws
            // NumberFormatException for "4.5" or empty text, aborting construction so no partly
            // built object is returned.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.recipeId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.recipeId = (Integer) value;
            }
        }
        if (so.hasProperty(RATING_SOAP_KEY)) {
            Object value = so.getProperty(RATING_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.rating = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                // An Integer already produced by the envelope is used directly; any other type is
                // ignored and rating stays null.
                this.rating = (Integer) value;
            }
        }
        if (so.hasProperty(RATING_COUNT_SOAP_KEY)) {
            Object value = so.getProperty(RATING_COUNT_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Uses the same integer parsing as recipeId and rating; a count above
                    // 2147483647 cannot be represented and throws.
                    this.ratingCount = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.ratingCount = (Integer) value;
            }
        }
    }

    public Integer getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // NullSkip for an unset field keeps its element out of the written message.
                return recipeId != null ? recipeId : SoapPrimitive.NullSkip;
            case 1:
                return rating != null ? rating : SoapPrimitive.NullSkip;
            case 2:
                return ratingCount != null ? ratingCount : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The namespace is reset to empty for every index before the element is named, so all
        // three elements are written without a namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = RECIPE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = RATING_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 2:
                info.name = RATING_COUNT_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
