/*
 * Lists the actions that can be taken on a legal text. fromString matches exact constant names and
 * falls back to NONE for text that matches none of them.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LegalAction {
    NONE, CONFIRMED, AGREED, DISAGREED;

    public static LegalAction fromString(final String string) {
        for (LegalAction pageSpec : LegalAction.values()) {
            if (string.equals(pageSpec.name())) {
                return pageSpec;
            }
        }
        return LegalAction.NONE;
    }
}
