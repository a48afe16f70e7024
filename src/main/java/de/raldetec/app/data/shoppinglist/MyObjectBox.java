/*
 * Describes the stored schema of two entities, ShoppingListItem and ShoppingListTypeAheadItem, to
 * ObjectBox. buildModel records the last-used entity and index ids, adds each entity with its
 * properties, and returns the serialized model bytes. builder wraps those bytes in a
 * BoxStoreBuilder and registers the matching EntityInfo singletons. For that reason, the entity
 * and property ids here must agree with the ones declared in ShoppingListItem_.
 */
package de.raldetec.app.data.shoppinglist;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builds the ObjectBox model for the shopping list entities and provides a
 * {@link BoxStoreBuilder} with all entities registered.
 */
public class MyObjectBox {

    public static void addShoppingListItemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShoppingListItem");
        // lastPropertyId repeats the id and uid of relatedShopIds. Its id, 15, is the highest
        // property id in this entity, even though the property is listed last for another reason.
        entityBuilder.id(1, 8249485652115952380L).lastPropertyId(15, 1146365367615813140L);
        entityBuilder.flags(1);
        // Property ids do not follow listing order; for example, uniqueId has id 12 and section
        // has id 13. Each id and uid pair matches the third constructor argument of the same
        // property in ShoppingListItem_.
        entityBuilder.property("id", 6).id(1, 1584191657667811382L).flags(1);
        entityBuilder.property("uniqueId", 9).id(12, 5496936365065155566L);
        entityBuilder.property("type", 5).id(2, 5130414238976496797L).flags(2);
        entityBuilder.property("section", 5).id(13, 3076072713258605623L).flags(2);
        entityBuilder.property("name", 9).id(3, 4897055628385706654L);
        entityBuilder.property("quantity", 8).id(4, 4747226313784584464L);
        entityBuilder.property("unit", 9).id(5, 3870235712401373984L);
        entityBuilder.property("ingredientId", 5).id(6, 8930055050030989537L).flags(2);
        entityBuilder.property("categoryId", 5).id(7, 7687961392701135690L);
        entityBuilder.property("recipeName", 9).id(8, 46486031843364168L);
        entityBuilder.property("recipeId", 9).id(9, 4528294317492132564L);
        entityBuilder.property("offerId", 5).id(10, 348001973132594401L).flags(2);
        entityBuilder.property("couponId", 5).id(11, 648098495608210158L).flags(2);
        entityBuilder.property("validUntil", 10).id(14, 272013066253106758L);
        entityBuilder.property("relatedShopIds", 9).id(15, 1146365367615813140L).flags(2);
        entityBuilder.entityDone();
    }

    public static void addShoppingListTypeAheadItemEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ShoppingListTypeAheadItem");
        entityBuilder.id(2, 23093244411144525L).lastPropertyId(3, 8533221857724197344L);
        entityBuilder.property("id", 6).id(1, 1550604779578829660L).flags(1);
        // name is the only property with an index. Its index id and uid are the same pair that
        // buildModel passes to lastIndexId.
        entityBuilder.property("name", 9).id(2, 8165335444232609542L).flags(2048).indexId(1, 8173597389765105752L);
        entityBuilder.property("categoryId", 5).id(3, 8533221857724197344L);
        entityBuilder.entityDone();
    }

    public static byte[] buildModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId repeats id 2 and the uid of ShoppingListTypeAheadItem, the higher of the
        // two entity ids added below.
        modelBuilder.lastEntityId(2, 23093244411144525L);
        modelBuilder.lastIndexId(1, 8173597389765105752L);
        modelBuilder.lastRelationId(0, 0L);

        // Both entities must be added to this builder before build, because build serializes only
        // what has been registered up to that point.
        addShoppingListItemEntity(modelBuilder);
        addShoppingListTypeAheadItemEntity(modelBuilder);
        return modelBuilder.build();
    }
    /** Returns a BoxStoreBuilder for the model with both entities registered. */
    public static BoxStoreBuilder builder() {
        // buildModel runs on every call, so each returned builder gets its own model bytes and
        // entity registrations.
        BoxStoreBuilder builder = new BoxStoreBuilder(buildModel());
        builder.entity(ShoppingListItem_.__INSTANCE);
        builder.entity(ShoppingListTypeAheadItem_.__INSTANCE);
        return builder;
    }
}
