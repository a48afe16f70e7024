/*
 * Five friendship states, each carrying an integer code from 0 to 4 that equals its declaration
 * order.
 */
package com.dratarel.wsmodule.models;

public enum FriendshipState {

	REQUESTED(0),
	ACCEPTED(1),
	BLOCKED(2),
	DELETED(3),
	REQUESTING(4);
	
	
	private FriendshipState(int code) {
		this.code = code;
	}

	
	private int code;
	
	/**
	 * Case-sensitive name lookup like valueOf, except that an unknown name returns null instead of
	 * throwing. A null argument still throws NullPointerException.
	 */
	public static FriendshipState fromString(final String friendshipState) {
		if (friendshipState.equals("REQUESTED")) {
			return REQUESTED;
		} else if (friendshipState.equals("ACCEPTED")) {	
			return ACCEPTED;
		} else if (friendshipState.equals("BLOCKED")) {	
			return BLOCKED;
		} else if (friendshipState.equals("DELETED")) {
			return DELETED;
		} else if (friendshipState.equals("REQUESTING")) {
			return REQUESTING;
		}
		
		return null;
	}
	
	public int getCode() {
		return this.code;
	}
}
