/*
 * Defines two fixed value sets, user state and loyalty tier, each constant carrying the text label
 * exposed through value or getValue.
 */
package de.raldetec.analytics.data;

public interface UserDimension {
    enum State {
        ANONYMOUS("Anonymous"),
        NOT_ACTIVATED("NotActivated"),
        LOGGED_IN("LoggedIn"),
        LOCKED_OUT("LockedOut"),
        OTHER("Other");

        public final String value;

        State(final String state) {
            value = state;
        }

        public String getValue() {
            return value;
        }

        /**
         * Returns a new array on each call, in declaration order, so callers can change it without
         * affecting others; it matches values() only while this list is kept in step with the
         * constants.
         */
        public static State[] getAll() {
            return new State[]{ANONYMOUS, NOT_ACTIVATED, LOGGED_IN, LOCKED_OUT, OTHER};
        }
    }

    enum Loyalty {
        BRONZE("Bronze"),
        SILVER("Silver"),
        GOLD("Gold");

        public final String value;

        Loyalty(final String loyalty) {
            value = loyalty;
        }

        public String getValue() {
            return value;
        }

        public static Loyalty[] getAll() {
            return new Loyalty[]{BRONZE, SILVER, GOLD};
        }
    }

}
