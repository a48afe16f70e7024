package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.shoppinglistservice.AddTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.FinalizeShoppingListOrder;
import com.dratarel.wsmodule.models.shoppinglistservice.RemoveTeamListMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ResolveConflicts;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingList;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResult;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResultMembers;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListResults;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToMerchant;
import com.dratarel.wsmodule.models.shoppinglistservice.ShoppingListToVpFriends;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizationResult;
import com.dratarel.wsmodule.models.shoppinglistservice.SynchronizeShoppingList;

/**
 * Thin facade over ShoppingListService. Every method passes its arguments and callback on
 * unchanged, so results, errors and threading all come from the service.
 */
public class ShoppingLists {

    private ShoppingListService shoppingListService;

    /**
     * Creates its own service from the context. The other constructor takes an existing service
     * instead, so one service can be shared or swapped in.
     */
    public ShoppingLists(Context context) {
        shoppingListService = new ShoppingListService(context);
    }

    /**
     * The given service is stored as is; every call below is forwarded to it.
     */
    public ShoppingLists(ShoppingListService shoppingListService) {
        this.shoppingListService = shoppingListService;
    }

    public void addTeamListMembers(AddTeamListMembers addTeamListMember, Response<ShoppingListResult> callback) {
        shoppingListService.addTeamListMembers(addTeamListMember, callback);
    }

    /**
     * The async flag is passed through as given, null included; this class does not interpret it.
     */
    public void checkoutShoppingList(Boolean async, Response<ShoppingListResults> callback) {
        shoppingListService.checkoutShoppingList(async, callback);
    }

    /**
     * Löscht eine Einkaufsliste des Benutzers.
     *
     * @param listId Die ID der Einkaufsliste, welche gelöscht werden soll.
     * @param callback Callback für die asynchrone Verarbeitung
     */
    public void deleteTeamList(Integer listId, Response<Void> callback) {
        shoppingListService.deleteTeamList(listId, callback);
    }

    public void finalizeShoppingListOrderRequest(FinalizeShoppingListOrder finalizeShoppingListOrder, Response<Void> callback) {
        shoppingListService.finalizeShoppingListOrderRequest(finalizeShoppingListOrder, callback);
    }

    public void getAcceptableTeamListFriends(Integer listId, Response<ShoppingListResultMembers> callback) {
        shoppingListService.getAcceptableTeamListFriends(listId, callback);
    }

    /**
     * Calls the service's Async variant; the result reaches the caller only through the callback.
     */
    public void getReceiveTeamListAllowedFriends(Response<ShoppingListResultMembers> callback) {
        shoppingListService.getReceiveTeamListAllowedFriendsAsync(callback);
    }

    /**
     * Holt die Einkaufliste mit der angegebenen ID.
     *
     * @param listId Die ID der Einkaufliste welche geholt werden soll.
     * @param callback Callback für die asynchrone Verarbeitung
     */
    public void getTeamList(Integer listId, Response<ShoppingListResult> callback) {
        shoppingListService.getTeamList(listId, callback);
    }

    public void leavTeamList(Integer listId, Response<Void> callback) {
        shoppingListService.leaveTeamList(listId, callback);
    }

    public void removeTeamListMembers(RemoveTeamListMembers removeTeamListMembers, Response<ShoppingListResult> callback) {
        shoppingListService.removeTeamListMembers(removeTeamListMembers, callback);
    }

    public void resolveConflicts(ResolveConflicts resolveConflicts, Response<ShoppingListResults> callback) {
        shoppingListService.resolveConflicts(resolveConflicts, callback);
    }

    /**
     * The list object is handed to the service unchanged; this class neither copies nor checks it.
     */
    public void saveTeamList(ShoppingList shoppingList, Response<ShoppingListResult> callback) {
        shoppingListService.saveTeamList(shoppingList, callback);
    }

    public void sendShoppingListToMerchant(ShoppingListToMerchant shoppingListToMerchant, Response<Void> callback) {
        shoppingListService.sendShoppingListToMerchant(shoppingListToMerchant, callback);
    }

    public void sendShoppingListToVpFriends(ShoppingListToVpFriends shoppingListToVpFriends, Response<Void> callback) {
        shoppingListService.sendShoppingListToVpFriendsAsync(shoppingListToVpFriends, callback);
    }

    /**
     * Synchronisiert die Einkaufslisten, die auf dem lokalen Cluster gespeichert sind, mit dem
     * serverseitigen Stand. Wenn Änderungen in den Einkaufslisten am Server erfolgt sind, wird dies
     * zum Clientsystem übertragen (vice versa).
     *
     * @param listToSynchronize List mit Id's und versionen der Shopping Listen auf device
     * @param callback Callback für die asynchrone Verarbeitung
     */
    public void synchronizeShoppingList(SynchronizeShoppingList listToSynchronize, Response<SynchronizationResult> callback) {
        // Both directions of the sync are handled by the service; this method only forwards the id
        // and version list and the callback.
        shoppingListService.synchronizeShoppingList(listToSynchronize, callback);
    }

}
