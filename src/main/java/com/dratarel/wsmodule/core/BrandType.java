/*
 * Fixes each brand constant to a numeric code from 0 to 20, read back through getCode. fromString
 * looks a constant up by its exact name.
 */
package com.dratarel.wsmodule.core;

/**
 * Enum to specify the brand type of the application (internal use only).
 */
@SuppressWarnings("unused")
enum BrandType {
    VALUEPHONE(0),
    NETTO(1),
    KELLER_WARTH(2),
    RALDETEC(3),
    MIGROS(4),
    SAPAM(5),
    TSG(6),
    ROSSMANN(7),
    MPREIS(8),
    PAYSMART(9),
    PAYSMART_MERCHANT(10),
    MARKTKAUF(11),
    KUNDL(12),
    GK(13),
    SAMPLE_US(14),
    SAMPLE_DE(15),
    LIDL(16),
    GAME(17),
    DIONWIRED(18),
    SAP(19),
    MCA(20);

    private int code;

    BrandType(int code) {
        this.code = code;
    }

    /**
     * Matching is exact and case-sensitive. An unknown name, or a null argument, makes the loop
     * finish without a match and returns null.
     */
    public static BrandType fromString(String searchTerm) {
        for (BrandType type : BrandType.values()) {
            if (type.name().equals(searchTerm)) {
                return type;
            }
        }
        return null;
    }

    public int getCode() {
        return this.code;
    }
}
