/*
 * Holds a titled group of recipe summaries for SOAP exchange through KSOAP. Reading a parsed
 * SoapObject fills id and title from primitive values and hands the recipes element to the
 * envelope for conversion into RecipeInfos. For writing, getPropertyCount reports three slots, and
 * getProperty and getPropertyInfo must agree at each index: 0 id, 1 title, 2 recipes.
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
 * RecipeGroup as exchanged with the service. The constructor reads the SOAP response; getProperty
 * / getPropertyInfo write the request, one element per field in this order.
 */
public class RecipeGroup extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String ID_SOAP_KEY = "id";
    private static final String TITLE_SOAP_KEY = "title";
    private static final String RECIPES_SOAP_KEY = "recipes";

    private Integer id;
    private String title;
    /**
     * Stays null until set or read from a response with a recipes element, so getRecipes can
     * return null rather than an empty list when the element was absent.
     */
    private RecipeInfos recipes;

    public RecipeGroup() {
    }

    /**
     * Fields whose element is absent, null or of an unexpected type stay null. A null response
     * gives an empty group, and a response that is not a SoapObject throws ClassCastException.
     */
    public RecipeGroup(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed. Integer.parseInt turns "7" into 7 and throws
            // NumberFormatException on text such as "" or "7a", which aborts construction.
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
        if (so.hasProperty(RECIPES_SOAP_KEY)) {
            // The nested list is converted by envelope.get with RecipeInfos as the target, and the
            // cast expects that class to come back.
            this.recipes = (RecipeInfos) envelope.get(so.getProperty(RECIPES_SOAP_KEY), RecipeInfos.class);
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

    public RecipeInfos getRecipes() {
        return recipes;
    }

    public void setRecipes(RecipeInfos recipes) {
        this.recipes = recipes;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Unset fields yield NullSkip so their elements are left out of the output.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return title != null ? title : SoapPrimitive.NullSkip;
            case 2:
                return recipes != null ? recipes : SoapPrimitive.NullSkip;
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
                info.name = RECIPES_SOAP_KEY;
                // Declared as a vector type because RecipeInfos writes itself as one "recipe"
                // element per RecipeInfo.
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
