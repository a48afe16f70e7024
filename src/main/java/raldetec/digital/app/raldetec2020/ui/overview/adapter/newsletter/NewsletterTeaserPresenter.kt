package raldetec.digital.app.raldetec2020.ui.overview.adapter.newsletter

import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.util.isTrinkgut
import de.raldetec.util.nowWithUTCOffset
import de.raldetec.util.toUTCDateTime
import de.raldetec.util.toUTCEpochMilli
import raldetec.digital.app.raldetec2020.data.user.UserDataSource
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * Responsible for updating NewsletterTeaserViewState, to enable dynamic interaction
 * between NewsletterTeaser and NewsletterTeaserViewHolder
 */
class NewsletterTeaserPresenter @Inject constructor(
    private val userDataSource: UserDataSource,
    private val preferencesDataSource: GlobalPreferencesDataSource
) {
    /**
     * NewsletterTeaserSourceItem uses this same instance as its payload, so writes here reach the
     * bound ComposeView.
     */
    val viewState = NewsletterTeaserViewState()

    /**
     * Holds the latest user-data fetch so clear() can dispose it. It is reassigned on every fetch.
     */
    var subscription: Disposable? = null

    /**
     * Returns if [NewsletterTeaser] is dismissed by user and [NewsletterTeaser] is not shown anymore
     *
     * @return [Boolean] indicating if [NewsletterTeaserSourceItem] will be dismissed or shown
     */
    fun isDismissed(): Boolean {
        val nowTimestamp = nowWithUTCOffset()
        val dismissTimestampToRequest = preferencesDataSource.dismissNewsletterTeaserUntilTimestamp

        var result = false
        // Zero or less means the teaser was never dismissed. A stored deadline hides the teaser
        // only while it lies in the future.
        if (dismissTimestampToRequest > 0) {
            val dateTimeTimestampToRequest = dismissTimestampToRequest.toUTCDateTime()
            result = dateTimeTimestampToRequest.isAfter(nowTimestamp)
        }
        return result
    }

    fun clear() {
        subscription?.dispose()
    }

    /**
     * Sets shared preference dismiss timestamp of newsletter teaser
     *
     */
    fun onDismiss() {
        viewState.isVisible.value = false

        val nowWithOffset =
            when (preferencesDataSource.dismissNewsletterTeaserUntilTimestamp > 0) {
                true ->
                    // second dismiss: Hide the teaser for 3 months
                    nowWithUTCOffset().plusMonths(3)
                false ->
                    // first dismiss: Hide the teaser only for two hours
                    nowWithUTCOffset().plusHours(2)
            }

        // Stored as UTC epoch millis, which isDismissed() converts back.
        preferencesDataSource.dismissNewsletterTeaserUntilTimestamp = nowWithOffset.toUTCEpochMilli()
    }

    /**
     * Sets the [NewsletterTeaserViewState.isVisible].
     * The viewState will only be set to visible if:
     * - user has no active newsletter subscription
     * AND
     * - app is not the Trinkgut flavor
     * AND
     * - teaser is not currently dismissed
     */
    fun updateVisibility() {
        when {
            // Trinkgut or an active dismiss hides the teaser without fetching user data.
            isTrinkgut() || isDismissed() -> {
                viewState.isVisible.value = false
            }
            else -> {
                // isVisible keeps its current value until the fetch answers.
                subscription?.dispose()
                subscription = userDataSource
                    .fetchUserData()
                    .subscribe({ userResponse ->
                        viewState.isVisible.value = !userResponse.hasNewsletterRegistration
                    }, {
                        viewState.isVisible.value = true // in case of error, show the teaser
                    })
            }
        }
    }
}
