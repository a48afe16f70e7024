/*
 * Groups integer point totals, a booking list and an unparsed expiry date string.
 */
package de.raldetec.deutschlandcard.model.api.dto

data class MemberPointsResponseDto(
    val balance: Int,
    val sumPreBooked: Int,
    val bookings: List<PointBooking>,
    val expiringPoints: Int,
    val dateOfNextExpiry: String
)
