package raldetec.digital.app.raldetec2020.ui.overview

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/**
 * Consumer for gift certificate fetch errors
 */
object GiftCertificatesErrorLogger : Consumer<Throwable> {
    /**
     * Returns without rethrowing, so the error ends here.
     */
    override fun accept(throwable: Throwable) {
        /* The message is logged together with the error */
        Log.e("GiftCertificates", "Fetch giftcertificates failed! $throwable", throwable)
    }
}
