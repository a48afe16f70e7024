/*
 * Immutable value of a validity flag, retry count, optional redeem code and optional ttl Date,
 * made Parcelable; writeToParcel and the Parcel constructor handle the four fields in the same
 * order, and CREATOR rebuilds instances from a Parcel.
 */
package de.raldetec.payment.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Date;

public class PaymentLogin implements Parcelable {

    public PaymentLogin(Parcel in) {
        valid = in.readByte() != 0;
        retries = in.readInt();
        redeemCode = in.readString();
        long tmpTtl = in.readLong();
        // -1 is the value written for a null ttl; any other long becomes a Date with that
        // epoch-millisecond value.
        ttl = tmpTtl == -1 ? null : new Date(tmpTtl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (valid ? 1 : 0));
        dest.writeInt(retries);
        dest.writeString(redeemCode);
        // Must mirror the read order in the Parcel constructor: byte, int, string, long.
        dest.writeLong(ttl != null ? ttl.getTime() : -1L);
    }

    public static final Creator<PaymentLogin> CREATOR = new Creator<PaymentLogin>() {
        @Override
        public PaymentLogin createFromParcel(Parcel in) {
            return new PaymentLogin(in);
        }

        @Override
        public PaymentLogin[] newArray(int size) {
            return new PaymentLogin[size];
        }
    };

    public final boolean valid;
    public final int retries;
    public final String redeemCode;
    public final Date ttl;

    public PaymentLogin(boolean valid, int retries) {
        this(valid, retries, null, null);
    }

    public PaymentLogin(boolean valid, int retries, @Nullable String redeemCode, @Nullable Date ttl) {
        this.valid = valid;
        this.retries = retries;
        this.redeemCode = redeemCode;
        this.ttl = ttl;
    }
}
