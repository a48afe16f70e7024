/*
 * Holds the three navigation arguments for the data-protection screen and converts them to and
 * from a Bundle or a SavedStateHandle. The writers store each value under the fixed keys
 * "formUrl", "trackingView" and "dcCouponId", and the readers look up the same keys, so all four
 * methods must change together. trackingView is stored as Parcelable or Serializable, whichever
 * its type implements, and this is checked by reflection at runtime. Every argument is required:
 * if a key is missing or holds null, the reader throws IllegalArgumentException and no default is
 * used.
 */
package de.raldetec.deutschlandcard.ui.dataprotection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import java.io.Serializable

/**
 * Implementing NavArgs lets navigation use this class to hold its arguments, and all three
 * properties are non-null.
 */
data class DcDataProtectionFragmentArgs(
    val formUrl: String,
    val trackingView: DcCouponTrackingScreenType,
    val dcCouponId: String
) : NavArgs {
    /**
     * Each call builds a new Bundle, and fromBundle(args.toBundle()) gives back an equal object
     * when the type check below passes.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("formUrl" , this.formUrl)
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable; an enum is Serializable in Java and takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
            result.putParcelable("trackingView" , this.trackingView as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                DcCouponTrackingScreenType::class.java
            )
        ) {
            result.putSerializable("trackingView" , this.trackingView as Serializable)
        } else {
            // Reached only when the type implements neither interface, in which case the whole
            // conversion fails and no Bundle is returned.
            throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("dcCouponId" , this.dcCouponId)
        return result
    }

    /**
     * Uses the same keys and the same branch order as toBundle, so fromSavedStateHandle can read
     * back what this method writes.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("formUrl" , this.formUrl)
        if (Parcelable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
            result.set("trackingView" , this.trackingView as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(
                DcCouponTrackingScreenType::class.java
            )
        ) {
            result.set("trackingView" , this.trackingView as Serializable)
        } else {
            throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dcCouponId" , this.dcCouponId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DcDataProtectionFragmentArgs {
            // The class loader is set before any value is read, so the Bundle can unparcel values
            // whose classes belong to the app rather than the framework.
            bundle.classLoader = DcDataProtectionFragmentArgs::class.java.classLoader
            // All three arguments are read the same way: a missing key throws with the "no
            // default" message, and a key that is present but null throws with the "non-null"
            // message.
            val __formUrl : String?
            if (bundle.containsKey("formUrl")) {
                __formUrl = bundle.getString("formUrl")
                if (__formUrl == null) {
                    throw IllegalArgumentException("Argument \"formUrl\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formUrl\" is missing and does not have an android:defaultValue")
            }
            val __trackingView : DcCouponTrackingScreenType?
            if (bundle.containsKey("trackingView")) {
                // The type check is repeated here, so a type that implements neither interface
                // fails with UnsupportedOperationException before the cast is tried.
                if (!Parcelable::class.java.isAssignableFrom(
                        DcCouponTrackingScreenType::class.java
                    ) && !Serializable::class.java.isAssignableFrom(
                        DcCouponTrackingScreenType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // If the key holds a value of some other type, this cast throws ClassCastException
                // before the null check is reached.
                __trackingView = bundle.get("trackingView") as DcCouponTrackingScreenType?
                if (__trackingView == null) {
                    throw IllegalArgumentException("Argument \"trackingView\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingView\" is missing and does not have an android:defaultValue")
            }
            val __dcCouponId : String?
            if (bundle.containsKey("dcCouponId")) {
                __dcCouponId = bundle.getString("dcCouponId")
                if (__dcCouponId == null) {
                    throw IllegalArgumentException("Argument \"dcCouponId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dcCouponId\" is missing and does not have an android:defaultValue")
            }
            // This line runs only after all three checks pass, so the constructor never receives
            // null.
            return DcDataProtectionFragmentArgs(__formUrl, __trackingView, __dcCouponId)
        }

        /**
         * Unlike fromBundle, this sets no class loader; it reads the values straight from the
         * handle, using the same keys and the same null rules.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                DcDataProtectionFragmentArgs {
            val __formUrl : String?
            if (savedStateHandle.contains("formUrl")) {
                __formUrl = savedStateHandle["formUrl"]
                if (__formUrl == null) {
                    throw IllegalArgumentException("Argument \"formUrl\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"formUrl\" is missing and does not have an android:defaultValue")
            }
            val __trackingView : DcCouponTrackingScreenType?
            if (savedStateHandle.contains("trackingView")) {
                if (!Parcelable::class.java.isAssignableFrom(
                        DcCouponTrackingScreenType::class.java
                    ) && !Serializable::class.java.isAssignableFrom(
                        DcCouponTrackingScreenType::class.java
                    )
                ) {
                    throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // For example, a handle built by toSavedStateHandle() holds all three keys and
                // gives back an equal object, while a handle that maps "trackingView" to null
                // throws at the next check.
                __trackingView = savedStateHandle["trackingView"]
                if (__trackingView == null) {
                    throw IllegalArgumentException("Argument \"trackingView\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingView\" is missing and does not have an android:defaultValue")
            }
            val __dcCouponId : String?
            if (savedStateHandle.contains("dcCouponId")) {
                __dcCouponId = savedStateHandle["dcCouponId"]
                if (__dcCouponId == null) {
                    throw IllegalArgumentException("Argument \"dcCouponId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dcCouponId\" is missing and does not have an android:defaultValue")
            }
            return DcDataProtectionFragmentArgs(__formUrl, __trackingView, __dcCouponId)
        }
    }
}
