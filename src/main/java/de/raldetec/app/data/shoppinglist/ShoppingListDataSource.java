package de.raldetec.app.data.shoppinglist;

import de.raldetec.sdk.Coupon;
import de.raldetec.sdk.model.Offer;
import de.raldetec.sdk.model.OfferList;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * Writes return Completable, one-shot reads return Single, and reads that follow changes return
 * Observable. (A Java interface, so callers read the items both as getAllItems() and as allItems.)
 */
public interface ShoppingListDataSource {

    Completable updateShoppingListItem(ShoppingListItemUpdate update);

    Completable addShoppingListSearchItems(List<ShoppingListSearchItem> items);

    Single<Boolean> hasCouponsInShoppingList();

    Single<Integer> shoppingListItemsCount();

    /**
     * This overload returns a plain Int rather than a Single, so it runs on the caller's thread.
     */
    int shoppingListItemsCount(int categoryId);

    Completable addSearchItemToShoppingList(ShoppingListSearchItem item);

    Completable addShoppingListItemToShoppingList(ShoppingListItem item);

    Completable removeShoppingListItem(String uniqueId);

    /**
     * The tooltip reads only the first emission, so that emission must be the current list.
     */
    Observable<List<ShoppingListItem>> getAllItems();

    Completable removeSearchItemFromShoppingList(ShoppingListSearchItem item);

    Completable addScannedItemToShoppingList(ShoppingListSearchItem item);

    /**
     * Adding an offer needs a shop id, while removing one and the coupon operations do not.
     */
    Completable addOfferToShoppingList(Offer offerDetails, int shopId);

    Completable removeOfferFromShoppingList(Offer offerDetails);

    Completable addCouponToShoppingList(Coupon couponDetailsData);

    Completable removeCouponFromShoppingList(Coupon couponDetailsData);

    Completable removeAllExpiredCoupons();

    Single<Boolean> shoppingListHasNewScannedItems();

    Observable<List<ShoppingListSearchItem>> shoppingListSearchResult(String searchTerm);

    Completable clearShoppingList();

    Observable<Integer> shoppingListCount(Coupon couponDetails);

    Observable<Integer> shoppingListCount(ShoppingListSearchItem shoppingListSearchItem);

    Observable<Integer> shoppingListCount(Offer offerDetails);

    Completable toggleOfferOnShoppingList(boolean add, Offer offer, int shopId);

    Completable toggleCouponOnShoppingList(boolean add, Coupon coupon);

    OfferList decorateOffersWithShoppingListInfo(OfferList offerList);

    List<Offer> decorateOffersWithShoppingListInfo(List<Offer> offers);

    List<Coupon> decorateCouponsWithShoppingListInfo(List<Coupon> coupons);

    /**
     * The category overload takes an Int id, while the item overload takes Long ids.
     */
    Completable removeShoppingListItems(int categoryId);

    Completable removeShoppingListItems(List<Long> itemIds);
}
