/*
 * Groups optional string resource IDs by screen, with one nested holder each for the institutions,
 * manual IBAN entry and consent views. The three outer properties are non-null, but every ID
 * inside them defaults to null. Each nested class is Serializable as well, because Java
 * serialization of Texts also writes these fields. The @get:StringRes target puts the annotation
 * on the generated getter too, so lint checks code that reads the property.
 */
package de.rentavex.mComSDK.config

import androidx.annotation.StringRes
import java.io.Serializable

class Texts(
    val institutionsView: InstitutionsView,

    val manualIbanEntryView: ManualIbanEntryView,

    val consentView: ConsentView
) : Serializable {

    /**
     * Search label and button texts for the institutions view; any of them may be left null.
     */
    class InstitutionsView(
        @get:StringRes
        @StringRes
        val searchLabel: Int? = null,

        @get:StringRes
        @StringRes
        val ibanEntryButton: Int? = null,

        @get:StringRes
        @StringRes
        val cancelButton: Int? = null
    ) : Serializable

    /**
     * Texts for manual IBAN entry, from the title through the validation messages to the success
     * and duplicate labels.
     */
    class ManualIbanEntryView(
        @get:StringRes
        @StringRes
        val manualIbanTitleLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanDescriptionLabel: Int? = null,

        @StringRes
        val cancelButton: Int? = null,

        @StringRes
        val addButton: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanInputLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanNotValidLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanDigitCheckLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanBankCodeLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanCountryCodeLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanSuccessLabel: Int? = null,

        @get:StringRes
        @StringRes
        val manualIbanDuplicateLabel: Int? = null,
    ) : Serializable

    /**
     * Headline, body text and two button texts for the consent view, each nullable.
     */
    class ConsentView(
        @get:StringRes
        @StringRes
        val consentHeadlineLabel: Int? = null,

        @get:StringRes
        @StringRes
        val consentTextLabel: Int? = null,

        @get:StringRes
        @StringRes
        val consentConfirmButton: Int? = null,

        @get:StringRes
        @StringRes
        val consentBackButton: Int? = null
    ) : Serializable
}
