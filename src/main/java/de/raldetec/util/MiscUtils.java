/*
 * Null-checking helpers over single values and varargs lists. ensureNotNull reports a null through
 * LogUtil instead of throwing.
 */
package de.raldetec.util;

import androidx.annotation.Nullable;

public final class MiscUtils {

    private MiscUtils() {
    }

    public static void ensureNotNull(String tag, @Nullable Object x) {
        if(x == null) {
            LogUtil.logError(MiscUtils.class, tag, null, null);
        }
    }

    /**
     * Every item is visited. With no arguments this returns false, because allNonNull stays true.
     */
    public static boolean anyNull(Object... items) {
        boolean allNonNull = true;
        for (Object item : items) {
            allNonNull &= item != null;
        }
        return !allNonNull;
    }

    /**
     * countNonNull and countNull always add up to the number of arguments.
     */
    public static int countNonNull(Object... items) {
        int count = 0;
        for (Object item : items) {
            if (item != null) {
                count++;
            }
        }
        return count;
    }

    public static int countNull(Object... items) {
        int count = 0;
        for (Object item : items) {
            if (item == null) {
                count++;
            }
        }
        return count;
    }
}
