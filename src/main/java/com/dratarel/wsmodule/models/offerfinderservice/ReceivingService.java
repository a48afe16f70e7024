package com.dratarel.wsmodule.models.offerfinderservice;

/**
 * Channels an offer can be recommended through; getValue is the text sent to the service.
 */
public enum ReceivingService {
    EMAIL("EMAIL"),
    FACEBOOK("FACEBOOK"),
    TWITTER("TWITTER"),
    SMS("SMS");

    private final String value;

    ReceivingService(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static ReceivingService fromString(String value) {
        for (ReceivingService item : values()) {
            if (item.value.equals(value)) {
                return item;
            }
        }
        return null;
    }
}
