/*
 * Holds one patient's identity, clinical and residency data as parsed from JSON, and passes it
 * between Android components as a Parcelable. Display getters choose a name or nationality from
 * paired fields and build a gender label from string resources. writeToParcel and the nested
 * Creator are a matched pair: the writer emits every field in a fixed order, putting an int
 * presence flag before nullable numbers, nullable booleans and the allergy list. createFromParcel
 * reads them back in that same order, so any change to one order must be mirrored in the other.
 */
package com.fenrazo.anat.domain.prescription.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.core.Gender
import app.core.Helpers
import app.core.LocaleHelper
import com.fenrazo.anat.data.common.mappers.isFemale
import com.fenrazo.anat.data.common.mappers.parseGender
import com.fenrazo.practitioner.R

/**
 * Patient record mapped from the fields named in SerializedName. The name fields are private and are
 * read only through the *Locale getters. They still take part in equals, copy and parcelling.
 */
data class Patient(
    @SerializedName("is_citizen")
    val isCitizen: Boolean? = false,
    @SerializedName("family_name")
    private val familyName: String?,
    @SerializedName("national_id")
    val nationalId: String? = "",
    @SerializedName("iqama_expiry_date")
    val iqamaExpiryDate: String? = "",
    @SerializedName("english_second_name")
    private val englishSecondName: String?,
    @SerializedName("father_name")
    private val fatherName: String?,
    @SerializedName("grand_father_name")
    private val grandFatherName: String?,
    @SerializedName("english_last_name")
    private val englishLastName: String?,
    @SerializedName("first_name")
    private val firstName: String?,
    @SerializedName("third_name")
    val thirdName: String?,
    @SerializedName("allergic_conditions")
    val allergicConditions: List<Allergy>? = null,
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("phone_number")
    val phoneNumber: String? = "",
    @SerializedName("date_of_birth")
    val dateOfBirth: String? = "",
    @SerializedName("age")
    val age: Int? = 0,
    @SerializedName("english_first_name")
    private val englishFirstName: String?,
    @SerializedName("gregorian_date_of_birth")
    val gregorianDateOfBirth: String? = "",
    @SerializedName("english_name")
    val englishName: String? = "",
    @SerializedName("weight")
    val weight: Float? = null,
    @SerializedName("height")
    val height: Float? = null,
    @SerializedName("pregnancy_due_date")
    val pregnancyDueDate: String? = null,
    @SerializedName("breastfeeding")
    val isBreastfeeding: Boolean? = null,
    @SerializedName("pregnant")
    val isPregnant: Boolean? = null,
    @SerializedName("gender_specified")
    val genderSpecified: Boolean = false,
    @SerializedName("english_third_name")
    private val englishThirdName: String?,
    @SerializedName("second_name")
    val secondName: String? = "",
    @SerializedName("weight_updated_at")
    val weightUpdatedAt: String? = "",
    @SerializedName("allergies_updated_at")
    val allergiesUpdatedAt: String? = "",
    @SerializedName("gender")
    val gender: String? = "",
    @SerializedName("allergies_are_set")
    val allergiesAreSet: Boolean = false,
    @SerializedName("last_name")
    val lastName: String? = "",
    @SerializedName("log_id")
    val logId: Long = 0,
    @SerializedName("nationality")
    private val nationality: String?,
    @SerializedName("nationality_arabic")
    private val nationalityArabic: String?,

    @SerializedName("status")
    val status: String? = null,
    @SerializedName("passport_no")
    val passportNo: String? = "",
    @SerializedName("iqama_no")
    val iqamaNo: Long = 0,
    @SerializedName("religion")
    val religion: String? = "",
    @SerializedName("occupation")
    val occupation: String? = "",
    @SerializedName("iqama_issue_date")
    val iqamaIssueDate: String? = "",
    @SerializedName("iqama_date")
    val iqamaDate: String? = "",
    @SerializedName("iqama_issue_place")
    val iqamaIssuePlace: String? = "",
    @SerializedName("mls_cadre_id")
    val mlsCadreId: String? = "",
    @SerializedName("sponsor_no")
    val sponsorNo: String? = "",
    @SerializedName("sponsor_name")
    val sponsorName: String? = "",
    @SerializedName("place_of_birth")
    val placeOfBirth: String? = "",
    @SerializedName("hifiza_issue_date")
    val hifizaIssueDate: String? = "",
    @SerializedName("occupation_code")
    val occupationCode: String? = "",
    @SerializedName("subtribe_name")
    val subtribeName: String? = "",
    @SerializedName("is_dead")
    val isDead: Boolean = false,
    @SerializedName("mls_citizen_id")
    val mlsCitizenId: String? = "",
    @SerializedName("id_expiry_date")
    val idExpiryDate: String? = ""
) : Parcelable {

    // Prefers englishFirstName and falls back to firstName, as chosen by Helpers.firstNonBlank;
    // the other name getters follow the same English-first pattern with a different fallback
    // field.
    val firstNameLocale get() = Helpers.firstNonBlank(englishFirstName, firstName)

    // The fallback is fatherName, not the public secondName field, so secondName has no effect on
    // the displayed name.
    val secondNameLocale get() = Helpers.firstNonBlank(englishSecondName, fatherName)

    // Falls back to grandFatherName; the public thirdName field is not consulted here.
    val thirdNameLocale get() = Helpers.firstNonBlank(englishThirdName, grandFatherName)

    // Falls back to familyName rather than the public lastName field.
    val lastNameLocale get() = Helpers.firstNonBlank(englishLastName, familyName)

    // Appends each later part with one leading space only when Helpers.isNull does not flag it, so
    // skipped parts leave no doubled spaces. For example, parts "Sara", flagged, "Ali" and "Omar"
    // give "Sara Ali Omar". The first part is inserted without any check.
    val fullNameLocale
        get() = "${firstNameLocale}${
            if (Helpers.isNull(secondNameLocale))  "" else " ${secondNameLocale}"
        }${
            if (Helpers.isNull(thirdNameLocale)) "" else " $thirdNameLocale"
        }${if (Helpers.isNull(lastNameLocale)) "" else " $lastNameLocale"}"

    // Prefers nationality and uses nationalityArabic only when Helpers.firstNonBlank passes over
    // the first value.
    val nationalityLocal
        get() = Helpers.firstNonBlank(nationality, nationalityArabic)

    // Resolved again on every read, not cached. LocaleHelper.appContext must be set before this is
    // read, because the !! throws NullPointerException when it is null. The text comes from the
    // context that LocaleHelper.wrapContext returns.
    val genderLocal
        get() = LocaleHelper.wrapContext(LocaleHelper.appContext!!).getString(
            when {
                // Male is tested first, so a value that parseGender maps to MALE is labelled male
                // even if isFemale would also accept it; a value that matches neither test gets
                // the unknown label.
                gender.parseGender() == Gender.MALE -> R.string.gender_male
                gender.isFemale() -> R.string.gender_female
                else -> R.string.gender_unknown
            }
        )

    // A named class instead of an anonymous object; its single instance is stored in CREATOR.
    class Creator : Parcelable.Creator<Patient> {
        // Reads each value in exactly the order writeToParcel wrote it, and a read that falls out
        // of step shifts every later field. For flagged fields the first int is the presence flag:
        // 0 gives null, otherwise the next value is read. For example, the ints 1, 0 for isCitizen
        // decode to false, while a lone 0 decodes to null.
        override fun createFromParcel(parcel: Parcel): Patient = Patient(
            isCitizen = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            familyName = parcel.readString(),
            nationalId = parcel.readString(),
            iqamaExpiryDate = parcel.readString(),
            englishSecondName = parcel.readString(),
            fatherName = parcel.readString(),
            grandFatherName = parcel.readString(),
            englishLastName = parcel.readString(),
            firstName = parcel.readString(),
            thirdName = parcel.readString(),
            allergicConditions = if (parcel.readInt() != 0) ArrayList<Allergy>().apply {
                // The range end is read once, before the loop runs, so the list size is consumed
                // before any Allergy is parsed; each element is decoded by Allergy.CREATOR to
                // match the element writer.
                for (i in 0 until parcel.readInt()) add(Allergy.CREATOR.createFromParcel(parcel))
            } else null,
            id = parcel.readLong(),
            phoneNumber = parcel.readString(),
            dateOfBirth = parcel.readString(),
            age = if (parcel.readInt() == 0) null else parcel.readInt(),
            englishFirstName = parcel.readString(),
            gregorianDateOfBirth = parcel.readString(),
            englishName = parcel.readString(),
            weight = if (parcel.readInt() == 0) null else parcel.readFloat(),
            height = if (parcel.readInt() == 0) null else parcel.readFloat(),
            pregnancyDueDate = parcel.readString(),
            isBreastfeeding = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isPregnant = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            genderSpecified = parcel.readInt() != 0,
            englishThirdName = parcel.readString(),
            secondName = parcel.readString(),
            weightUpdatedAt = parcel.readString(),
            allergiesUpdatedAt = parcel.readString(),
            gender = parcel.readString(),
            allergiesAreSet = parcel.readInt() != 0,
            lastName = parcel.readString(),
            logId = parcel.readLong(),
            nationality = parcel.readString(),
            nationalityArabic = parcel.readString(),
            status = parcel.readString(),
            passportNo = parcel.readString(),
            iqamaNo = parcel.readLong(),
            religion = parcel.readString(),
            occupation = parcel.readString(),
            iqamaIssueDate = parcel.readString(),
            iqamaDate = parcel.readString(),
            iqamaIssuePlace = parcel.readString(),
            mlsCadreId = parcel.readString(),
            sponsorNo = parcel.readString(),
            sponsorName = parcel.readString(),
            placeOfBirth = parcel.readString(),
            hifizaIssueDate = parcel.readString(),
            occupationCode = parcel.readString(),
            subtribeName = parcel.readString(),
            isDead = parcel.readInt() != 0,
            mlsCitizenId = parcel.readString(),
            idExpiryDate = parcel.readString(),
        )

        // Returns a null-filled array of the requested size, as Parcelable.Creator requires.
        override fun newArray(size: Int): Array<Patient?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Patient> = Creator()
    }

    // Zero declares that the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int = 0

    // The order of the writes here is the wire format and must match createFromParcel line for
    // line. The incoming flags are not forwarded; nested Allergy writes receive 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A nullable Boolean is written as flag 1 followed by 1 or 0, or as a lone flag 0 for
            // null, so a true value takes two ints and a null takes one.
            if (isCitizen != null) {
                writeInt(1)
                writeInt(if (isCitizen) 1 else 0)
            } else writeInt(0)
            writeString(familyName)
            writeString(nationalId)
            writeString(iqamaExpiryDate)
            writeString(englishSecondName)
            writeString(fatherName)
            writeString(grandFatherName)
            writeString(englishLastName)
            writeString(firstName)
            writeString(thirdName)
            // The list is written as flag, then size, then each Allergy's own parcel form. An
            // empty list writes 1, 0 and reads back as an empty list, not as null.
            if (allergicConditions != null) {
                writeInt(1)
                writeInt(allergicConditions.size)
                for (i in 0 until allergicConditions.size) allergicConditions[i].writeToParcel(
                    this, 0
                )
            } else writeInt(0)
            writeLong(id)
            writeString(phoneNumber)
            writeString(dateOfBirth)
            // For example, age 42 writes the ints 1, 42, while a null age writes only 0.
            if (age != null) {
                writeInt(1)
                writeInt(age)
            } else writeInt(0)
            writeString(englishFirstName)
            writeString(gregorianDateOfBirth)
            writeString(englishName)
            // Float fields use the same flag scheme, with writeFloat for the value.
            if (weight != null) {
                writeInt(1)
                writeFloat(weight)
            } else writeInt(0)
            if (height != null) {
                writeInt(1)
                writeFloat(height)
            } else writeInt(0)
            writeString(pregnancyDueDate)
            if (isBreastfeeding != null) {
                writeInt(1)
                writeInt(if (isBreastfeeding) 1 else 0)
            } else writeInt(0)
            if (isPregnant != null) {
                writeInt(1)
                writeInt(if (isPregnant) 1 else 0)
            } else writeInt(0)
            // Non-null Booleans carry no flag and are written as 1 or 0 only.
            writeInt(if (genderSpecified) 1 else 0)
            writeString(englishThirdName)
            writeString(secondName)
            writeString(weightUpdatedAt)
            writeString(allergiesUpdatedAt)
            writeString(gender)
            writeInt(if (allergiesAreSet) 1 else 0)
            writeString(lastName)
            writeLong(logId)
            writeString(nationality)
            writeString(nationalityArabic)
            writeString(status)
            writeString(passportNo)
            // iqamaNo is a non-null Long and is written directly, with no flag.
            writeLong(iqamaNo)
            writeString(religion)
            writeString(occupation)
            writeString(iqamaIssueDate)
            writeString(iqamaDate)
            writeString(iqamaIssuePlace)
            writeString(mlsCadreId)
            writeString(sponsorNo)
            writeString(sponsorName)
            writeString(placeOfBirth)
            writeString(hifizaIssueDate)
            writeString(occupationCode)
            writeString(subtribeName)
            // isDead is written as 1 or 0, followed by the last two strings. A field added after
            // these must also be read at the very end of createFromParcel.
            writeInt(if (isDead) 1 else 0)
            writeString(mlsCitizenId)
            writeString(idExpiryDate)
        }
    }
}
