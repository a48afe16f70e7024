package raldetec.digital.product.ean.data

/**
 * The paths in MyNetFairRestAPI start with a slash, so they resolve against this host's root.
 */
const val BASE_URL_MY_NET_FAIR = "https://api.mynetfair.com"
const val HTTP_HEADER_AUTHORIZATION = "Authorization"
const val TIMEOUT = 3L
const val OK_HTTP_CLIENT_MY_NET_FAIR = "MyNetFair"
