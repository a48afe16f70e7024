/*
 * Defines the default categories PrivacyConsentRepo uses unless others are passed in; their order
 * is the order of the list the repo returns.
 */
@file:JvmName("PrivacyConsentRepoKt")

package raldetec.digital.privacyconsent.data

import raldetec.digital.privacyconsent.R

/**
 * PrivacyConsentRepo replaces these allowed values with stored consent on every read.
 */
val atiPrivacyConsentCategory = PrivacyConsentCategory(
    1,
    true,
    title = R.string.PrivacyConsent_Dialog_Category1_Title,
    description = R.string.PrivacyConsent_Dialog_Category1_Description
)
val adjustPrivacyConsentCategory = PrivacyConsentCategory(
    9,
    false,
    title = R.string.PrivacyConsent_Dialog_Category2_Title,
    description = R.string.PrivacyConsent_Dialog_Category2_Description
)
/**
 * Marked needed, so PrivacyConsentRepo reports it as allowed whatever is stored.
 */
val essentialPrivacyConsentCategory = PrivacyConsentCategory(
    95,
    false,
    true,
    title = R.string.PrivacyConsent_Dialog_Category3_Title,
    description = R.string.PrivacyConsent_Dialog_Category3_Description
)

val defaultCategories = listOf(
    atiPrivacyConsentCategory,
    adjustPrivacyConsentCategory,
    essentialPrivacyConsentCategory
)
