/*
 * Names the legal keywords that a request can ask for. fromString matches exact constant names and
 * returns null for any other text or for null.
 */
package com.dratarel.wsmodule.models.commonservice;

public enum LegalKeyword {
    REGISTRATION, TORRORO, DEUTSCHLANDCARD, ALL, NEW;

    public static LegalKeyword fromString(final String string) {
        for (LegalKeyword legalKeyword : LegalKeyword.values()) {
            if (legalKeyword.name().equals(string)) {
                return legalKeyword;
            }
        }
        return null;
    }
}
