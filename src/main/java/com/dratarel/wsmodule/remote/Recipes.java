/*
 * Exposes the recipe operations as a public API and forwards every call unchanged to a
 * RecipeService, whose class is package-private. Each method passes its arguments in the same
 * order, with country going to the service's countryId parameter. The result arrives later through
 * the given Response, never as a return value.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.ShopIds;
import com.dratarel.wsmodule.models.recipeservice.ReceivingService;
import com.dratarel.wsmodule.models.recipeservice.Recipe;
import com.dratarel.wsmodule.models.recipeservice.RecipeGroup;
import com.dratarel.wsmodule.models.recipeservice.RecipeInfos;
import com.dratarel.wsmodule.models.recipeservice.RecipeRating;
import com.dratarel.wsmodule.models.recipeservice.RecipeTags;

import java.util.ArrayList;

/**
 * One instance wraps a single RecipeService for its whole life; the field is set only in the
 * constructors.
 */
public class Recipes {

    private RecipeService recipeService;

    public Recipes(Context context) {
        this.recipeService = new RecipeService(context);
    }

    /**
     * Accepts an existing RecipeService instead of building one from a Context. Because
     * RecipeService is package-private, only code in this package can name the type to call this
     * constructor.
     */
    public Recipes(RecipeService recipeService) {
        this.recipeService = recipeService;
    }

    /**
     * Despite the WithId suffix, this is the plain getRecipeGroup call with the same arguments.
     */
    public void getRecipeGroupWithId(final Integer groupId, final ShopIds shops, final Integer limit, final Integer offset, final String country, final Response<RecipeGroup> callback) {
        recipeService.getRecipeGroup(groupId, shops, limit, offset, country, callback);
    }

    /**
     * country is passed once here, and the service repeats it for both country fields of the
     * request.
     */
    public void getRecipeWithId(final Integer recipeId, final String country, final Response<Recipe> callback) {
        recipeService.getRecipe(recipeId, country, callback);
    }

    public void notifyRecipeRecommended(final Integer recipeId, final ReceivingService receivingService, final Response<Void> callback) {
        recipeService.notifyRecipeRecommended(recipeId, receivingService, callback);
    }

    public void rateRecipe(final Integer recipeId, final Integer rating, final String country, final Response<RecipeRating> callback) {
        recipeService.rateRecipe(recipeId, rating, country, callback);
    }

    public void searchByIngredients(final ArrayList<String> ingredient, final ShopIds shops, final Integer limit, final Integer offset, final String country, final Response<RecipeInfos> callback) {
        recipeService.searchByIngredients(ingredient, shops, limit, offset, country, callback);
    }

    public void searchByTags(final ArrayList<String> tag, final ShopIds shops, final Integer limit, final Integer offset, final String country, final Response<RecipeInfos> callback) {
        recipeService.searchByTags(tag, shops, limit, offset, country, callback);
    }

    public void searchByTitle(final String queryString, final RecipeTags tags, final ShopIds shops, final Integer limit, final Integer offset, final String country, final Response<RecipeInfos> callback) {
        recipeService.searchByTitle(queryString, tags, shops, limit, offset, country, callback);
    }
}
