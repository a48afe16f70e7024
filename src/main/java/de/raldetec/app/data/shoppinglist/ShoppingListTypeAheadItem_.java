/*
 * Describes the ShoppingListTypeAheadItem entity to ObjectBox: three Property objects (id, name,
 * categoryId) tied to the shared __INSTANCE, plus the id getter, cursor factory, names and entity
 * id that the interface methods return. ShoppingListTypeAheadItemCursor reads its property ids and
 * ID_GETTER from here, so changing an id here changes which slot put writes.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ShoppingListTypeAheadItem_ implements EntityInfo<ShoppingListTypeAheadItem> {

    // Must be initialized before the properties below, which reference it
    public final static ShoppingListTypeAheadItem_ __INSTANCE = new ShoppingListTypeAheadItem_();

    /**
     * The two numbers are the ordinal, matching the position in __ALL_PROPERTIES, and the property
     * id, which the cursor copies into __ID_name and __ID_categoryId; only this property is
     * flagged as the id.
     */
    public static final Property<ShoppingListTypeAheadItem> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<ShoppingListTypeAheadItem> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public static final Property<ShoppingListTypeAheadItem> categoryId = new Property<>(__INSTANCE, 2, 3, int.class, "categoryId");

    public static final Property<ShoppingListTypeAheadItem>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            categoryId
    };
    /**
     * Same object as id, so getIdProperty and the first element of getAllProperties are identical.
     */
    public static final Property<ShoppingListTypeAheadItem> __ID_PROPERTY = id;

    @Override
    public Property<ShoppingListTypeAheadItem>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ShoppingListTypeAheadItem> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Class<ShoppingListTypeAheadItem> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }


    public final static class ShoppingListTypeAheadItemIdGetter implements IdGetter<ShoppingListTypeAheadItem> {
        @Override
        public long getId(ShoppingListTypeAheadItem object) {
            return object.getId();
        }
    }

    /**
     * One shared stateless getter; the cursor's ID_GETTER refers to this same instance.
     */
    public final static ShoppingListTypeAheadItemIdGetter idGetter = new ShoppingListTypeAheadItemIdGetter();

    @Override
    public IdGetter<ShoppingListTypeAheadItem> getIdGetter() {
        return idGetter;
    }

    @Override
    public CursorFactory<ShoppingListTypeAheadItem> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public final static String __DB_NAME = "ShoppingListTypeAheadItem";

    public final static String __ENTITY_NAME = "ShoppingListTypeAheadItem";

    public final static Class<ShoppingListTypeAheadItem> __ENTITY_CLASS = ShoppingListTypeAheadItem.class;

    /**
     * Created when this class initializes; getCursorFactory hands out this one factory so a store
     * can build a ShoppingListTypeAheadItemCursor for each transaction.
     */
    public final static CursorFactory<ShoppingListTypeAheadItem> __CURSOR_FACTORY = new ShoppingListTypeAheadItemCursor.ShoppingListTypeAheadItemCursorFactory();
    public final static int __ENTITY_ID = 2;
}
