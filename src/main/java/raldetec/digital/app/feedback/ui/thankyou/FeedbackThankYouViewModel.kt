/*
 * Backs the feedback thank-you screen. It exposes whether the user has allowed the ATI consent
 * category, and it sends a negative rating plus a feedback page view. Consent is read once at
 * construction and again each time the consent data source reports that the consent screen was
 * seen. The subscription is held in a CompositeDisposable that is cleared in onCleared.
 */
package raldetec.digital.app.feedback.ui.thankyou

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.raldetec.analytics.AnalyticsManager
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper
import de.raldetec.app.data.rating.RatingDataSource

import raldetec.digital.privacyconsent.data.PrivacyConsentDataSource
import raldetec.digital.privacyconsent.data.atiPrivacyConsentCategory

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo

class FeedbackThankYouViewModel @AssistedInject constructor(
  private val consentDataSource: PrivacyConsentDataSource,
  private val analyticsManager: AnalyticsManager,
  private val ratingDataSource: RatingDataSource,
  @Assisted("topic") private val topic: String,
  @Assisted("message") private val message: String
) : ViewModel() {

  /**
   * Starts false, but init overwrites it before any observer can attach.
   */
  private val hasConsentedPrivacyAtiState = MutableLiveData(false)
  val hasConsentedPrivacyAti: LiveData<Boolean> = hasConsentedPrivacyAtiState

  private val disposables = CompositeDisposable()

  init {
    refreshPrivacyAtiConsent()
    consentDataSource.observeUserSawConsentScreen()
      .subscribe {
        refreshPrivacyAtiConsent()
      }
      .addTo(disposables)
  }

  /**
   * The value is true only if some category has the ATI id and is allowed, so an empty list gives
   * false. It assigns value, so it must run on the main thread.
   */
  fun refreshPrivacyAtiConsent() {
    hasConsentedPrivacyAtiState.value =
      consentDataSource.getPrivacyConsentCategories().any {
        it.id == atiPrivacyConsentCategory.id && it.allowed
      }
  }

  override fun onCleared() {
    super.onCleared()
    // Clearing stops the consent subscription from calling back into a cleared model.
    disposables.clear()
  }

  /**
   * The rating is sent first. Then the FEEDBACK page is tracked with dimensions built from topic
   * and message, spread as varargs.
   */
  fun submitUserFeedback() {
    ratingDataSource.sendNegativeRating()
    analyticsManager.trackScreen(
      Page.FEEDBACK,
      *ATIDimensionHelper.getFeedbackDimensions(topic, message)
    )
  }
}
