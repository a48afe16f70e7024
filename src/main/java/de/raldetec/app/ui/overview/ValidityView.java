/*
 * Text view that shows a validity message for a date range, comparing whole calendar days in the
 * default time zone.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.app.R;
import de.raldetec.util.StringUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ValidityView extends AppCompatTextView {
    public ValidityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Zeroes the time fields so that before() compares days only: a start at 18:00 today and now
     * at 09:00 both become today's midnight and count as equal.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    public void setDates(Date validFromDate, Date validUntilDate) {
        final Calendar currentDate = Calendar.getInstance();
        clearTime(currentDate);

        Calendar validFrom = Calendar.getInstance();
        validFrom.setTime(validFromDate);
        clearTime(validFrom);

        // Only a start day strictly after today takes this branch. The text uses the German
        // weekday abbreviation, day and month of the start date.
        if (currentDate.before(validFrom)) {
            setVisibility(VISIBLE);
            DateFormat.getDateInstance();
            final String dateText = new SimpleDateFormat("EE, dd.MM.", Locale.GERMAN)
                .format(validFromDate);
            setText(getResources().getString(R.string.Overview_Coupons_ValidityWarning_ValidFrom,
                dateText));
        } else {
            // Otherwise, including a start earlier today, the end date is cut to its day and the
            // text is left to StringUtils.setValidityText.
            final Calendar validUntil = Calendar.getInstance();
            validUntil.setTime(validUntilDate);
            clearTime(validUntil);
            StringUtils.setValidityText(this, getResources(), currentDate, validUntil);
        }
    }
}
