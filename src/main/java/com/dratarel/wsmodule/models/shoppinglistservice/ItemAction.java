/*
 * Three item change kinds with fixed integer codes 0 to 2, parsed back from their exact names.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

public enum ItemAction {
    DELETE(0),
    NEW(1),
    FIELD_CHANGE(2);

    private int code;

    ItemAction(int code) {
        this.code = code;
    }

    /**
     * Case-sensitive: "new" or unknown text gives null, and a null argument throws.
     */
    public static ItemAction fromString(String string){
        if(string.equals("DELETE")){ return DELETE; }
        else if(string.equals("NEW")){ return NEW; }
        else if(string.equals("FIELD_CHANGE")){ return FIELD_CHANGE; }
        return null;
    }

    public int getCode() {
        return code;
    }

}
