/*
 * Identifies a beacon by uuid, major and minor; message, proximity and beaconControl default to
 * null.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class DcBeaconDto(
        val uuid: String,
        val major: Int,
        val minor: Int,
        val message: String? = null,
        val proximity: Proximity? = null,
        val beaconControl: BeaconControl? = null
) {

    /**
     * Each constant's value repeats its own name, so near has value "near".
     */
    enum class Proximity(val value: String) {
        immediate("immediate"),

        near("near"),

        far("far")
    }

    enum class BeaconControl(val value: String) {

        BLO("BLO"),

        BPE("BPE")
    }
}
