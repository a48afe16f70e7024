package de.raldetec.sdk.model.edekaapi.offers

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.parcelize.Parcelize

@Parcelize
class Category(
    @Expose var id: Int = -1,
    @Expose var name: String = ""
) : Parcelable {

    /**
     * Equality compares id and name, which also feed hashCode, so equals and hashCode must change
     * together.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Category) return false

        return other.id == id && other.name == name
    }

    /**
     * id and name are var and feed this hash, so changing them while the object is a hash key
     * strands it.
     */
    override fun hashCode(): Int {
        return id + name.hashCode()
    }
}
