/*
 * Formats euro amounts and percentages in German locale and picks voucher and coupon texts for
 * views. The formatEuro overloads all lead to the four-argument version, which chooses a
 * formatter, sets fraction digits with isWholeAmount and can strip spaces. The label helpers
 * prefix these results with "- ". setValidityText shows one of three expiry warnings or hides the
 * view, and it advances the Calendar it is given as it checks.
 */
package de.raldetec.util;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import de.raldetec.R;
import de.raldetec.sdk.User;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StringUtils {

    /**
     * Literal space and no-break space patterns that formatEuro uses to strip the separators
     * German formats can place around the currency symbol.
     */
    public static final Pattern SPACE_PATTERN = Pattern.compile(" ", Pattern.LITERAL);
    public static final Pattern NBSP_PATTERN = Pattern.compile("\u00A0", Pattern.LITERAL);
    /**
     * Matches exactly one digit in parentheses, such as "(0)" or "(7)".
     */
    public static final Pattern EMBRACED_DIGIT_PATTERN = Pattern.compile("\\([\\d]\\)");

    private StringUtils() {
    }
    
    public static String formatEuro(BigDecimal value, boolean forceRemoveSpaces, boolean omitWholeFraction) {
        return formatEuro(value, forceRemoveSpaces, true, omitWholeFraction);
    }

    /**
     * With keepSymbol false, a plain German number format replaces the currency format. A whole
     * value such as 12.00 gets no decimals when omitWholeFraction is set, and otherwise at least
     * two decimals are shown.
     */
    public static String formatEuro(BigDecimal value, boolean forceRemoveSpaces, boolean keepSymbol, boolean omitWholeFraction) {
        NumberFormat formatter = NumberFormat.getCurrencyInstance(Locale.GERMANY);
        if(keepSymbol) {
            formatter.setCurrency(Currency.getInstance("EUR"));
        } else {
            formatter = NumberFormat.getNumberInstance(Locale.GERMANY);
        }
        if (omitWholeFraction && isWholeAmount(value)) {
            formatter.setMaximumFractionDigits(0);
        } else {
            formatter.setMinimumFractionDigits(2);
        }
        String formattedValue = formatter.format(value);
        formattedValue = forceRemoveSpaces ? NBSP_PATTERN.matcher(SPACE_PATTERN.matcher(formattedValue).replaceAll(Matcher.quoteReplacement(""))).replaceAll(Matcher.quoteReplacement("")) : formattedValue;
        return formattedValue;
    }

    public static String formatEuro(BigDecimal value, boolean forceRemoveSpaces) {
        return formatEuro(value, forceRemoveSpaces,true);
    }

    /**
     * Zero counts as whole whatever its scale. For other values, 12.00 strips to scale 0 and is
     * whole, while 12.50 strips to 12.5 with scale 1 and is not.
     */
    public static boolean isWholeAmount(BigDecimal amount) {
        return amount.signum() == 0 || amount.scale() <= 0 || amount.stripTrailingZeros().scale() <= 0;
    }

    /**
     * Rounds to a whole percent through the float value, so 19.6 gives "20%" or "20 %".
     */
    public static String formatPercent(BigDecimal percentValue, boolean omitSpace) {
        if (omitSpace) {
            return String.format(Locale.GERMAN, "%.0f%%", percentValue.floatValue());
        } else {
            return String.format(Locale.GERMAN, "%.0f %%", percentValue.floatValue());
        }
    }

    public static String getLabelEuroFormat(BigDecimal value, boolean omitWholeFraction) {
        return String.format(Locale.GERMAN, "- %s", formatEuro(value, false, omitWholeFraction));
    }

    public static String getPercentLabelFormat(BigDecimal value) {

        return String.format(Locale.GERMAN, "- %.0f %%", value.floatValue());
    }

    /**
     * A null status yields the bronze header. Any other unlisted status is logged and yields -1.
     */
    @StringRes
    public static int getVoucherTitleId(@Nullable User.Status status) {
        if (status == null) return R.string.Overview_Benefits_Header_Bronze;
        switch (status) {
            case BRONZE:
                return R.string.Overview_Benefits_Header_Bronze;
            case SILVER:
                return R.string.Overview_Benefits_Header_Silver;
            case GOLD:
                return R.string.Overview_Benefits_Header_Gold;
            default:
                LogUtil.logError(StringUtils.class, null, new IllegalArgumentException("unknown status: " + status.name()), null);
                return -1;
        }
    }

    /**
     * Removes single digits embraced by ().
     *
     * @return String containing no embraced digits
     */
    public static String removeEmbracedZeros(String text) {
        // Removes any single digit in parentheses, not only zeros. "Preis (0) 5" becomes "Preis
        // 5".
        return EMBRACED_DIGIT_PATTERN.matcher(text).replaceAll("");
    }

    /**
     * nowTomorrow is changed in place by up to three days. A coupon ending before now+1 shows the
     * one-day text, one ending before now+2 shows the one-more-day text, and one ending before
     * now+3 shows the days text with 2. Otherwise the view is hidden.
     */
    public static void setValidityText(TextView view, Resources resource, Calendar nowTomorrow, Calendar couponEnd) {
        view.setVisibility(View.VISIBLE);
        nowTomorrow.add(Calendar.DATE, 1);
        if (nowTomorrow.after(couponEnd)) {
            view.setVisibility(View.VISIBLE);
            view.setText(R.string.Overview_Coupons_ValidityWarning_OneDay);
        } else {
            nowTomorrow.add(Calendar.DATE, 1);
            if (nowTomorrow.after(couponEnd)) {
                view.setVisibility(View.VISIBLE);
                view.setText(resource.getString(R.string.Overview_Coupons_ValidityWarning_OneMoreDay));
            } else {
                nowTomorrow.add(Calendar.DATE, 1);
                if (nowTomorrow.after(couponEnd)) {
                    view.setVisibility(View.VISIBLE);
                    view.setText(resource.getString(R.string.Overview_Coupons_ValidityWarning_Days, 2));
                } else {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }
}
