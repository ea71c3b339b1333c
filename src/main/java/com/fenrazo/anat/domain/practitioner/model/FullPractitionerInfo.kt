/*
 * A Gson-mapped practitioner profile that is also Parcelable, so it can be decoded from JSON and
 * passed between Android components. Constructor fields take their raw values from the JSON keys
 * in their SerializedName annotations. The getters derive display values: English text is passed
 * to firstNonBlank before Arabic, license strings are parsed into Calendars, and a 30-day window
 * before expiry drives whether license refresh is shown and allowed. writeToParcel and CREATOR
 * move the same fields in the same order, and this order must stay in step.
 */
package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import app.core.DateUtils2
import com.google.gson.annotations.SerializedName
import com.fenrazo.anat.domain.practitioner.model.PractitionerKt.medicalFieldNamesWithAccessEn
import com.fenrazo.anat.domain.practitioner.model.PractitionerKt.rankNamesWithAccessEn
import app.core.Helpers.calculateDaysLeft
import app.core.Helpers.containsElement
import app.core.Helpers.firstNonBlank
import app.core.Helpers.getFormattedDate
import app.core.Helpers.isNull
import app.core.Helpers.reformatDate
import app.core.LocaleHelper
import app.core.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The Arabic, gender, description and license-string fields are private, so callers reach them
 * only through the derived getters below; nationalId and genderCode are the only non-null strings,
 * which createFromParcel relies on.
 */
data class FullPractitionerInfo(
    @SerializedName("id") val identifier: Long,
    @SerializedName("identifaction_number") val nationalId: String,
    @SerializedName("mobile") val mobileNumber: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("health_center") val healthCenter: String?,
    @SerializedName("registration_number") val registrationNumber: String?,
    @SerializedName("dateof_birth") val dateOfBirth: String?,
    @SerializedName("first_name_en") var firstNameEnglish: String?,
    @SerializedName("first_name_ar") private var firstNameArabic: String?,
    @SerializedName("second_name_en") var secondNameEnglish: String?,
    @SerializedName("second_name_ar") private var secondNameArabic: String?,
    @SerializedName("third_name_en") var thirdNameEnglish: String?,
    @SerializedName("third_name_ar") private var thirdNameArabic: String?,
    @SerializedName("last_name_en") val lastNameEnglish: String?,
    @SerializedName("last_name_ar") private var lastNameArabic: String?,
    @SerializedName("gender_code") val genderCode: String,
    @SerializedName("gender_ar") private val genderArabic: String?,
    @SerializedName("gender_en") private val genderEnglish: String?,
    @SerializedName("category_code") val categoryCode: String?,
    @SerializedName("category_name_ar") private val categoryNameArabic: String?,
    @SerializedName("category_name_en") private val categoryNameEnglish: String?,
    @SerializedName("specialty_code") val specialityCode: String?,
    @SerializedName("specialty_name_ar") private val specialityNameArabic: String?,
    @SerializedName("specialty_name_en") private val specialityNameEnglish: String?,
    @SerializedName("status_code") val statusCode: Int,
    @SerializedName("status_description_ar") private val statusDescriptionArabic: String?,
    @SerializedName("status_description_en") private val statusDescriptionEnglish: String?,
    @SerializedName("license_issued") private val license_issued: String?,
    @SerializedName("license_expiry") private val license_expiry: String?,
    @SerializedName("last_refresh_attempt") private val last_license_refresh_date: String?,
    @SerializedName("license_status_code") val licenseStatusCode: String?,
    @SerializedName("license_description_ar") private val licenseDescriptionArabic: String?,
    @SerializedName("license_description_en") private val licenseDescriptionEnglish: String?,
    @SerializedName("nationality_arabic") private val nationalityArabic: String?,
    @SerializedName("nationality_english") private val nationalityEnglish: String?,
    @SerializedName("establishments") val establishments: List<Establishment>?,
    @SerializedName("rank_name_ar") val rankNameArabic: String?,
    @SerializedName("rank_name_en") val rankNameEnglish: String?,
    @SerializedName("medical_field_name_ar") val medicationFieldNameArabic: String?,
    @SerializedName("medical_field_name_en") val medicationFieldNameEnglish: String?
) : Parcelable {
    // Each single-field *Locale getter in this class passes the English value to firstNonBlank
    // before the Arabic one, so the argument order sets which language is tried first.
    val categoryLocale: String?
        get() = firstNonBlank(categoryNameEnglish, categoryNameArabic)

    // Null parts become empty, but all three separators are still appended, so a missing part
    // leaves a run of spaces; the two replacements collapse it, e.g. "Ali", null, null, "Omar"
    // builds "Ali   Omar", which becomes "Ali Omar". Nothing is trimmed, so a missing first or
    // last name leaves one leading or trailing space.
    fun getFullNameEnglish(): String {
        return StringBuilder()
            .append(firstNameEnglish ?: "").append(' ')
            .append(secondNameEnglish ?: "").append(' ')
            .append(thirdNameEnglish ?: "").append(' ')
            .append(lastNameEnglish ?: "")
            .toString()
            .replace("   ", " ")
            .replace("  ", " ")
    }

    // Joins only the first and last locale names; the space is added only when isNull does not
    // report the last name.
    val fullNameLocale: String
        get() = StringBuilder().append(firstNameLocale)
            .append(if (isNull(lastNameLocale)) "" else " " + lastNameLocale)
            .toString()

    val firstNameLocale: String?
        get() = firstNonBlank(firstNameEnglish, firstNameArabic)

    val genderLocale: String?
        get() = firstNonBlank(genderEnglish, genderArabic)

    /**
     * Whether the practitioner has the EPS permission, based on rank and medical field.
     */
    val hasEpsPermission: Boolean
        get() {
            // Missing English values are treated as empty, which fails the check below; Arabic
            // rank and field names are never consulted.
            val rankName = rankNameEnglish ?: ""
            val medicalField = medicationFieldNameEnglish ?: ""
            // Both names must be non-empty and must each be found in the matching list imported
            // from PractitionerKt; a match in only one list gives false.
            return rankName.isNotEmpty() && medicalField.isNotEmpty() && // both fields can't be empty.
                    containsElement(rankNamesWithAccessEn, rankName) &&
                    containsElement(medicalFieldNamesWithAccessEn, medicalField)
        }

    /**
     * Obtain id_type according to id.
     */
    val idType: Int
        get() = if (nationalId.startsWith("1")) {
            // Only the first character is tested: "1…" gives 1, and any other ID, including an
            // empty one, gives 2.
            1
        } else 2

    val lastNameLocale: String?
        get() = firstNonBlank(lastNameEnglish, lastNameArabic)

    val licenseDescriptionLocale: String?
        get() = firstNonBlank(licenseDescriptionEnglish, licenseDescriptionArabic)

    /**
     * The date the practitioner's license will expire.
     */
    val licenseExpiry: Calendar
        get() = DateUtils2.parseCalendar(license_expiry)

    val licenseExpiryStr: String?
        get() = getFormattedDate(licenseExpiry)

    /**
     * The date the practitioner's license was issued.
     */
    val licenseIssued: Calendar
        get() = DateUtils2.parseCalendar(license_issued)

    /**
     * The date from which a license be refreshed is available for refresh (30 days prior to the expiration date).
     */
    private val licenseRefreshAvailableDate: Calendar
        get() = Calendar.getInstance().apply {
            // A new Calendar is built from the expiry millis, so this shift doesn't touch the
            // Calendar that licenseExpiry returns.
            timeInMillis = licenseExpiry.timeInMillis
            // DAY_OF_YEAR arithmetic rolls across year boundaries, e.g. an expiry on day 10 of a
            // year gives a date in the previous December.
            add(Calendar.DAY_OF_YEAR, -30)
        }

    /**
     * Same as [licenseRefreshAvailableDate] but [String] formatted.
     */
    val licenseRefreshAvailableDateStr: String?
        get() = getFormattedDate(licenseRefreshAvailableDate)

    // The stored number gets a "+" prefix as it is, with no check for an existing one; null gives
    // an empty string, not "+".
    val mobileWithPlus: String
        get() = if (mobileNumber == null) "" else "+" + mobileNumber

    // Uses the same leading-"1" test as idType, but yields 1 or 196.
    val nationalityId: Int
        get() = if (nationalId.startsWith("1")) 1 else 196


    val nationalityLocale: String?
        get() = firstNonBlank(nationalityEnglish, nationalityArabic)

    val secondNameLocale: String?
        get() = firstNonBlank(secondNameEnglish, secondNameArabic)

    val specialityLocale: String?
        get() = firstNonBlank(specialityNameEnglish, specialityNameArabic)

    val statusDescriptionLocale: String?
        get() = firstNonBlank(statusDescriptionEnglish, statusDescriptionArabic)

    // True only while the current moment is strictly before the parsed expiry.
    val isLicenseActive: Boolean
        get() = Calendar.getInstance().before(licenseExpiry)

    /**
     * Indicates whether the refresh of the license is enabled.
     */
    val isLicenseRefreshEnabled: Boolean
        get() = if (calculateDaysLeft(licenseExpiry) > 30) {
            // With more than 30 days left, refresh is always enabled. Within 30 days it is
            // disabled only if the last attempt parses and falls on today, so a missing or
            // unparseable attempt date keeps it enabled. For example, 10 days left with an attempt
            // today gives false, and 10 days left with an attempt yesterday gives true. This
            // cut-off is the complement of isLicenseRefreshVisible, so whenever the button is
            // visible, this rule alone decides whether it is enabled.
            true
        } else lastLicenseRefreshDate?.let { !DateUtils.isToday(it.timeInMillis) } ?: true

    /**
     * Indicates whether the license refresh is visible (the license expires within 30 days).
     */
    val isLicenseRefreshVisible: Boolean
        get() = calculateDaysLeft(licenseExpiry) <= 30

    /**
     * The date of the last license refresh attempt.
     */
    private val lastLicenseRefreshDate: Calendar?
        get() {
            val locale = LocaleHelper.getLocale()
            // Null and empty strings both give null, and isLicenseRefreshEnabled treats that as no
            // earlier attempt.
            return if (!last_license_refresh_date.isNullOrEmpty()) {
                try {
                    Calendar.getInstance().apply {
                        // The pattern has no zone field, so the text is read in the device's
                        // default time zone. A new formatter is built on each access, and
                        // DateFormat.parse(String) does not reject text after the seconds field.
                        time = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", locale)
                            .parse(last_license_refresh_date!!)
                    }
                } catch (e: Exception) {
                    // A failed parse is logged and turned into null, which also makes refresh
                    // count as never attempted.
                    Logger.error(e)
                    null
                }
            } else {
                null
            }
        }

    // Reads the stored yyyy-MM-dd value with an English locale and rewrites it in the caller's
    // pattern; a null result from reformatDate becomes an empty string.
    fun getDateOfBirth(format: String): String = reformatDate(
        dateOfBirth,
        Locale.ENGLISH,
        "yyyy-MM-dd",
        format
    ) ?: ""

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int = 0

    // Parcels are read back by position, so this write order must match createFromParcel field for
    // field; a field added to the class has to be added in both places at the same spot.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(identifier)
        dest.writeString(nationalId)
        dest.writeString(mobileNumber)
        dest.writeString(email)
        dest.writeString(healthCenter)
        dest.writeString(registrationNumber)
        dest.writeString(dateOfBirth)
        dest.writeString(firstNameEnglish)
        dest.writeString(firstNameArabic)
        dest.writeString(secondNameEnglish)
        dest.writeString(secondNameArabic)
        dest.writeString(thirdNameEnglish)
        dest.writeString(thirdNameArabic)
        dest.writeString(lastNameEnglish)
        dest.writeString(lastNameArabic)
        dest.writeString(genderCode)
        dest.writeString(genderArabic)
        dest.writeString(genderEnglish)
        dest.writeString(categoryCode)
        dest.writeString(categoryNameArabic)
        dest.writeString(categoryNameEnglish)
        dest.writeString(specialityCode)
        dest.writeString(specialityNameArabic)
        dest.writeString(specialityNameEnglish)
        dest.writeInt(statusCode)
        dest.writeString(statusDescriptionArabic)
        dest.writeString(statusDescriptionEnglish)
        dest.writeString(license_issued)
        dest.writeString(license_expiry)
        dest.writeString(last_license_refresh_date)
        dest.writeString(licenseStatusCode)
        dest.writeString(licenseDescriptionArabic)
        dest.writeString(licenseDescriptionEnglish)
        dest.writeString(nationalityArabic)
        dest.writeString(nationalityEnglish)
        // A presence flag comes first, so a null list and an empty list stay different after the
        // round trip.
        if (establishments != null) {
            dest.writeInt(1)
            dest.writeInt(establishments.size)
            for (est in establishments)
                // Each item writes itself with flags 0, and the reader rebuilds it with the
                // parcelize creator, so Establishment's own write and read must agree.
                est.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(rankNameArabic)
        dest.writeString(rankNameEnglish)
        dest.writeString(medicationFieldNameArabic)
        dest.writeString(medicationFieldNameEnglish)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FullPractitionerInfo> {
            // The !! on nationalId and genderCode matches their non-null types; a parcel with null
            // in those slots throws here.
            override fun createFromParcel(src: Parcel) = FullPractitionerInfo(
                identifier = src.readLong(),
                nationalId = src.readString()!!,
                mobileNumber = src.readString(),
                email = src.readString(),
                healthCenter = src.readString(),
                registrationNumber = src.readString(),
                dateOfBirth = src.readString(),
                firstNameEnglish = src.readString(),
                firstNameArabic = src.readString(),
                secondNameEnglish = src.readString(),
                secondNameArabic = src.readString(),
                thirdNameEnglish = src.readString(),
                thirdNameArabic = src.readString(),
                lastNameEnglish = src.readString(),
                lastNameArabic = src.readString(),
                genderCode = src.readString()!!,
                genderArabic = src.readString(),
                genderEnglish = src.readString(),
                categoryCode = src.readString(),
                categoryNameArabic = src.readString(),
                categoryNameEnglish = src.readString(),
                specialityCode = src.readString(),
                specialityNameArabic = src.readString(),
                specialityNameEnglish = src.readString(),
                statusCode = src.readInt(),
                statusDescriptionArabic = src.readString(),
                statusDescriptionEnglish = src.readString(),
                license_issued = src.readString(),
                license_expiry = src.readString(),
                last_license_refresh_date = src.readString(),
                licenseStatusCode = src.readString(),
                licenseDescriptionArabic = src.readString(),
                licenseDescriptionEnglish = src.readString(),
                nationalityArabic = src.readString(),
                nationalityEnglish = src.readString(),
                establishments = run {
                    // Any non-zero flag means a list follows, which matches the 1 that
                    // writeToParcel writes.
                    if (src.readInt() != 0) {
                        val size = src.readInt()
                        val establishments = ArrayList<Establishment>(size)
                        // The loop runs size times, and the counter is not used; a size of 0 gives
                        // an empty list, not null.
                        for (i in size downTo 1)
                            establishments.add(kotlinx.parcelize.parcelableCreator<Establishment>().createFromParcel(src))
                        return@run establishments
                    } else return@run null
                },
                rankNameArabic = src.readString(),
                rankNameEnglish = src.readString(),
                medicationFieldNameArabic = src.readString(),
                medicationFieldNameEnglish = src.readString()
            )

            // Gives an array of nulls of the requested length, for Parcel's array-reading calls.
            override fun newArray(size: Int): Array<FullPractitionerInfo?> = arrayOfNulls(size)
        }
    }
}
