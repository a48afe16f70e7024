/*
 * Maps the status text of a wishlist reply to a constant, with NONE as the fallback for anything
 * unrecognized.
 */
package com.dratarel.wsmodule.models.wishlistservice;

public enum WishlistResponseStatus {
    SUCCESS("SUCCESS"),
    FAILED("FAILED"),
    NONE("NONE");

    private String statusString;

    WishlistResponseStatus(String statusString) {
        this.statusString = statusString;
    }

    public static WishlistResponseStatus fromString(String statusString) {
        for (WishlistResponseStatus status : WishlistResponseStatus.values()) {
            // Exact, case-sensitive match; a null argument matches nothing and returns NONE.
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
