/*
 * Holds one page of events decoded by Gson, along with the current page number, the page count and
 * the total.
 */
package com.fenrazo.anat.domain.events.model

import com.google.gson.annotations.SerializedName

data class EventsListResponse(
    @field:SerializedName("current_page") val currentPage: Int,
    @field:SerializedName("pages") val pages: Int,
    @field:SerializedName("total") val total: Int,
    @field:SerializedName("data") val events: List<EventItem>
)
