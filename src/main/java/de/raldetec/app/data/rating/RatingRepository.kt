/*
 * Decides when to prompt for an app rating and persists the prompt's state in shared preferences.
 * Callers record the login time, each close of the prompt, a negative rating or a Play Store
 * visit, and shouldShowRating reads these keys in a fixed order. The first prompt needs either a
 * redeemed first receipt, or a shop plus four weeks since the stored login. One reshow follows
 * four weeks after the first close, and a finished rating blocks later prompts. resetRating clears
 * every key so the cycle restarts.
 */
package de.raldetec.app.data.rating

import android.content.Context
import de.raldetec.data.preferences.BasePreferenceManager
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * The [RatingRepository] is the source of truth for managing data related to the app
 * rating experience. It uses [BasePreferenceManager] to persist rating-related data, allowing the
 * app to know when to show the rating prompt.
 */
class RatingRepository(val context: Context) : BasePreferenceManager(context), RatingDataSource {
    companion object {
        const val KEY_RATING_SHOWN_COUNT = "KEY_RATING_SHOWN_COUNT"
        const val KEY_RATING_FINISHED = "KEY_RATING_FINISHED"
        const val KEY_RATING_APP_LOGIN_DATE = "KEY_RATING_APP_LOGIN_DATE"
        const val KEY_RATING_CLOSE_DATE = "KEY_RATING_CLOSE_DATE"
        const val WEEKS_UNTIL_RATING = 4L
        const val RATING_RESHOW_WEEKS = 4L
    }

    /**
     * This flag is held in memory only, so a new instance starts at false. shouldShowRating
     * consumes it, returning true once after a Play Store visit, before the persisted finished
     * flag is checked.
     */
    private var openedPlayStore = false

    override fun resetRating() {
        with(preferences.edit()) {
            remove(KEY_RATING_FINISHED)
            remove(KEY_RATING_CLOSE_DATE)
            remove(KEY_RATING_SHOWN_COUNT)
            remove(KEY_RATING_APP_LOGIN_DATE)
            apply()
        }
    }

    override fun openedPlayStoreForRating() {
        openedPlayStore = true
        preferences.edit().putBoolean(KEY_RATING_FINISHED, true).apply()
    }

    override fun storeAppLoginTimestamp() {
        val currentTime = LocalDateTime.now()
        // Local wall-clock time is stored as epoch millis by treating it as UTC. Every read
        // converts back with the same UTC offset, so the week comparisons stay consistent.
        preferences.edit().putLong(KEY_RATING_APP_LOGIN_DATE, currentTime.toInstant(ZoneOffset.UTC).toEpochMilli())
            .apply()
    }

    override fun ratingClosed() {
        val ratingShownCount = preferences.getInt(KEY_RATING_SHOWN_COUNT, 0)
        // Each close increments the count. Since reshow only happens while the count is 1, a
        // second close ends further prompts.
        preferences.edit().putInt(KEY_RATING_SHOWN_COUNT, ratingShownCount + 1).apply()
        val currentTime = LocalDateTime.now()
        preferences.edit().putLong(KEY_RATING_CLOSE_DATE, currentTime.toInstant(ZoneOffset.UTC).toEpochMilli())
            .apply()
    }

    override fun shouldShowRating(userHasShop: Boolean, isFirstReceiptReedemed: Boolean): Boolean {
        val ratingShownCount = preferences.getInt(KEY_RATING_SHOWN_COUNT, 0)
        val ratingCloseTimeStamp = preferences.getLong(KEY_RATING_CLOSE_DATE, 0L)

        // The branch order matters. The count of 0 is checked before the close date because no
        // close exists yet. For example, a count of 1 with a close five weeks ago and no finished
        // flag yields true.
        return when {
            openedPlayStore -> {
                openedPlayStore = false
                true
            }
            preferences.getBoolean(KEY_RATING_FINISHED, false) -> false
            ratingShownCount == 0 -> isFirstRatingDue(userHasShop, isFirstReceiptReedemed)
            // A nonzero count with no recorded close date never reshows.
            ratingCloseTimeStamp == 0L -> false
            ratingShownCount == 1 -> isReshowDue(ratingShownCount, ratingCloseTimeStamp)
            else -> false
        }
    }

    override fun sendNegativeRating() {
        preferences.edit().putBoolean(KEY_RATING_FINISHED, true).apply()
    }

    private fun isReshowDue(ratingShownCount: Int, lastTimeAskedForRating: Long): Boolean {
        val lastRatingDate = LocalDateTime.ofInstant(Instant.ofEpochMilli(lastTimeAskedForRating), ZoneOffset.UTC)
        // If the prompt was closed on day 0, it becomes due only once now is later than day 28.
        return ratingShownCount == 1 && lastRatingDate.plusWeeks(RATING_RESHOW_WEEKS).isBefore(LocalDateTime.now())
    }

    private fun isFirstRatingDue(userHasShop: Boolean, isFirstReceiptReedemed: Boolean): Boolean {
        if (isFirstReceiptReedemed) return true
        val comparisonTime = LocalDateTime.now()
        val appLoginDate = preferences.getLong(KEY_RATING_APP_LOGIN_DATE, 0L)
        // When no login was stored, the current time is saved and used as the reference, so this
        // call returns false unless a receipt was redeemed. The four-week wait starts from that
        // moment.
        val referenceTime = if (appLoginDate == 0L) {
            storeAppLoginTimestamp()
            comparisonTime
        } else {
            LocalDateTime.ofInstant(Instant.ofEpochMilli(appLoginDate), ZoneOffset.UTC)
        }
        // Both conditions are required, so a user without a shop only gets the first prompt
        // through a redeemed receipt.
        return userHasShop && referenceTime.plusWeeks(WEEKS_UNTIL_RATING).isBefore(comparisonTime)
    }
}
