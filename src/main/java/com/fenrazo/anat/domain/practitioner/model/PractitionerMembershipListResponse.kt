package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName as FieldAlias

/**
 * One page of memberships, plus the paging counts sent along with it.
 */
data class PractitionerMembershipListResponse(
    @FieldAlias("current_page") val currentPage: Int,
    @FieldAlias("pages") val pages: Int,
    @FieldAlias("total") val total: Int,
    @FieldAlias("data") val data: List<Membership>
)
