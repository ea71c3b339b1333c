/*
 * Describes one committee membership that Gson reads and that is passed around as a Parcelable. It
 * turns the numeric role and the raw date strings into localized display text. Each display
 * property looks up resources through the MyApp context every time it is read, so the application
 * context must already exist. The two Transient flags are left out of Gson serialization.
 */
package com.fenrazo.anat.domain.practitioner.model

import android.os.Parcelable
import app.core.DateUtils2
import com.google.gson.annotations.SerializedName
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipKt.toRoleStringResource
import com.fenrazo.anat.MyApp
import com.fenrazo.practitioner.R
import kotlin.jvm.Transient
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Membership constructor(
    @field:SerializedName(value = "id") val id: String = "",
    @field:SerializedName(value = "organization_name") val organizationName: String? = null,
    @field:SerializedName(value = "committee_name") val committeeName: String? = null,
    @field:SerializedName(value = "role") var role: Int,
    @field:SerializedName(value = "start_date") val startDate: String? = null,
    @field:SerializedName(value = "end_date") val endDate: String? = null,
    @Transient var isForUpdate: Boolean = false,
    @Transient var isEndDatePresentChecked: Boolean = false,
) : Parcelable {
    /**
     * toString returns this label, so any list or adapter that calls toString shows the role name,
     * or the select prompt for 0.
     */
    private val roleStringResource: String
        get() {
            val context = MyApp.getContext()
            // Role 0 means no role has been selected yet
            return when (role) {
                3 -> context.getString(R.string.role_member)
                2 -> context.getString(R.string.role_co_chairman)
                1 -> context.getString(R.string.role_chairman)
                0 -> context.getString(R.string.select_role)
                else -> context.getString(R.string.role_other)
            }
        }

    /**
     * If the formatted end date is null or empty, the "present" label is used instead. Both parts
     * then fill the membership date format string.
     */
    val membershipFormattedDate: String
        get() {
            val startDate = DateUtils2.formatDateWithDefaults("MMMM yyyy", this.startDate)
            var endDate: String? = DateUtils2.formatDateWithDefaults("MMMM yyyy", this.endDate)
            if (null == endDate || endDate.isEmpty()) {
                endDate = MyApp.getContext().getString(R.string.profile_membership_date_present)
            }
            return MyApp.getInstance().getString(R.string.profile_membership_date_format, startDate, endDate)
        }
    /**
     * Gets the label through toRoleStringResource instead of the when table that toString uses.
     */
    val roleString: String
        get() {
            val stringId: Int = toRoleStringResource(role)
            return MyApp.getContext().getString(stringId)
        }

    override fun toString(): String {
        return roleStringResource
    }
}
