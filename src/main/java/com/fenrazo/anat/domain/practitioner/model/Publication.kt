/*
 * Holds one practitioner publication as Gson reads it and passes it between Android components as
 * a Parcelable. The private typeStringResource lookup turns the numeric type into display text,
 * and getFullType, getTypeForSharing and toString all build on it. Each of these reads the context
 * from MyApp.getContext() on every call. writeToParcel and CREATOR.createFromParcel must read and
 * write the fields in the same order.
 */
package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcel
import android.os.Parcelable
import app.core.DateUtils2
import com.google.gson.annotations.SerializedName
import com.fenrazo.anat.MyApp
import com.fenrazo.practitioner.R

data class Publication(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("journal")
    val journal: String? = null,

    @SerializedName("type_of_publication")
    val typeOfPublication: Int,

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("link")
    val link: String? = null,

    @Transient
    var isForUpdate: Boolean = false,

    ): Parcelable {

    /**
     * Looks up a localized label for typeOfPublication each time it is read, and keeps nothing
     * cached.
     */
    private val typeStringResource: String
        get() {
            val context =MyApp.getContext()
            // Codes 1 to 7 map to named types, 0 maps to the hint string, and any other value,
            // such as -1 or 8, maps to the unspecified label; for example, 3 picks
            // publication_type_abstract.
            val id = when (typeOfPublication) {
                0 -> R.string.hint_publication_type
                1 -> R.string.publication_type_article
                2 -> R.string.publication_type_case_report
                3 -> R.string.publication_type_abstract
                4 -> R.string.publication_type_technical_report
                5 -> R.string.publication_type_review
                6 -> R.string.publication_type_commentary
                7 -> R.string.publication_type_editorial
                else -> R.string.publication_type_unspecified
            }
            return context.getString(id)
        }

    // Formatted date
    fun getFormattedDate(): String {
        // Formats date with the pattern "MMMM yyyy" through DateUtils2, and turns a null result
        // into an empty string so callers always get a non-null String.
        return DateUtils2.formatDateWithDefaults(
            "MMMM yyyy",
            date
        ) ?: ""
    }

    // Full type display
    fun getFullType(): String {
        val context = MyApp.getContext()
        val typeName = typeStringResource // Get the name of the type, e.g., "Article"
        // The journal and then the type label fill the format arguments of
        // profile_publication_type_format, in that order.
        return context.getString(
            R.string.profile_publication_type_format,
            journal,
            typeName
        )
    }

    // For sharing
    fun getTypeForSharing(): String {
        // Joins the parts as "label: title link", with one space between title and link.
        return typeStringResource +": "+ title +" "+ link

    }

    override fun toString(): String {
        // Returns the type label instead of the data class default, so anything that shows this
        // object through toString shows only its type.
        return typeStringResource
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(journal)
        parcel.writeInt(typeOfPublication)
        parcel.writeString(date)
        parcel.writeString(link)
        // The flag is stored as 1 or 0, and createFromParcel reads it back as true for any nonzero
        // int.
        parcel.writeInt(if (isForUpdate) 1 else 0)
    }

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android looks
     * up to rebuild a Publication from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Publication> {
        override fun createFromParcel(parcel: Parcel): Publication {
            // Reads the fields in exactly the order writeToParcel wrote them; id uses !! because
            // it was written from a non-null String.
            return Publication(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Publication?> {
            return arrayOfNulls(size)
        }
    }
}
