/*
 * Top-level date helpers, compiled into a class named DateUtilKt for Java callers: a range check
 * on kotlinx date-times and conversions between epoch millis and java.time.LocalDateTime in UTC.
 */
@file:JvmName("DateUtilKt")

package de.raldetec.util

import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset

import kotlinx.datetime.LocalDateTime

/**
 * Both bounds are exclusive, and null on either side gives false.
 */
fun isCurrentDateWithinDateRange(
    startDate: LocalDateTime?,
    endDate: LocalDateTime?
): Boolean = (startDate != null && endDate != null) &&
        DateTimeUtil.currentLocalDateTime().let { it > startDate && it < endDate }

fun nowWithUTCOffset(): java.time.LocalDateTime {
    return OffsetDateTime.now(ZoneOffset.UTC).toLocalDateTime()
}

fun Long.toUTCDateTime(): java.time.LocalDateTime =
    java.time.LocalDateTime.ofInstant(Instant.ofEpochMilli(this), ZoneId.of("UTC"))

fun java.time.LocalDateTime.toUTCEpochMilli(): Long =
    this.toInstant(ZoneOffset.UTC).toEpochMilli()
