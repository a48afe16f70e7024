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
   val region: String? = "-",
   val request: String? = "-",
   val onlineStatus: Boolean = false,
   val shop: String? = "-",
   val errorCode: Int? = null,
   val domain: String? = null,
   val category: String? = "",
   val message: String? = "",
   val distanceToNearestSCShop: Float = -1.0F,
   val distanceToActiveShop: Float = -1.0f,
   val fraudProbability: Float = -1.0f,
   val authInfo: String = "",
   val other: Map<String, Any> = emptyMap(),
   // Names some callers use for the same kind of information; null when not given.
   val regionName: String? = null,
   val shopId: String? = null,
   val crashlyticsLogOnly: Boolean = false,
   val errorDomain: String? = null,
   val errorCategory: String? = null,
   val errorDesc: String? = null,
   val errorMessage: String? = null,
   val code: Int? = null,
   val eventKey: String? = null,
   val parameter: Map<String, String>? = null,
   val description: String? = null,
   val screen: String? = null,
   val screenTimeSeconds: Int? = null,
   val deviceOnline: Boolean? = null,
   val action: String? = null,
   val modelType: String? = null,
   val additionalFields: Map<String, String>? = null,
) {

   /**
    * All attributes that carry a value, as key to value pairs for the log backends.
    */
   fun toMap(): Map<String, Any> {
      val map = linkedMapOf<String, Any?>(
         "region" to (regionName ?: region),
         "request" to request,
         "onlineStatus" to (deviceOnline ?: onlineStatus),
         "shop" to (shopId ?: shop),
         "errorCode" to (errorCode ?: code),
         "domain" to (errorDomain ?: domain),
         "category" to (errorCategory ?: category),
         "message" to (errorDesc ?: errorMessage ?: message),
         "distanceToNearestSCShop" to distanceToNearestSCShop,
         "distanceToActiveShop" to distanceToActiveShop,
         "fraudProbability" to fraudProbability,
         "authInfo" to authInfo,
         "eventKey" to eventKey,
         "description" to description,
         "screen" to screen,
         "screenTimeSeconds" to screenTimeSeconds,
         "action" to action,
         "modelType" to modelType,
      )
      map.putAll(other)
      parameter?.let { map.putAll(it) }
      additionalFields?.let { map.putAll(it) }
      @Suppress("UNCHECKED_CAST")
      return map.filterValues { it != null && it != "" } as Map<String, Any>
   }
}
