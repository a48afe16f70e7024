package raldetec.digital.app.domain.shop

import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class BusinessHoursTemplate(
    val closed: String,
    val opened: String,
    val open:String,
    val currentlyClosed:String,
    val closeForToday:String,
    val detailOpen: String,
    val detailClosed: String,
    val detailCloseForToday:String,
    val detailCurrentlyClosed:String,
    val timeSource: () -> LocalDateTime,
) {
    // Evaluated on every access so the current time comes from the time source.
    val now: LocalDateTime
        get() = timeSource()
}
