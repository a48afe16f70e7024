package com.dratarel.wsmodule.models.friendservice;

/**
 * Values of FriendsMembershipStatus as sent by the service (the constant name is the wire text).
 */
public enum FriendsMembershipStatus {
    ACTIVE,
    INACTIVE;

    /**
     * The constant whose name equals the text; null for any other text, including null.
     */
    public static FriendsMembershipStatus fromString(String value) {
        for (FriendsMembershipStatus item : values()) {
            if (item.name().equals(value)) {
                return item;
            }
        }
        return null;
    }
}
