package de.raldetec.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class Status {
    public final static int ERROR_NOTACTIVATED = 1;
    public final boolean SUCCESS;
    public final boolean FAIL;
    public final int error;

    @NonNull
    public final Code code;

    @Nullable
    public final String msg;

    /**
     * The error number is kept only for FAIL; any other code forces it to 0, so
     * Code.SUCCESS.with(5) ends up with error 0.
     */
    public Status(Code code, String msg, int error) {
        this.code = code;
        this.msg = msg;
        FAIL = code == Code.FAIL;
        SUCCESS = code == Code.SUCCESS;
        this.error = FAIL ? error : 0;
    }

    /**
     * Each of* factory just forwards to the matching from* factory.
     */
    public static Status ofCode(Code code) {
        return fromCode(code);
    }

    public static Status ofCodeAndError(Code code, int error) {
        return fromCodeAndError(code, error);
    }

    public static Status ofCodeAndMessage(Code code, String message) {
        return fromCodeAndMessage(code, message);
    }

    /**
     * Passes -1 as the error, so Code.FAIL.only() gives error -1, while Code.SUCCESS.only() gives
     * 0.
     */
    public static Status fromCode(Code code) {
        return new Status(code, null, -1);
    }

    public static Status fromCodeAndError(Code code, int error) {
        return new Status(code, null, error);
    }

    public static Status fromCodeAndMessage(Code code, String message) {
        return new Status(code, message, -1);
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        Status status = (Status) o;

        if (code != status.code) {
            return false;
        }
        return msg != null ? msg.equals(status.msg) : status.msg == null;
    }

    @Override
    public int hashCode() {
        int result = code.hashCode();
        result = 31 * result + (msg != null ? msg.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The error number is not printed, and a null message shows as <null>.
        return String.format(Locale.ENGLISH, "%s: <%s>", SUCCESS ? "SUCCESS" : "FAIL", msg);
    }

    public enum Code {
        SUCCESS, FAIL;

        public static Code[] getAll() {
            return Code.values();
        }

        public Status with(@Nullable String message) {
            return Status.ofCodeAndMessage(this, message);
        }

        public Status with(int error) {
            return Status.ofCodeAndError(this, error);
        }

        public Status only() {
            return Status.ofCode(this);
        }
    }
}
