/*
 * Writes ShoppingListTypeAheadItem objects into an ObjectBox store. put packs an entity's name and
 * categoryId into one native collect call, keyed by the property ids from
 * ShoppingListTypeAheadItem_, and sets the returned id back on the entity; the nested factory
 * builds a cursor bound to a given transaction.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ShoppingListTypeAheadItemCursor extends Cursor<ShoppingListTypeAheadItem> {
    public final static ShoppingListTypeAheadItem_.ShoppingListTypeAheadItemIdGetter ID_GETTER = ShoppingListTypeAheadItem_.idGetter;

    public final static int __ID_name = ShoppingListTypeAheadItem_.name.id;
    public final static int __ID_categoryId = ShoppingListTypeAheadItem_.categoryId.id;

    @Override
    public long getId(ShoppingListTypeAheadItem entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(ShoppingListTypeAheadItem entity) {
        String name = entity.getName();
        // A property id of 0 marks a slot as unused, so a null name is left out of the write; for
        // "Milk" the id is 2, taken from name.id.
        int __id1 = name != null ? __ID_name : 0;

        // Both flags are set because the whole entity goes in this one call; categoryId rides in a
        // long slot, so 5 is sent as 5L, and every other slot is padded with id 0.
        long __id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, name, 0, null, 0, null, 0, null,
                __ID_categoryId, entity.getCategoryId(), 0, 0L, 0, 0L,
                0, 0, 0, 0, 0, 0,
                0, 0.0F, 0, 0.0);
        entity.setId(__id);

        return __id;
    }

    public ShoppingListTypeAheadItemCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ShoppingListTypeAheadItem_.__INSTANCE, boxStore);
    }

    public static final class ShoppingListTypeAheadItemCursorFactory implements CursorFactory<ShoppingListTypeAheadItem> {
        @Override
        public Cursor<ShoppingListTypeAheadItem> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ShoppingListTypeAheadItemCursor(tx, cursor, boxStore);
        }
    }
}
