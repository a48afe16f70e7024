package com.dratarel.wsmodule.models.loyaltyservice;

public enum ViewType
{
    LIST(0),
    DETAIL(1);
    
    private int code;

    ViewType(int code)
    {
    	this.code = code;
    }
    
    /**
     * @return the code
     */
    public int getCode()
    {
    	return code;
    }
    
    /**
     * This matches constant names, not codes, so "0" returns null. A null argument throws
     * NullPointerException.
     */
    public static ViewType fromString(String v) {
    	if (v.equals("LIST")) 
    		return LIST; 
    	if (v.equals("DETAIL")) 
    		return DETAIL; 
    	return null;
    }
}
