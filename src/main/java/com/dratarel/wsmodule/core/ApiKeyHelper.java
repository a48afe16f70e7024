/*
 * Maps each of twenty fixed key strings to a brand and an application type, held in two static
 * HashMaps. The maps are empty until init runs, so any lookup made before then finds nothing. init
 * puts every key into both maps, so the two maps share one key set. Calling init again only
 * rewrites the same entries with the same values. The getters hand out the live maps themselves,
 * so any change a caller makes is seen by every other user of this class.
 */
package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.ApplicationType;

import java.util.HashMap;

/**
 * Helper class to make the mapping of AppKeys to BrandType and ApplicationType
 */
class ApiKeyHelper {
    /**
     * Each constant is a lookup key in both maps. If two constants ever held the same text, the
     * later put in init would silently replace the earlier entry in each map.
     */
    static final String KEY1 = "<API_KEY_1>";
    static final String KEY2 = "<API_KEY_2>";
    static final String KEY3 = "<API_KEY_3>";
    static final String KEY4 = "<API_KEY_4>";
    static final String KEY5 = "<API_KEY_5>";
    static final String KEY6 = "<API_KEY_6>"; // NETTO
    static final String KEY7 = "<API_KEY_7>";
    static final String KEY8 = "<API_KEY_8>";
    static final String KEY9 = "<API_KEY_9>";
    static final String KEY10 = "<API_KEY_10>";
    static final String KEY11 = "<API_KEY_11>";
    static final String KEY12 = "<API_KEY_12>";
    static final String KEY13 = "<API_KEY_13>";
    static final String KEY14 = "<API_KEY_14>";
    static final String KEY15 = "<API_KEY_15>";
    static final String KEY16 = "<API_KEY_16>";
    static final String KEY17 = "<API_KEY_17>";
    static final String KEY18 = "<API_KEY_18>";
    static final String KEY19 = "<API_KEY_19>";
    static final String KEY20 = "<API_KEY_20>";

    /**
     * Static and package-visible, so all callers share one instance; it is filled only by init.
     */
    static HashMap<String, BrandType> brandMap = new HashMap<>();
    static HashMap<String, ApplicationType> applicationTypeMap = new HashMap<>();

    /**
     * Does nothing, since all state is static and no instance is needed.
     */
    public ApiKeyHelper() {}

    /**
     * Returns the field itself rather than a copy, so mutations by callers change the shared
     * mapping.
     */
    public static HashMap<String, ApplicationType> getApplicationTypeMap() {
        return applicationTypeMap;
    }

    public static HashMap<String, BrandType> getBrandMap() {
        return brandMap;
    }

    /**
     * initializes hashmaps for brands and application types
     */
    public static void init() {
        // Brand Map
        brandMap.put(KEY1, BrandType.VALUEPHONE);
        // A brand alone does not identify a key, because several keys share one brand and only the
        // application type tells them apart. For example, KEY3, KEY4 and KEY5 share a brand but
        // map to OVERALL, OVERALLSW and OVERALLKBP.
        brandMap.put(KEY2, BrandType.VALUEPHONE);
        brandMap.put(KEY3, BrandType.RALDETEC);
        brandMap.put(KEY4, BrandType.RALDETEC);
        brandMap.put(KEY5, BrandType.RALDETEC);
        brandMap.put(KEY6, BrandType.NETTO);
        brandMap.put(KEY7, BrandType.TSG);
        brandMap.put(KEY8, BrandType.MPREIS);
        brandMap.put(KEY9, BrandType.GK);
        brandMap.put(KEY10, BrandType.LIDL);
        brandMap.put(KEY11, BrandType.MARKTKAUF);
        brandMap.put(KEY12, BrandType.RALDETEC);
        brandMap.put(KEY13, BrandType.GAME);
        brandMap.put(KEY14, BrandType.DIONWIRED);
        brandMap.put(KEY15, BrandType.SAMPLE_US);
        brandMap.put(KEY16, BrandType.SAP);
        brandMap.put(KEY17, BrandType.MCA);
        brandMap.put(KEY18, BrandType.RALDETEC);
        brandMap.put(KEY19, BrandType.RALDETEC); //RALDETEC PSA
        brandMap.put(KEY20, BrandType.RALDETEC); //RALDETEC SB

        // Application type map
        applicationTypeMap.put(KEY1, ApplicationType.OVERALL);
        // KEY1 and KEY2 share a brand above but differ here, OVERALL versus SHOPPING_LIST.
        applicationTypeMap.put(KEY2, ApplicationType.SHOPPING_LIST);
        applicationTypeMap.put(KEY3, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY4, ApplicationType.OVERALLSW);
        applicationTypeMap.put(KEY5, ApplicationType.OVERALLKBP);
        applicationTypeMap.put(KEY6, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY7, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY8, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY9, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY10, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY11, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY12, ApplicationType.OVERALLMK);
        applicationTypeMap.put(KEY13, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY14, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY15, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY16, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY17, ApplicationType.OVERALL);
        applicationTypeMap.put(KEY18, ApplicationType.OVERALLTG);
        applicationTypeMap.put(KEY19, ApplicationType.OVERALLPSA);
        applicationTypeMap.put(KEY20, ApplicationType.OVERALLSB);
    }
}
