/*
 * Request body for the token POST; Gson serializes its two fields as JSON.
 */
package raldetec.digital.app.mCom

data class MComTokenDto(
    val integrationId: String,
    val customerId: String
)
