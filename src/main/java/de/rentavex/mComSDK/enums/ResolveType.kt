/*
 * Kind of resolution, by IBAN or by AVS; finishWith takes it as an optional argument.
 */
package de.rentavex.mComSDK.enums

enum class ResolveType {
    IBAN,
    AVS;
}
