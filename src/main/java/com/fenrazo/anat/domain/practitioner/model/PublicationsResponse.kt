/*
 * Gson model of one page of publications, holding the current page, the page count, the total and
 * the items.
 */
package com.fenrazo.anat.domain.practitioner.model

import com.google.gson.annotations.SerializedName

data class PublicationsResponse(
    @SerializedName("current_page") val currentPage: Int,
    @SerializedName("pages") val pages: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("data") val data: List<Publication>
)
