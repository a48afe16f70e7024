/*
 * Holds a single point booking with its amount, three date strings, partner and outlet text,
 * public identifiers and three enum-typed codes. As a data class, it derives equality, hashing,
 * copy and toString from all fifteen constructor properties, so two bookings that differ only in
 * bookingText are unequal. Dates stay as unparsed strings.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class PointBooking(
    val bookingType: BookingType,
    val bookingSubType: BookingSubType,
    val amount: Int,
    val typeKey: TypeKey,
    val dueDate: String,
    val bookingDate: String,
    val transactionDate: String,
    val partner: String,
    val outlet: String,
    val transactionId: String,
    val bookingText: String,
    val bookingId: Int,
    val publicOutletId: String,
    val publicOutletGroupId: String,
    val publicPartnerId: String
) {

    /**
     * Each constant's value repeats its own name, so value and name yield the same code text.
     */
    enum class BookingSubType(val value: String) {
        PCP("PCP"),
        PCD("PCD"),
        DC("DC"),
        SC("SC"),
        DNB("DNB"),
        PAR("PAR"),
        ADP("ADP"),
        PRO("PRO"),
        SON("SON"),
        PBO("PBO"),
        SBF("SBF"),
        MKE("MKE"),
        MKB("MKB"),
        MGS("MGS"),
        GUS("GUS"),
        GIS("GIS"),
        GAM("GAM")
    }

    /**
     * PRO exists here and in BookingSubType as separate constants of different types, never equal
     * to each other.
     */
    enum class BookingType(val value: String) {
        BSI("BSI"),
        MSI("MSI"),
        GWP("GWP"),
        PRO("PRO"),
        MEP("MEP"),
        PRA("PRA"),
        RPR("RPR"),
        BPO("BPO"),
        BPE("BPE"),
        IN1("IN1"),
        IN2("IN2"),
        INC("INC"),
        INS("INS"),
        DON("DON"),
        ORR("ORR"),
        RCA("RCA"),
        RCR("RCR"),
        RRE("RRE"),
        RPO("RPO"),
        RGO("RGO"),
        RBB("RBB"),
        RBD("RBD"),
        PRD("PRD"),
        PVF("PVF"),
        PVS("PVS"),
        BPP("BPP"),
        BAS("BAS"),
        BAC("BAC"),
        BAR("BAR"),
        MII("MII"),
        ADV("ADV")
    }

    /**
     * Only three kinds are declared.
     */
    enum class TypeKey(val value: String) {
        EARN("EARN"),
        BURN("BURN"),
        PRE("PRE")
    }
}
