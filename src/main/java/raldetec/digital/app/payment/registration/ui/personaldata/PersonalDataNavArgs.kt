/*
 * Carries the personal-data cursor position through navigation. build writes it into a URI as a
 * query parameter, and parse reads it back from the deep-link intent stored in a navigation
 * bundle.
 */
package raldetec.digital.app.payment.registration.ui.personaldata

import android.content.Intent
import android.net.Uri
import android.os.Bundle

class PersonalDataNavArgs(
    val cursorPosition: PersonalDataCursorPosition,
) {

    companion object {
        const val QUERY_PARAM_CURSOR_POSITION = "cursorPosition"

        fun build(uri: Uri, cursorPosition: PersonalDataCursorPosition): Uri {
            return uri.buildUpon()
                .appendQueryParameter(
                    QUERY_PARAM_CURSOR_POSITION,
                    cursorPosition.uriParameter
                )
                .build()
        }

        /**
         * Returns null when there is no bundle.
         */
        fun parse(

            bundle: Bundle?

        ): PersonalDataNavArgs? {
            if (bundle == null) {
                return null
            }

            // Matches the query value against each entry's uriParameter. Without a matching entry,
            // the cursor starts at STREET.
            val cursorPosition = PersonalDataCursorPosition.values().filter {
                it.uriParameter == (bundle.get("android-support-nav:controller:deepLinkIntent") as Intent).data?.getQueryParameter(
                    QUERY_PARAM_CURSOR_POSITION
                )
            }.firstOrNull() ?: PersonalDataCursorPosition.STREET

            return PersonalDataNavArgs(cursorPosition)
        }
    }
}
