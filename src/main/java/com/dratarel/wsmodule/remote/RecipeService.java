/*
 * Builds and dispatches the SOAP calls of the recipe web service on top of ServiceManager. Each
 * public method pairs a private factory with an operation name and passes both to
 * executeAsyncRequest. The factory returns an anonymous RequestProcessor: getSoapEnvelope builds
 * the request body, processResult turns the raw reply into a model object, and getCallback hands
 * back the caller's Response. The arguments are captured as final locals, so each processor
 * carries the values of one request only. Five operations fill a SoapObject property by property,
 * while the two list searches serialize a prepared request model instead.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;
import com.dratarel.wsmodule.models.recipeservice.SearchByIngredients;
import com.dratarel.wsmodule.models.recipeservice.SearchByTags;

import java.util.ArrayList;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

class RecipeService extends ServiceManager {

    /**
     * The Context and the RECIPE_SERVICE constant go to the superclass constructor, which ties
     * this manager to the recipe endpoint.
     */
    public RecipeService(Context context) {
        super(context, ServicesConstant.RECIPE_SERVICE);
    }

    /**
     * The single country string is passed twice to the factory, so the request carries the same
     * value as both countryId and countryAlpha2.
     */
    public void getRecipe(Integer recipeId, String countryId, Response<Recipe> callback) {
        executeAsyncRequest(getRecipeProcessor(recipeId, countryId, countryId, callback), "getRecipe");
    }

    /**
     * groupId, shops, limit, offset and countryId may each be null; the factory then leaves that
     * element out of the request rather than sending it empty.
     */
    public void getRecipeGroup(Integer groupId, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeGroup> callback) {
        executeAsyncRequest(getRecipeGroupProcessor(groupId, shops, limit, offset, countryId, callback), "getRecipeGroup");
    }

    /**
     * There is no country parameter here; the processor reads the device's country through
     * DeviceInfo when the envelope is built.
     */
    public void notifyRecipeRecommended(Integer recipeId, ReceivingService receivingService, Response<Void> callback) {
        executeAsyncRequest(getNotifyRecipeRecommendedProcessor(recipeId, receivingService, callback), "notifyRecipeRecommended");
    }

    /**
     * recipeId and rating are written without a null fallback, unlike countryId, which is left out
     * when null.
     */
    public void rateRecipe(Integer recipeId, Integer rating, String countryId, Response<RecipeRating> callback) {
        executeAsyncRequest(getRateRecipeProcessor(recipeId, rating, countryId, callback), "rateRecipe");
    }

    /**
     * The arguments are copied into a SearchByIngredients model as soon as the factory runs, not
     * later when the envelope is built.
     */
    public void searchByIngredients(ArrayList<String> ingredient, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByIngredientsProcessor(ingredient, shops, limit, offset, countryId, callback), "searchByIngredients");
    }

    /**
     * Same flow as searchByIngredients, with the tag list copied into a SearchByTags model when
     * the factory runs.
     */
    public void searchByTags(ArrayList<String> tag, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByTagsProcessor(tag, shops, limit, offset, countryId, callback), "searchByTags");
    }

    /**
     * Unlike the two list searches, this uses the property-by-property path and registers class
     * mappings for both tags and shops.
     */
    public void searchByTitle(String queryString, RecipeTags tags, ShopIds shops, Integer limit, Integer offset, String countryId, Response<RecipeInfos> callback) {
        executeAsyncRequest(getSearchByTitleProcessor(queryString, tags, shops, limit, offset, countryId, callback), "searchByTitle");
    }

    /**
     * Returns a processor for the getRecipe operation whose reply is read as a Recipe under the
     * recipe key. countryId and countryAlpha2 are separate parameters here, but the one caller
     * fills both from a single value.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe> getRecipeProcessor(final Integer recipeId, final String countryId, final String countryAlpha2, final Response<Recipe> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Recipe>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                // The operation element sits in the recipe server namespace, while every child
                // property below sets an empty namespace, so the parameters are written
                // unqualified.
                SoapObject object = new SoapObject("http://recipe.mobile.server.dratarel.com/", "getRecipe");
                envelope.setOutputSoapObject(object);

                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "recipeId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                // recipeId is set directly, so a null id is handed to the serializer as null
                // instead of being skipped like the optional strings below.
                prop.setValue(recipeId);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryId";
                prop.type = PropertyInfo.STRING_CLASS;
                // SoapPrimitive.NullSkip is ksoap2's marker for a property that is not to be
                // written, so a null countryId drops the countryId element rather than sending an
                // empty or nil one.
                prop.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryAlpha2";
                prop.type = PropertyInfo.STRING_CLASS;
                // With the current caller this value always equals countryId, so the two elements
                // are either both present with the same text or both omitted.
                prop.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                // bodyOut is assigned only after every property has been added; it is the same
                // SoapObject already passed to setOutputSoapObject above.
                envelope.bodyOut = object;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // getResult receives the target class, the raw result, the key string and the
                // envelope; each processor here except the notification one follows this pattern
                // with its own class and key.
                return getResult(Recipe.class, result, "recipe", envelope);
            }

            @Override
            public Response<Recipe> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Returns a processor for getRecipeGroup. Every argument is optional and is omitted from the
     * request when null, and the reply is read as a RecipeGroup under the recipeGroup key.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup> getRecipeGroupProcessor(final Integer groupId, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeGroup> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeGroup>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers ShopIds for the unqualified shops element, so the envelope has a
                // mapping for the ShopIds value added as a property below.
                envelope.addMapping("", "shops", ShopIds.class);

                SoapObject object = new SoapObject("http://recipe.mobile.server.dratarel.com/", "getRecipeGroup");
                envelope.setOutputSoapObject(object);

                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "groupId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(groupId != null ? groupId : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "shops";
                // shops is declared with ksoap2's vector type, which matches the mapping
                // registered above.
                prop.type = PropertyInfo.VECTOR_CLASS;
                prop.setValue(shops != null ? shops : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "limit";
                prop.type = PropertyInfo.INTEGER_CLASS;
                // Example: limit 20 and offset 40 send both elements; with offset null, only limit
                // is sent and no offset element appears. A limit of 0 is still sent, because only
                // null triggers NullSkip.
                prop.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "offset";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryId";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                envelope.bodyOut = object;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(RecipeGroup.class, result, "recipeGroup", envelope);
            }

            @Override
            public Response<RecipeGroup> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Returns a processor for notifyRecipeRecommended. The callback is typed Void and the reply
     * body is never parsed.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> getNotifyRecipeRecommendedProcessor(final Integer recipeId, final ReceivingService receivingService, final Response<Void> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject object = new SoapObject("http://recipe.mobile.server.dratarel.com/", "notifyRecipeRecommended");
                envelope.setOutputSoapObject(object);

                // The country is read through DeviceInfo at envelope-build time, not taken from
                // the caller. It is sent under the countryId name, and a null value is omitted
                // through NullSkip.
                Object countryAlpha2 = DeviceInfo.getCountryAlpha2(context);
                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryId";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(countryAlpha2 != null ? countryAlpha2 : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "recipeId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                // Like getRecipe, the id has no NullSkip fallback, so a null id is passed on as
                // null.
                prop.setValue(recipeId);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "receivingService";
                prop.type = PropertyInfo.STRING_CLASS;
                // The enum is sent by its constant name. A null receivingService becomes a plain
                // null value, not NullSkip, so the NullSkip omission used by the other optional
                // properties does not apply to it.
                prop.setValue(receivingService != null ? receivingService.name() : null);
                object.addProperty(prop);

                envelope.bodyOut = object;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // The result argument is ignored, and a new Object serves as the result whatever
                // the server replies.
                return new Object();
            }

            @Override
            public Response<Void> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Returns a processor for rateRecipe whose reply is read as a RecipeRating under the rating
     * key.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating> getRateRecipeProcessor(final Integer recipeId, final Integer rating, final String countryId, final Response<RecipeRating> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeRating>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();

                SoapObject object = new SoapObject("http://recipe.mobile.server.dratarel.com/", "rateRecipe");
                envelope.setOutputSoapObject(object);

                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "recipeId";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(recipeId);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "rating";
                prop.type = PropertyInfo.INTEGER_CLASS;
                // This code applies no range check and no null fallback to rating; the value goes
                // out exactly as the caller passed it.
                prop.setValue(rating);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryId";
                prop.type = PropertyInfo.STRING_CLASS;
                // countryId is the only optional element of this request.
                prop.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                envelope.bodyOut = object;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(RecipeRating.class, result, "rating", envelope);
            }

            @Override
            public Response<RecipeRating> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Builds the SearchByIngredients request model once, when the processor is created. Each call
     * to getSoapEnvelope reuses that same instance.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByIngredientsProcessor(final ArrayList<String> ingredient, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        final SearchByIngredients searchByIngredients = new SearchByIngredients();
        searchByIngredients.setIngredient(ingredient);
        searchByIngredients.setShops(shops);
        searchByIngredients.setLimit(limit);
        searchByIngredients.setOffset(offset);
        searchByIngredients.setCountryId(countryId);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Registers the model class under the searchByIngredients name in the recipe
                // namespace. The model then serves directly as the body, so no SoapObject is built
                // by hand and no NullSkip handling applies here.
                envelope.addMapping("http://recipe.mobile.server.dratarel.com/", "searchByIngredients", SearchByIngredients.class);
                envelope.setOutputSoapObject(searchByIngredients);
                envelope.bodyOut = searchByIngredients;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // This search shares the recipes key and the RecipeInfos type with the tag and
                // title searches.
                return getResult(RecipeInfos.class, result, "recipes", envelope);
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Same structure as the ingredient search, with SearchByTags holding the tag list. How null
     * fields of that model are serialized depends on the model class, not on any null handling in
     * this method.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTagsProcessor(final ArrayList<String> tag, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        final SearchByTags searchByTags = new SearchByTags();
        searchByTags.setTag(tag);
        searchByTags.setShops(shops);
        searchByTags.setLimit(limit);
        searchByTags.setOffset(offset);
        searchByTags.setCountryId(countryId);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // The mapping name must match the operation name searchByTags in the recipe
                // namespace, just as the ingredient search maps its own operation name.
                envelope.addMapping("http://recipe.mobile.server.dratarel.com/", "searchByTags", SearchByTags.class);
                envelope.setOutputSoapObject(searchByTags);
                envelope.bodyOut = searchByTags;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                return getResult(RecipeInfos.class, result, "recipes", envelope);
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }
        };
    }

    /**
     * Returns a processor for searchByTitle that is built property by property. All six request
     * parameters are optional, and each null one is left out through NullSkip.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos> getSearchByTitleProcessor(final String queryString, final RecipeTags tags, final ShopIds shops, final Integer limit, final Integer offset, final String countryId, final Response<RecipeInfos> callback) {
        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RecipeInfos>() {
            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                // Two mappings are registered because both tags and shops are complex values that
                // are added as vector-typed properties below.
                envelope.addMapping("", "tags", RecipeTags.class);
                envelope.addMapping("", "shops", ShopIds.class);

                SoapObject object = new SoapObject("http://recipe.mobile.server.dratarel.com/", "searchByTitle");
                envelope.setOutputSoapObject(object);

                PropertyInfo prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "queryString";
                prop.type = PropertyInfo.STRING_CLASS;
                // Example: queryString "pasta", tags null, shops null, limit 10, offset 0 and
                // countryId null send only queryString, limit and offset; offset 0 is kept because
                // only null is skipped.
                prop.setValue(queryString != null ? queryString : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "tags";
                prop.type = PropertyInfo.VECTOR_CLASS;
                prop.setValue(tags != null ? tags : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "shops";
                prop.type = PropertyInfo.VECTOR_CLASS;
                prop.setValue(shops != null ? shops : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "limit";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(limit != null ? limit : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "offset";
                prop.type = PropertyInfo.INTEGER_CLASS;
                prop.setValue(offset != null ? offset : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                prop = new PropertyInfo();
                prop.namespace = "";
                prop.name = "countryId";
                prop.type = PropertyInfo.STRING_CLASS;
                prop.setValue(countryId != null ? countryId : SoapPrimitive.NullSkip);
                object.addProperty(prop);

                envelope.bodyOut = object;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
                // Title results are read the same way as the list search results, as RecipeInfos
                // under the recipes key.
                return getResult(RecipeInfos.class, result, "recipes", envelope);
            }

            @Override
            public Response<RecipeInfos> getCallback() {
                return callback;
            }
        };
    }
}
