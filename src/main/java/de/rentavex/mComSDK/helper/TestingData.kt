/*
 * Provides canned JSON strings that stand in for server responses: one bank account, one consent
 * redirect, one consent authorisation listing accounts, and one institution list. Each function
 * rebuilds and returns its literal on every call and holds no state, and none of them reads
 * isTestMode, so nothing in this file makes choosing between test and live data depend on that
 * flag. The strings are only text, so any parsing or model mapping happens wherever they are
 * consumed. Key spellings differ between the samples, so a deserializer must match each one
 * exactly.
 */
package de.rentavex.mComSDK.helper

/**
 * Returns a hard-coded false with no configuration lookup, so changing the mode means editing this
 * body and rebuilding.
 */
fun isTestMode():Boolean {
    return false
}
/**
 * Returns a single-line JSON object with seven string fields: iban, maskedIban, accountId,
 * accountName, institutionId, applicationId and consentRef. The quotes are escaped inline and
 * there are no newlines, unlike the other samples; the different whitespace does not matter to a
 * JSON parser.
 */
fun testAccount():String {
    return "{\"iban\": \"GL0865354374424724\", \"maskedIban\": \"GL0865354374424724\", \"accountId\": \"99a0bfe2-0bef-46df-bff2-e9ae0c6c5838\",\"accountName\": \"Main Account\", \"institutionId\": \"SANDBOXFINANCE_SFIN0000\", \"applicationId\": \"TESTID12345\", \"consentRef\": \"12345-asdfg-yxcvb-67890\" }"
}
/**
 * Returns a pretty-printed JSON object built by concatenating lines that end in a newline. It has
 * a location string carrying a token query parameter, plus paymentRegId, bankName and bic. It also
 * has an icon object with a url and a resolutions map whose keys are size labels such as "48x48",
 * each mapped to an image URL. The map holds ten entries, including a "2x2" key, so code that
 * reads icon sizes should treat the keys as free-form strings rather than a fixed set.
 */
fun testConsent():String {
    return "{\n" +
            "    \"location\": \"https://staging-login.figo.me?token=eyJhbGciOiJIUzI1NiIsInR5cCI6IkpXVCJ9.eyJpc3MiOiJhdS1zaGllbGR0b2tlbiIsInN1YiI6IkR2dS1kSEZ4VlFPMlVieGVha2FtS1lBIiwic3ViX25hbWUiOiJUZXN0IENsaWVudCIsImF1ZCI6IkRKbmw2MXgyb1IwUzdqZWtEeWdnOXdRIiwiZXhwIjoxNjgzNTQ2OTE5LCJqdGkiOiI5YzE0NGM2Zi0yMTQ4LTQyZWEtODE2MS0zNTJhODBjZjViZjUiLCJzY29wZSI6ImFpcyIsInN0YXRlIjoiNWJmNTVjOTAtZjU1Ni00YjI5LTU2NzgtMzBlYmM3ZTEwNTFlIiwicmVkaXJlY3RfdXJpIjoiaHR0cHM6Ly9kaXNwbGF5LXBhcmFtZXRlcnMuY29tLyIsImlzX2xpY2Vuc2VkIjpmYWxzZSwiYWN0aW9ucyI6WyJjb25uZWN0Iiwic3luYyIsImF1dGhvcml6ZSJdLCJzYXZlX3NlY3JldHMiOmZhbHNlLCJhY2NvdW50X3R5cGVzIjpbIkdpcm8gYWNjb3VudCJdLCJhY2NvdW50cyI6W10sImFsbG93X211bHRpX3NlbGVjdGlvbiI6ZmFsc2UsImxhbmd1YWdlIjoiZGUiLCJwcm92aWRlcl9pZCI6IjFlMzQ2ZjNiLTRjZTQtNDVlYi1iZGFiLTJkNTk4OWNlZTI4YyIsInN5bmNfcGVyaW9kIjo5MCwidHJhY2tpbmdfaWQiOiJzdHJpbmcifQ.Px6i1E-kx9EEbcskTd8ni2KWH-N2t5agywQ0CGsou3c\",\n" +
            "    \"paymentRegId\": \"d76b6229-819d-45f0-bb89-553606f2e7f7\",\n" +
            "    \"bankName\": \"Mockbank - Embedded / Decoupled\",\n" +
            "    \"bic\": \"MOCKBANKXXX\",\n" +
            "    \"icon\": {\n" +
            "        \"url\": \"https://api.figo.me/assets/images/accounts/default.png\",\n" +
            "        \"resolutions\": {\n" +
            "            \"48x48\": \"https://api.figo.me/assets/images/accounts/default_48.png\",\n" +
            "            \"192x192\": \"https://api.figo.me/assets/images/accounts/default_192.png\",\n" +
            "            \"96x96\": \"https://api.figo.me/assets/images/accounts/default_96.png\",\n" +
            "            \"256x256\": \"https://api.figo.me/assets/images/accounts/default_256.png\",\n" +
            "            \"84x84\": \"https://api.figo.me/assets/images/accounts/default_84.png\",\n" +
            "            \"72x72\": \"https://api.figo.me/assets/images/accounts/default_72.png\",\n" +
            "            \"60x60\": \"https://api.figo.me/assets/images/accounts/default_60.png\",\n" +
            "            \"120x120\": \"https://api.figo.me/assets/images/accounts/default_120.png\",\n" +
            "            \"144x144\": \"https://api.figo.me/assets/images/accounts/default_144.png\",\n" +
            "            \"2x2\": \"https://api.figo.me/assets/images/accounts/default_2.png\"\n" +
            "        }\n" +
            "    }\n" +
            "}"

}

/**
 * Returns an object with paymentRegId, applicationId and an accounts array holding one entry. That
 * entry uses the key maskedIBAN in upper case, whereas testAccount uses maskedIban, so one model
 * class cannot map both spellings without a per-field name. Its resolutions map lists nine sizes
 * in ascending order and has no "2x2" entry, unlike the other two icon samples.
 */
fun testConsentAuth():String{
    return "{\n" +
            "    \"paymentRegId\": \"bffc1144-3cb7-4777-b99a-76cd1cd02afd\",\n" +
            "    \"applicationId\": \"9b9438bf-c9fa-4a9d-8a94-ddcce0e2217e\",\n" +
            "    \"accounts\": [\n" +
            "        {\n" +
            "            \"bic\": \"MOCKBANKXXX\",\n" +
            "            \"maskedIBAN\": \"DEXXXXXXXXXXXXXXXX2881\",\n" +
            "            \"bankName\": \"Mockbank - Embedded / Decoupled\",\n" +
            "            \"icon\": {\n" +
            "                \"url\": \"https://staging.figo.me/assets/images/accounts/default.png\",\n" +
            "                \"resolutions\": {\n" +
            "                    \"48x48\": \"https://staging.figo.me/assets/images/accounts/default_48.png\",\n" +
            "                    \"60x60\": \"https://staging.figo.me/assets/images/accounts/default_60.png\",\n" +
            "                    \"72x72\": \"https://staging.figo.me/assets/images/accounts/default_72.png\",\n" +
            "                    \"84x84\": \"https://staging.figo.me/assets/images/accounts/default_84.png\",\n" +
            "                    \"96x96\": \"https://staging.figo.me/assets/images/accounts/default_96.png\",\n" +
            "                    \"120x120\": \"https://staging.figo.me/assets/images/accounts/default_120.png\",\n" +
            "                    \"144x144\": \"https://staging.figo.me/assets/images/accounts/default_144.png\",\n" +
            "                    \"192x192\": \"https://staging.figo.me/assets/images/accounts/default_192.png\",\n" +
            "                    \"256x256\": \"https://staging.figo.me/assets/images/accounts/default_256.png\"\n" +
            "                }\n" +
            "            }\n" +
            "        }\n" +
            "    ]\n" +
            "}"
}

/**
 * Returns an object whose banks array holds one institution with bic, id, name, icon and
 * bank_code. bank_code is the only snake_case key across these samples, and the bank code is
 * stored as a JSON string, not a number.
 */
fun testInstitutions():String{
    return "{\n" +
            "    \"banks\": [\n" +
            "        {\n" +
            "            \"bic\": \"MOCKBANKXXX\",\n" +
            "            \"id\": \"1e346f3b-4ce4-45eb-bdab-2d5989cee28c\",\n" +
            "            \"name\": \"Mockbank - Embedded / Decoupled\",\n" +
            "            \"icon\": {\n" +
            "                \"url\": \"https://api.figo.me/assets/images/accounts/default.png\",\n" +
            "                \"resolutions\": {\n" +
            "                    \"48x48\": \"https://api.figo.me/assets/images/accounts/default_48.png\",\n" +
            "                    \"192x192\": \"https://api.figo.me/assets/images/accounts/default_192.png\",\n" +
            "                    \"96x96\": \"https://api.figo.me/assets/images/accounts/default_96.png\",\n" +
            "                    \"256x256\": \"https://api.figo.me/assets/images/accounts/default_256.png\",\n" +
            "                    \"84x84\": \"https://api.figo.me/assets/images/accounts/default_84.png\",\n" +
            "                    \"72x72\": \"https://api.figo.me/assets/images/accounts/default_72.png\",\n" +
            "                    \"60x60\": \"https://api.figo.me/assets/images/accounts/default_60.png\",\n" +
            "                    \"120x120\": \"https://api.figo.me/assets/images/accounts/default_120.png\",\n" +
            "                    \"144x144\": \"https://api.figo.me/assets/images/accounts/default_144.png\",\n" +
            "                    \"2x2\": \"https://api.figo.me/assets/images/accounts/default_2.png\"\n" +
            "                }\n" +
            "            },\n" +
            "            \"bank_code\": \"90094815\"\n" +
            "        }\n" +
            "    ]\n" +
            "}"
}
