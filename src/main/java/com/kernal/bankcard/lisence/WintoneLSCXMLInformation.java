/*
 * Holds one license document: device identifiers, possibly joined with "===", and three parallel
 * ten-slot arrays for product type, due date and count. Every field starts as an empty string.
 */
package com.kernal.bankcard.lisence;

public class WintoneLSCXMLInformation {
	public String typeStrings [] = {"","","","","","","","","",""};
	public String duedateStrings [] = {"","","","","","","","","",""};
	public String sumStrings [] = {"","","","","","","","","",""};
	public String mnoString = "";
	public String snoString = "";
	public String anoString = "";
	public String deviceIdString = "";
	public String androidIdString = "";
	public String simnoString = "";
	public WintoneLSCXMLInformation() {
		typeStrings[0] = "";
		typeStrings[1] = "";
		typeStrings[2] = "";
		typeStrings[3] = "";
		
		duedateStrings[0] = "";
		duedateStrings[1] = "";
		duedateStrings[2] = "";
		duedateStrings[3] = "";
		
		sumStrings[0] = "";
		sumStrings[1] = "";
		sumStrings[2] = "";
		sumStrings[3] = "";
		
		
		
	}
	
	
	
}
