/*
 * Validates payment card input: card numbers, CVV lengths and expiry dates. The nested Cards enum
 * serves as a per-brand table holding a number regex, a digit-grouping regex, the allowed lengths,
 * the CVV lengths and a Luhn flag. For a card number, sanitizeEntry first reduces the entry to
 * digits. getCardType then picks the first brand whose regex matches, and validateCardNumber
 * checks the length list and, for Luhn-checked brands, the Luhn sum. The CVV and expiry checks
 * stand alone, and the expiry check reads the device clock through Calendar.
 */
package de.raldetec.util;

import java.util.Calendar;
import java.util.regex.Pattern;

public class CreditCardValidator {
    public static final String CARD_NAME_REPLACE_PATTERN = "[^A-Z\\s]";
    /**
     * Default grouping regex: each capture takes one to four digits. Most brands copy it at enum
     * construction, so assigning a new value later does not change their groupPattern.
     */
    public static String groupPattern = "(\\d{1,4})";

    /**
     * A null cvv throws here, while an empty cvv or a null brand returns false. The only check is
     * whether the length appears in the brand's CVV lengths, so AMEX accepts "1234" and rejects
     * "123".
     */
    public static boolean validateCVV(String cvv, Cards cardType) {
        if (cvv.equals("") || cardType == null) {
            return false;
        }

        for (int pos = 0; pos < Cards.getCvvLengths(cardType).length; pos++) {
            if (Cards.getCvvLengths(cardType)[pos] == cvv.length()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both strings are parsed as decimal ints and passed to the int overload, and a parse failure
     * is caught and yields false.
     */
    public static boolean validateExpiryDate(String mm, String yy) {
        // Only two- or four-character years are parsed, so a three-character year is rejected
        // before parsing.
        if (yy.length() == 4 || yy.length() == 2) {
            try {
                int expMonth = Integer.parseInt(mm);
                int expYear = Integer.parseInt(yy);
                return validateExpiryDate(expMonth, expYear);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * An int holds no leading zeros, so 7 becomes "7" with length 1 before the length check.
     */
    public static boolean validateCVV(int cvv, Cards cardType) {
        final String cvvStr = String.valueOf(cvv);
        return validateCVV(cvvStr, cardType);
    }

    /**
     * Values below 1 for month or year fail at once, and no upper bound is applied to the month.
     */
    public static boolean validateExpiryDate(int expMonth, int expYear) {
        boolean retValue = false;
        if (expMonth >= 1 && expYear >= 1) {
            Calendar cal = Calendar.getInstance();
            int month = cal.get(Calendar.MONTH) + 1;
            int year = cal.get(Calendar.YEAR);
            // A two-digit year is compared against the current year minus 2000 rather than the
            // full year.
            if (expYear < 100) {
                year -= 2000;
            }
            // In the current year, the card stays valid through its expiry month, so a card in
            // month 3 passes while the clock is in month 3. In any other year, the expiry year
            // must be later than the current one.
            if ((year == expYear) ? (month <= expMonth) : (year < expYear)) {
                retValue = true;
            }
        }
        return retValue;
    }

    public static String getGroupPattern() {
        return groupPattern;
    }

    /**
     * Applies the Luhn checksum to the digits of cardNo and treats an empty entry as failing.
     */
    public static boolean passesLuhnCheck (String cardNo) {
        int sum=0;
        boolean alternate=false;
        if (cardNo.equals("")) {
            return false;
        }
        cardNo = sanitizeEntry(cardNo, true);
        // Walks from the rightmost digit and doubles every second digit, starting with the one
        // next to the last.
        for (int i = cardNo.length() - 1; i >= 0; i--) {
            int n = Integer.parseInt(String.valueOf(cardNo.charAt(i)));
            if (alternate) {
                n *= 2;
                if (n > 9) {
                    // A doubled digit above 9 is reduced to its digit sum. For "59": 9 is added
                    // unchanged, 5 doubles to 10 and becomes 1, and the sum 10 passes.
                    n = (n % 10) + 1;
                }
            }
            sum += n;
            alternate = !alternate;
        }
        return (sum % 10 == 0);
    }

    /**
     * Returns null when no brand matches, including for an entry with no digits.
     */
    public static Cards getCardType(String cardNo) {
        String cNo = sanitizeEntry(cardNo, true);
        // Any number starting with "54" that has more than 16 digits is classed as MAESTRO before
        // the regex table is consulted.
        if(cNo.startsWith("54") && cNo.length() > 16){
            return Cards.MAESTRO;
        } else {
            // The loop follows declaration order and the first full match wins. A 16-digit number
            // starting with "50" therefore becomes MAESTRO, because MAESTRO is checked before
            // MASTERCARD.
            for (Cards c : Cards.values()) {
                if (Pattern.matches(Cards.getNumberPattern(c), cNo)) {
                    return c;
                }
            }
        }
        return null;
    }

    /**
     * With validatorOp true, every non-digit is removed. With it false, only whitespace and
     * hyphens are removed, so "4111-1111 x" becomes "41111111x".
     */
    public static String sanitizeEntry(String cardNo, boolean validatorOp) {
        return validatorOp ? cardNo.replaceAll("\\D", "") : cardNo.replaceAll("\\s+|-", "");
    }

    /**
     * The number passes only when it is non-empty, all digits after sanitizing, of a recognised
     * brand and of one of that brand's lengths. For Luhn-checked brands it must also pass the Luhn
     * check. UNIONPAY, whose Luhn flag is false, passes on regex and length alone.
     */
    public static boolean validateCardNumber(String cardNo) {
        if (cardNo.equals("")) {
            return false;
        }
        cardNo = sanitizeEntry(cardNo, true);

        if (Pattern.matches("^\\d+$", cardNo)) {
            Cards cardType = getCardType(cardNo);
            if (cardType == null) {
                return false;
            } else {
                for (int pos = 0; pos < Cards.getCardLengths(cardType).length; pos++) {
                    if (Cards.getCardLengths(cardType)[pos] == cardNo.length()) {
                        if (Cards.isLuhnChecked(cardType)) {
                            return passesLuhnCheck(cardNo);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates like {@link #validateCardNumber(String)}, but accepts only Mastercard and Visa numbers.
     */
    public static boolean validateCardNumberOnlyMasterOrVisa(String cardNo) {
        // getCardType sanitizes internally, so the brand filter can run on the raw entry before it
        // is reduced to digits.
        if (cardNo.equals("")) {
            return false;
        }
        if (getCardType(cardNo) != Cards.MASTERCARD && getCardType(cardNo) != Cards.VISA) {
            return false;
        }
        cardNo = sanitizeEntry(cardNo, true);

        if (Pattern.matches("^\\d+$", cardNo)) {
            Cards cardType = getCardType(cardNo);
            if (cardType == null) {
                return false;
            } else {
                for (int pos = 0; pos < Cards.getCardLengths(cardType).length; pos++) {
                    if (Cards.getCardLengths(cardType)[pos] == cardNo.length()) {
                        if (Cards.isLuhnChecked(cardType)) {
                            return passesLuhnCheck(cardNo);
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Constructor order is display name, number regex, grouping regex, card lengths, CVV lengths,
     * Luhn flag and CVV support. The declaration order decides which brand getCardType picks when
     * regexes overlap.
     */
    public enum Cards {
        MAESTRO("maestro",       "^(5[06-9]|6[37])[0-9]{10,17}$",               getGroupPattern(),
                new int[]{12, 13, 14, 15, 16, 17, 18, 19}, new int[]{3}, true, true),
        MASTERCARD("mastercard", "^5[0-5][0-9]{14}$",                           getGroupPattern(),
                new int[]{16, 17},                         new int[]{3}, true, true),
        DINERSCLUB("dinersclub", "^3(?:0[0-5]|[68][0-9])?[0-9]{11}$",           "(\\d{1,4})(\\d{1,6})?(\\d{1,4})?",
                new int[]{14},                             new int[]{3}, true, true),
        LASER("laser",           "^(6304|6706|6709|6771)[0-9]{12,15}$",         getGroupPattern(),
                new int[]{16, 17, 18, 19},                 new int[]{3}, true, false),
        JCB("jcb",               "^(?:2131|1800|35[0-9]{3})[0-9]{11}$",         getGroupPattern(),
                new int[]{16},                             new int[]{3}, true, true),
        UNIONPAY("unionpay",     "^(62[0-9]{14,17})$",                          getGroupPattern(),
                new int[]{16, 17, 18, 19},                 new int[]{3}, false, false),
        DISCOVER("discover",     "^6(?:011|5[0-9]{2})[0-9]{12}$",               getGroupPattern(),
                new int[]{16},   new int[]{3}, true, true),
        /**
         * AMEX groups digits in captures of up to 4, 6 and 5 and is the only brand with a
         * four-digit CVV.
         */
        AMEX("amex",             "^3[47][0-9]{13}$",                            "^(\\d{1,4})(\\d{1,6})?(\\d{1,5})?$",
                new int[]{15},   new int[]{4}, true, true),
        VISA("visa",             "^4[0-9]{12}(?:[0-9]{3})?$",                   getGroupPattern(),
                new int[]{13, 16}, new int[]{3}, true, true);

        public final String displayName;
        public final String numberPattern;
        public final String groupPattern;
        public final int[]  cardLengths;
        public final int[]  cvvLengths;
        public final boolean luhnChecked;
        public final boolean supportsCvv;

        Cards(String displayName, String numberPattern, String groupPattern, int[] cardLengths, int[] cvvLengths, boolean luhnChecked, boolean supportsCvv) {
            this.displayName    = displayName;
            this.numberPattern  = numberPattern;
            this.groupPattern   = groupPattern;
            this.cardLengths    = cardLengths;
            this.cvvLengths     = cvvLengths;
            this.luhnChecked    = luhnChecked;
            this.supportsCvv    = supportsCvv;
        }

        /**
         * Lists all nine constants in the same order as values().
         */
        public static Cards[] allCards () {
            return new Cards[] {MAESTRO, MASTERCARD, DINERSCLUB, LASER, JCB, UNIONPAY, DISCOVER, AMEX, VISA};
        }

        /**
         * Returns the constant's own array rather than a copy, and the getters below work the same
         * way.
         */
        public static int[] getCardLengths(Cards c) {
            return c.cardLengths;
        }

        public static int[] getCvvLengths(Cards c) {
            return c.cvvLengths;
        }

        public static boolean isLuhnChecked(Cards c) {
            return c.luhnChecked;
        }

        public static String getNumberPattern(Cards c) {
            return c.numberPattern;
        }
    }
}
