/*
 * Maps a wishlist status string to a constant. Only the exact text "PACKAGED" yields PACKAGED;
 * anything else, including null or lower-case text, yields NONE.
 */
package com.dratarel.wsmodule.models.wishlistservice;

public enum WishlistStatus {
    PACKAGED("PACKAGED"),
    NONE("NONE");

    private String statusString;

    WishlistStatus(String statusString) {
        this.statusString = statusString;
    }

    public static WishlistStatus fromString(String statusString) {
        for (WishlistStatus status : WishlistStatus.values()) {
            if (status.statusString.equals(statusString)) {
                return status;
            }
        }
        return NONE;
    }

    public String getStatusString() {
        return statusString;
    }
}
