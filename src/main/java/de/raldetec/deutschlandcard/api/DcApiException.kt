/*
 * Carries the error code and message from a server error body and turns the code into a
 * user-facing string resource.
 */
package de.raldetec.deutschlandcard.api

import android.content.Context

import com.google.gson.annotations.SerializedName

import de.raldetec.deutschlandcard.R

/**
 * errorMessage reads the JSON key "message" and also becomes the Exception message.
 */
data class DcApiException(
    val code: Int = DcApiErrorCodes.DEFAULT,
    @SerializedName("message") val errorMessage: String = ""
) :
    Exception(errorMessage) {

    /**
     * Maps the exception into a displayable error message based on the given error code.
     */
    fun getDisplayableErrorMessage(context: Context): String {
        // For example, code 52 gives the no-coupons-for-this-number text and 99 is treated like
        // NOT_AUTHORIZED. Code 100 and every unlisted code, including
        // DATA_PROTECTION_FORM_NOT_ACCEPTED (74), show the same text as DEFAULT.
        return when (code) {
            DcApiErrorCodes.DEFAULT -> context.getString(R.string.DcCouponsOverview_Error_CanNotLoadCoupons)

            DcApiErrorCodes.NO_COUPONS_AVAILABLE -> context.getString(R.string.DcCouponsOverview_Error_NoCouponsAvailable)

            5, 7, 12, 52, 90 -> context.getString(R.string.DcCouponsOverview_Error_NoCouponsForDcNumber)

            DcApiErrorCodes.NOT_AUTHORIZED, 99 -> context.getString(R.string.DcCouponsOverview_Error_LinkNotValid)

            100 -> context.getString(R.string.DcCouponsOverview_Error_CanNotLoadCoupons)

            else -> context.getString(R.string.DcCouponsOverview_Error_CanNotLoadCoupons)
        }
    }

}
