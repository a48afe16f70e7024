package de.raldetec.logging

/**
 * @param region : The region of the requesting App (String)
 * @param request : request identifier (String)
 * @param onlineStatus : Device and APP online status (Boolean)
 * @param shop : ID of the Store (String)
 * @param errorCode : code which describes error state
 * @param domain : domain name which describes what triggered log
 * @param category : category of the error
 * @param message : brief description which describes the error
 * @param distanceToNearestSCShop : distance from the shopping cart to the nearest shop
 * @param distanceToActiveShop : distance between the shopping cart and the active store
 * @param fraudProbability : probability of fraud
 * @param authInfo : authentication related information (String)
 * @param other : additional information as key (String) to value pairs
 */

data class LoggingAttributes(
   val region: String = "-",
   val request: String = "-",
   val onlineStatus: Boolean = false,
   val shop: String = "-",
   val errorCode: Int,
   val domain: String,
   val category: String = "",
   val message: String? = "",
   val distanceToNearestSCShop: Float = -1.0F,
   val distanceToActiveShop: Float = -1.0f,
   val fraudProbability: Float = -1.0f,
   val authInfo: String = "",
   val other: Map<String, Any> = emptyMap()
)
