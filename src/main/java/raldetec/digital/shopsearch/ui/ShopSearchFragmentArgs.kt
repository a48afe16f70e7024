/*
 * Moves the shop-selection destination and the payment-only flag between the data class, a Bundle
 * and a SavedStateHandle. When writing, the destination is stored as Parcelable or as
 * Serializable, whichever its class implements when checked at runtime. Reading reverses this, and
 * an absent key falls back to the constructor defaults, UNDEFINED and false. A key that is present
 * but holds null is rejected with IllegalArgumentException. A value of the wrong type fails on the
 * cast instead.
 */
package raldetec.digital.shopsearch.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class ShopSearchFragmentArgs(
    val destinationAfterMarketSelection: DestinationAfterShopSelection = DestinationAfterShopSelection.UNDEFINED,
    val showOnlyShopsWithPayment: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so a type implementing both interfaces is stored as
        // Parcelable. If it implements neither, the key is not written at all, and fromBundle
        // later reads the missing key as UNDEFINED.
        if (Parcelable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
            result.putParcelable("destinationAfterMarketSelection",
                    this.destinationAfterMarketSelection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
            result.putSerializable("destinationAfterMarketSelection", this.destinationAfterMarketSelection as
                    Serializable)
        }
        result.putBoolean("showOnlyShopsWithPayment", this.showOnlyShopsWithPayment)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
            result.set("destinationAfterMarketSelection",
                    this.destinationAfterMarketSelection as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
            result.set("destinationAfterMarketSelection", this.destinationAfterMarketSelection as
                    Serializable)
        }
        result.set("showOnlyShopsWithPayment", this.showOnlyShopsWithPayment)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopSearchFragmentArgs {
            // Setting the class loader lets the Bundle rebuild Parcelable or Serializable values
            // of this app's classes when they are read.
            bundle.classLoader = ShopSearchFragmentArgs::class.java.classLoader
            val __destinationAfterMarketSelection : DestinationAfterShopSelection?
            if (bundle.containsKey("destinationAfterMarketSelection")) {
                // This type check runs only when the key is present. A class implementing neither
                // interface then throws UnsupportedOperationException, even though toBundle would
                // have skipped writing it.
                if (Parcelable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)
                        || Serializable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
                    // The untyped get is cast to the nullable destination type. A stored value of
                    // another class throws ClassCastException here, before the null check below.
                    __destinationAfterMarketSelection = bundle.get("destinationAfterMarketSelection") as
                            DestinationAfterShopSelection?
                } else {
                    throw UnsupportedOperationException(DestinationAfterShopSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__destinationAfterMarketSelection == null) {
                    throw IllegalArgumentException("Argument \"destinationAfterMarketSelection\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gives UNDEFINED, the same as the constructor default. For example,
                // a Bundle holding only showOnlyShopsWithPayment=true restores as (UNDEFINED,
                // true).
                __destinationAfterMarketSelection = DestinationAfterShopSelection.UNDEFINED
            }
            val __showOnlyShopsWithPayment : Boolean
            if (bundle.containsKey("showOnlyShopsWithPayment")) {
                // getBoolean is reached only when the key exists, and an absent key gives false.
                __showOnlyShopsWithPayment = bundle.getBoolean("showOnlyShopsWithPayment")
            } else {
                __showOnlyShopsWithPayment = false
            }
            return ShopSearchFragmentArgs(__destinationAfterMarketSelection, __showOnlyShopsWithPayment)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopSearchFragmentArgs {
            val __destinationAfterMarketSelection : DestinationAfterShopSelection?
            if (savedStateHandle.contains("destinationAfterMarketSelection")) {
                if (Parcelable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)
                        || Serializable::class.java.isAssignableFrom(DestinationAfterShopSelection::class.java)) {
                    // The generic get performs an unchecked cast, so a value of the wrong class
                    // may surface only later, when the field is used.
                    __destinationAfterMarketSelection =
                            savedStateHandle.get<DestinationAfterShopSelection>("destinationAfterMarketSelection")
                } else {
                    throw UnsupportedOperationException(DestinationAfterShopSelection::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__destinationAfterMarketSelection == null) {
                    throw IllegalArgumentException("Argument \"destinationAfterMarketSelection\" is marked as non-null but was passed a null value")
                }
            } else {
                __destinationAfterMarketSelection = DestinationAfterShopSelection.UNDEFINED
            }
            val __showOnlyShopsWithPayment : Boolean?
            if (savedStateHandle.contains("showOnlyShopsWithPayment")) {
                // A SavedStateHandle can hold an explicit null under the key. That case throws
                // below, while an absent key defaults to false.
                __showOnlyShopsWithPayment = savedStateHandle["showOnlyShopsWithPayment"]
                if (__showOnlyShopsWithPayment == null) {
                    throw IllegalArgumentException("Argument \"showOnlyShopsWithPayment\" of type boolean does not support null values")
                }
            } else {
                __showOnlyShopsWithPayment = false
            }
            return ShopSearchFragmentArgs(__destinationAfterMarketSelection, __showOnlyShopsWithPayment)
        }
    }
}
