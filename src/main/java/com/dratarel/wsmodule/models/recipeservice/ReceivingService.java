package com.dratarel.wsmodule.models.recipeservice;

/**
 * Enum class containing all possible receiving services.
 */
public enum ReceivingService {
	
	/** Email */
	EMAIL,
	/** Facebook */
	FACEBOOK,
	/** Twitter */
	TWITTER,
	/** SMS */
	SMS

}
