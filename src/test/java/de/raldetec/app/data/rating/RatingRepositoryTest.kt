/*
 * Drives RatingRepository against the default shared preferences. The tests move its stored login
 * and close timestamps into the past by writing them directly, so the four-week rules can be
 * checked without waiting. Each test calls shouldShowRating or a state method first, then moves a
 * stored date back and asks again.
 */
package de.raldetec.app.data.rating

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDateTime
import java.time.ZoneOffset

/** When the rating box is due: four weeks after the first login with a shop, or after the first redeemed receipt; once more four weeks after a close. */
@RunWith(RobolectricTestRunner::class)
class RatingRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val rating = RatingRepository(context)

    /**
     * Gives epoch millis for the given number of weeks plus one day before now, read as UTC. The
     * extra day places the date just past the boundary: weeksAgo(4) is 29 days back.
     */
    private fun weeksAgo(weeks: Long) = LocalDateTime.now().minusWeeks(weeks).minusDays(1).toInstant(ZoneOffset.UTC).toEpochMilli()

    /**
     * Writes with commit, which is synchronous, so the repository's next read sees the value. The
     * test relies on the repository reading these keys from the default preferences file.
     */
    private fun put(key: String, value: Long) = android.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).commit()

    @Test
    fun firstRatingIsDueFourWeeksAfterLoginWithAShop() {
        assertFalse(rating.shouldShowRating(userHasShop = true, isFirstReceiptReedemed = false)) // stores the login now
        put(RatingRepository.KEY_RATING_APP_LOGIN_DATE, weeksAgo(4))
        // Even with the login four weeks old, the shop flag still decides: without a shop the box
        // is not due.
        assertFalse(rating.shouldShowRating(userHasShop = false, isFirstReceiptReedemed = false))
        assertTrue(rating.shouldShowRating(userHasShop = true, isFirstReceiptReedemed = false))
    }

    @Test
    fun aRedeemedFirstReceiptMakesItDueAtOnce() {
        assertTrue(rating.shouldShowRating(userHasShop = false, isFirstReceiptReedemed = true))
    }

    @Test
    fun afterACloseItComesBackOnceFourWeeksLater() {
        rating.ratingClosed()
        // Straight after a close the box is not due, even with a shop and a redeemed receipt.
        assertFalse(rating.shouldShowRating(true, true))
        put(RatingRepository.KEY_RATING_CLOSE_DATE, weeksAgo(4))
        assertTrue(rating.shouldShowRating(true, true))
        rating.ratingClosed()
        // After a second close, even eight weeks do not bring the box back; the four-week return
        // happens only once.
        put(RatingRepository.KEY_RATING_CLOSE_DATE, weeksAgo(8))
        assertFalse(rating.shouldShowRating(true, true))
    }

    @Test
    fun feedbackOrTheStoreEndsIt() {
        // Negative feedback ends the box whatever the flags say.
        rating.sendNegativeRating()
        assertFalse(rating.shouldShowRating(true, true))
        // resetRating clears the negative state, so the store path below starts from scratch.
        rating.resetRating()
        rating.openedPlayStoreForRating()
        assertTrue(rating.shouldShowRating(false, false)) // the box shows its thank-you once more
        assertFalse(rating.shouldShowRating(true, true))
    }
}
