package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.friendservice.FriendDetail;
import com.dratarel.wsmodule.models.friendservice.FriendsMembershipStatus;
import com.dratarel.wsmodule.models.friendservice.InputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.OutputFriendSettings;
import com.dratarel.wsmodule.models.friendservice.SearchedFriends;

/**
 * Manage friends for VP
 *
 */
public class Friends {

    /**
     * Every public method delegates straight to this service; Friends adds no checks or state of
     * its own.
     */
    private FriendService friendService;

    /**
     * Creates its own FriendService bound to the given context.
     */
    public Friends(Context context) {
        friendService = new FriendService(context);
    }

    /**
     * FriendService is package-private, so only code in this package can build one to pass here.
     */
    public Friends(FriendService friendService) {
        this.friendService = friendService;
    }

    /**
     * Accept friendship offer from another user.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void acceptFriendship(Integer friendId, Response<Void> callback) {
        // friendId is sent to the server under the parameter name userId.
        friendService.acceptFriendship(friendId, callback);
    }

    /**
     * Block an existing friend.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void blockFriendship(Integer friendId,
                                Response<Void> callback) {
        friendService.blockFriendship(friendId, callback);
    }

    /**
     * Decline friendship offer from another user.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void declineFriendship(Integer friendId, Response<Void> callback) {
        friendService.declineFriendship(friendId, callback);
    }

    /**
     * Load friend details.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void getFriendDetail(Integer friendId,
                                Response<FriendDetail> callback) {
        // Without a language, the device language is sent.
        friendService.getFriendDetail(friendId, callback);
    }

    /**
     * Load friend details.
     *
     * @param friendId The friend id for the user
     * @param language The current language to load friend detail
     * @param request  The callback
     */
    public void getFriendDetail(Integer friendId, String language,
                                Response<FriendDetail> request) {
        friendService.getFriendDetail(friendId, language, request);
    }

    /**
     * Browse your current friends.
     *
     * @param offset     The offset
     * @param maxResults The max results to retrieve from offset
     * @param callback   The callback
     */
    public void getMyFriends(Integer offset, Integer maxResults,
                             Response<SearchedFriends> callback) {
        friendService.getMyFriends(offset, maxResults, callback);
    }

    /**
     * Get user friends membership
     */
    public void getVpFriendsMembership(Response<FriendsMembershipStatus> callback) {
        // Goes through the same server operation as setVpFriendsMembership, with a null status.
        friendService.getVpFriendsMembership(callback);
    }


    /**
     * Load settings for user friends.
     *
     * @param callback The callback
     */
    public void loadFriendSettings(Response<OutputFriendSettings> callback) {
        friendService.loadFriendSettings(callback);
    }

    /**
     * Quit an existing friendship.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void quitFriendship(Integer friendId, Response<Void> callback) {
        friendService.quitFriendship(friendId, callback);
    }

    /**
     * Request a new friendship.
     *
     * @param friendId The friend id for the user
     * @param callback The callback
     */
    public void requestFriendship(Integer friendId, Response<Void> callback) {
        friendService.requestFriendship(friendId, callback);
    }

    /**
     * Save settings in friends.
     *
     * @param friendSettings The settings to save
     * @param callback       The callback
     */
    public void saveFriendSettings(InputFriendSettings friendSettings,
                                   Response<Void> callback) {
        friendService.saveFriendSettings(friendSettings, callback);
    }

    /**
     * accepts membership status or null if you just want to get membership
     * status
     */
    public void setVpFriendsMembership(FriendsMembershipStatus status, Response<FriendsMembershipStatus> callback) {
        // A null status leaves the status element out, so this call then behaves like
        // getVpFriendsMembership.
        friendService.setVpFriendsMembership(status, callback);
    }

    /**
     * Search new friends.
     *
     * @param offset     The offset
     * @param maxResults The max results to retrieve from offset
     * @param callback   The callback
     */
    public void searchFriend(Integer offset, Integer maxResults,
                             Response<SearchedFriends> callback) {
        // No search text: the search element is left out of the request.
        friendService.searchFriend(offset, maxResults, callback);
    }

    /**
     * Search new friends.
     *
     * @param search     The search text
     * @param offset     The offset
     * @param maxResults The max results to retrieve from offset
     * @param callback   The callback
     */
    public void searchFriend(String search, Integer offset, Integer maxResults,
                             Response<SearchedFriends> callback) {
        friendService.searchFriend(search, offset, maxResults, callback);
    }

}
