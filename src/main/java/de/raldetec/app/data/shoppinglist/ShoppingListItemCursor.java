/*
 * Writes ShoppingListItem objects into ObjectBox through the native cursor. put reads every field,
 * turns enums, the date and the shop id list into storable values, and sends them in three native
 * collect calls. The last call returns the id assigned by the store, which put copies back into
 * the entity. The property id constants are copied from ShoppingListItem_, so both classes read
 * the same property metadata.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;
import java.util.List;

public final class ShoppingListItemCursor extends Cursor<ShoppingListItem> {
    /**
     * The three converter instances belong to this cursor. They turn ShoppingListItemType,
     * ShoppingListSection and the integer list into database values during put.
     */
    public final ShoppingListItemTypeConverter typeConverter = new ShoppingListItemTypeConverter();
    public final ShoppingListSectionConverter sectionConverter = new ShoppingListSectionConverter();
    public final IntListConverter intListConverter = new IntListConverter();

    public ShoppingListItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShoppingListItem_.__INSTANCE, boxStore);
    }

    /**
     * Reads the id through the shared idGetter, so an entity that has not been put yet reports
     * whatever getId currently holds.
     */
    @Override
    public long getId(ShoppingListItem entity) {
        return idGetter.getItemId(entity);
    }

    /**
     * Same idGetter object that ShoppingListItem_ exposes, so id lookups from the cursor and from
     * the entity info behave identically.
     */
    public static final ShoppingListItem_.ShoppingListItemIdGetter idGetter = ShoppingListItem_.idGetter;

    /**
     * These constants are copied from the Property objects in ShoppingListItem_, so they hold the
     * model ids; for example, uniqueIdPropertyId is 12, not the property's position 1.
     */
    public static final int uniqueIdPropertyId = ShoppingListItem_.uniqueId.id;
    public static final int typePropertyId = ShoppingListItem_.type.id;
    public static final int sectionPropertyId = ShoppingListItem_.section.id;
    public static final int namePropertyId = ShoppingListItem_.name.id;
    public static final int quantityPropertyId = ShoppingListItem_.quantity.id;
    public static final int unitPropertyId = ShoppingListItem_.unit.id;
    public static final int ingredientIdPropertyId = ShoppingListItem_.ingredientId.id;
    public static final int categoryIdPropertyId = ShoppingListItem_.categoryId.id;
    public static final int recipeNamePropertyId = ShoppingListItem_.recipeName.id;
    public static final int recipeIdPropertyId = ShoppingListItem_.recipeId.id;
    public static final int offerIdPropertyId = ShoppingListItem_.offerId.id;
    public static final int couponIdPropertyId = ShoppingListItem_.couponId.id;
    public static final int validUntilPropertyId = ShoppingListItem_.validUntil.id;
    public static final int relatedShopIdsPropertyId = ShoppingListItem_.relatedShopIds.id;

    /**
     * Sends the entity in three native calls on the same cursor. The first carries PUT_FLAG_FIRST
     * and the four strings uniqueId, name, unit and recipeName. The second carries recipeId, the
     * converted shop ids and the numeric and enum values. The third carries PUT_FLAG_COMPLETE, the
     * entity's id and couponId, and its return value becomes the entity's id.
     */
    @Override
    public long put(ShoppingListItem entity) {
        // A property id of 0 tells the native layer to skip that value (null)
        String uniqueId = entity.getUniqueId();
        int uniqueIdPropId = uniqueId != null ? uniqueIdPropertyId : 0;
        String name = entity.getName();
        int namePropId = name != null ? namePropertyId : 0;
        String unit = entity.getUnit();
        int unitPropId = unit != null ? unitPropertyId : 0;
        String recipeName = entity.getRecipeName();
        int recipeNamePropId = recipeName != null ? recipeNamePropertyId : 0;
        collect400000(cursor, 0, PUT_FLAG_FIRST, uniqueIdPropId, uniqueId, namePropId,
                name, unitPropId, unit, recipeNamePropId, recipeName);
        String recipeId = entity.getRecipeId();
        int recipeIdPropId = recipeId != null ? recipeIdPropertyId : 0;
        java.util.List<Integer> relatedShopIds = entity.getRelatedShopIds();
        int relatedShopIdsPropId = relatedShopIds != null ? relatedShopIdsPropertyId : 0;
        // The list is converted to a String only when it is non-null. A null list passes id 0 and
        // null data, for example when an item has no related shops.
        String relatedShopIdsData = relatedShopIdsPropId != 0 ? intListConverter.convertToDatabaseValue(relatedShopIds) : null;
        Date validUntil = entity.getValidUntil();
        // validUntil is stored as Date.getTime(), the milliseconds since the epoch, and is sent as
        // 0 with id 0 when absent.
        int validUntilPropId = validUntil != null ? validUntilPropertyId : 0;
        ShoppingListItemType type = entity.getType();
        int typePropId = type != null ? typePropertyId : 0;
        ShoppingListSection section = entity.getSection();
        int sectionPropId = section != null ? sectionPropertyId : 0;
        Integer ingredientId = entity.getIngredientId();
        int ingredientIdPropId = ingredientId != null ? ingredientIdPropertyId : 0;
        Integer offerId = entity.getOfferId();
        int offerIdPropId = offerId != null ? offerIdPropertyId : 0;
        // categoryId and quantity always pass their real property ids because the model treats
        // them as primitive int and double, which cannot be null. The nullable Integer fields are
        // unboxed only after their id check, so a null offerId never causes a
        // NullPointerException.
        collect313311(cursor, 0, 0, recipeIdPropId, recipeId, relatedShopIdsPropId, relatedShopIdsData, 0, null, 0, null, validUntilPropId, validUntilPropId != 0 ? validUntil.getTime() : 0, typePropId, typePropId != 0 ? typeConverter.convertToDatabaseValue(type) : 0, sectionPropId, sectionPropId != 0 ? sectionConverter.convertToDatabaseValue(section) : 0, ingredientIdPropId, ingredientIdPropId != 0 ? ingredientId : 0, categoryIdPropertyId, entity.getCategoryId(), offerIdPropId, offerIdPropId != 0 ? offerId : 0, 0, 0, quantityPropertyId, entity.getQuantity());
        Integer couponId = entity.getCouponId();
        int couponIdPropId = couponId != null ? couponIdPropertyId : 0;
        // Only this call passes entity.getId(). The value it returns is written back with setId,
        // so after put the object holds the id the store assigned or kept.
        long assignedId = collect004000(cursor, entity.getId(), PUT_FLAG_COMPLETE, couponIdPropId, couponIdPropId != 0 ? couponId : 0, 0, 0, 0, 0, 0, 0);
        entity.setId(assignedId);

        return assignedId;
    }

    /**
     * ShoppingListItem_ holds one instance of this factory, and ObjectBox uses it to open a
     * ShoppingListItemCursor for each transaction.
     */
    public static final class ShoppingListItemCursorFactory implements CursorFactory<ShoppingListItem> {
        @Override
        public Cursor<ShoppingListItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShoppingListItemCursor(tx, cursor, boxStore);
        }
    }
}
