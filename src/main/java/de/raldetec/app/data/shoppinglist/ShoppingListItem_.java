/*
 * Metadata for the ShoppingListItem entity that ObjectBox reads through the EntityInfo interface:
 * its names, numeric entity id, id property, cursor factory and one Property object per stored
 * field. MyObjectBox registers the singleton __INSTANCE with the store builder.
 * ShoppingListItemCursor copies its property ids and idGetter from here. Each Property records its
 * position in __ALL_PROPERTIES, its model id from MyObjectBox, and its Java type or converter.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "ShoppingListItem".
 */
public final class ShoppingListItem_ implements EntityInfo<ShoppingListItem> {

    /**
     * __DB_NAME and __ENTITY_NAME match the literals returned by getDbName and getEntityName and
     * the name used in MyObjectBox, so a rename has to change all four.
     */
    public static final String __DB_NAME = "ShoppingListItem";

    /**
     * Entity id 1 is also returned as a literal by getEntityId and used in MyObjectBox; these
     * three must stay equal.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ShoppingListItem";

    public static final Class<ShoppingListItem> __ENTITY_CLASS = ShoppingListItem.class;

    /**
     * This field is built before __INSTANCE, and ShoppingListItemCursor reads idGetter, which is
     * also declared earlier, so both are ready before any Property is created.
     */
    public static final CursorFactory<ShoppingListItem> __CURSOR_FACTORY = new ShoppingListItemCursor.ShoppingListItemCursorFactory();

    public static final ShoppingListItemIdGetter idGetter = new ShoppingListItemIdGetter();

    /**
     * Static fields initialize in textual order. Every Property below references __INSTANCE, so
     * this line must stay above them or they would receive null.
     */
    public static final ShoppingListItem_ __INSTANCE = new ShoppingListItem_();

    /** @see ShoppingListItem#getId() */
    public static final Property<ShoppingListItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id",true, "id");
    /** @see ShoppingListItem#getUniqueId() */
    public static final Property<ShoppingListItem> uniqueId = new Property<>(__INSTANCE, 1, 12, String.class, "uniqueId");
    /** @see ShoppingListItem#getType() */
    public static final Property<ShoppingListItem> type = new Property<>(__INSTANCE, 2, 2, int.class, "type", false, "type", ShoppingListItemTypeConverter.class, ShoppingListItemType.class);
    /** @see ShoppingListItem#getSection() */
    public static final Property<ShoppingListItem> section = new Property<>(__INSTANCE, 3, 13, int.class, "section", false, "section", ShoppingListSectionConverter.class, ShoppingListSection.class);
    /** @see ShoppingListItem#getName() */
    public static final Property<ShoppingListItem> name = new Property<>(__INSTANCE, 4, 3, String.class, "name");
    /** @see ShoppingListItem#getQuantity() */
    public static final Property<ShoppingListItem> quantity = new Property<>(__INSTANCE, 5, 4, double.class, "quantity");
    /** @see ShoppingListItem#getUnit() */
    public static final Property<ShoppingListItem> unit = new Property<>(__INSTANCE, 6, 5, String.class, "unit");
    /** @see ShoppingListItem#getIngredientId() */
    public static final Property<ShoppingListItem> ingredientId = new Property<>(__INSTANCE, 7, 6, Integer.class, "ingredientId");
    /** @see ShoppingListItem#getCategoryId() */
    public static final Property<ShoppingListItem> categoryId = new Property<>(__INSTANCE, 8, 7, int.class, "categoryId");
    /** @see ShoppingListItem#getRecipeName() */
    public static final Property<ShoppingListItem> recipeName = new Property<>(__INSTANCE, 9, 8, String.class, "recipeName");
    /** @see ShoppingListItem#getRecipeId() */
    public static final Property<ShoppingListItem> recipeId = new Property<>(__INSTANCE, 10, 9, String.class, "recipeId");
    /** @see ShoppingListItem#getOfferId() */
    public static final Property<ShoppingListItem> offerId = new Property<>(__INSTANCE, 11, 10, Integer.class, "offerId");
    /** @see ShoppingListItem#getCouponId() */
    public static final Property<ShoppingListItem> couponId = new Property<>(__INSTANCE, 12, 11, Integer.class, "couponId");
    /** @see ShoppingListItem#getValidUntil() */
    public static final Property<ShoppingListItem> validUntil = new Property<>(__INSTANCE, 13, 14, Date.class, "validUntil");
    /** @see ShoppingListItem#getRelatedShopIds() */
    public static final Property<ShoppingListItem> relatedShopIds = new Property<>(__INSTANCE, 14, 15, String.class, "relatedShopIds", false, "relatedShopIds", IntListConverter.class, java.util.List.class);

    /**
     * The array order matches the second Property argument, from id at 0 through relatedShopIds at
     * 14. A new property must take the next position and be appended here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ShoppingListItem>[] __ALL_PROPERTIES = new Property[]{
        id,
        uniqueId,
        type,
        section,
        name,
        quantity,
        unit,
        ingredientId,
        categoryId,
        recipeName,
        recipeId,
        offerId,
        couponId,
        validUntil,
        relatedShopIds
    };

    /**
     * The long id property is the only one built with the id flag set to true, and it serves as
     * the primary key.
     */
    public static final Property<ShoppingListItem> __ID_PROPERTY = id;

    /**
     * getItemId reads the id without a cast. getId(Object) casts first, so passing anything other
     * than a ShoppingListItem throws ClassCastException.
     */
    public static final class ShoppingListItemIdGetter implements IdGetter {
        public long getItemId(ShoppingListItem object) {
            return object.getId();
        }

        @Override
        public long getId(Object object) {
            return getItemId((ShoppingListItem) object);
        }
    }

    /**
     * getEntityName and getDbName return literals instead of the constants above, so each must be
     * kept equal to them by hand.
     */
    @Override
    public String getEntityName() {
        return "ShoppingListItem";
    }

    @SuppressWarnings("unchecked")
    @Override
    public Property<ShoppingListItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShoppingListItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<ShoppingListItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * The idGetter is the same shared static object that ShoppingListItemCursor uses, not a new
     * one per call.
     */
    @SuppressWarnings("unchecked")
    @Override
    public IdGetter<ShoppingListItem> getIdGetter() {
        return idGetter;
    }

    @Override
    public String getDbName() {
        return "ShoppingListItem";
    }

    @Override
    public Class<ShoppingListItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the literal 1, which equals __ENTITY_ID and the entity id in MyObjectBox.
     */
    @Override
    public int getEntityId() {
        return 1;
    }
}
