package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Every constant's value text equals its own name.
 */
public enum ValueUnit
{
    PRICE("PRICE"),
    PRICE_DISCOUNT("PRICE_DISCOUNT"),
    PERCENT ("PERCENT"),
	ADDITIONAL_POINT("ADDITIONAL_POINT"),
	MULTIPLE_POINT ("MULTIPLE_POINT");
    
    String value;
    
    ValueUnit(String value)
    {
    	this.value = value;
    }
    
    /**
     * @return the value
     */
    public String getValue()
    {
    	return value;
    }
    
    /**
     * Matching is exact and case-sensitive, so "price" returns null. Unknown text returns null,
     * and a null argument throws NullPointerException.
     */
    public static ValueUnit fromString(String v) {
    	if (v.equals("PRICE")) 
    		return PRICE;
    	if (v.equals("PRICE_DISCOUNT")) 
    		return PRICE_DISCOUNT;
    	if (v.equals("PERCENT")) 
    		return PERCENT;
    	if (v.equals("ADDITIONAL_POINT")) 
    		return ADDITIONAL_POINT;
    	if (v.equals("MULTIPLE_POINT")) 
    		return MULTIPLE_POINT;
    	return null;
    }
}
