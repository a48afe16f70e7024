/*
 * Names the server portals; fromString returns the constant with the exact name, or null for any
 * other input, including null.
 */
package com.dratarel.wsmodule.models;

public enum Portal {
	LIVE,
	TEST,
	BETA,
	STAGING,
	INTERNAL,
	CUSTOM;

	public static Portal fromString(String value) {
		for (Portal portal : Portal.values()) {
			if (portal.name().equals(value))
				return portal;
		}
		return null;
	}
	
}
