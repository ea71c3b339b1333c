package com.fenrazo.anat.domain.events.model

import `__`.m71

/**
 * All four properties are non-null with no defaults, so each must be supplied when this is built.
 */
data class EventsListResponse(
    @field:m71("current_page") val currentPage: Int,
    @field:m71("pages") val pages: Int,
    @field:m71("total") val total: Int,
    @field:m71("data") val events: List<EventItem>
)
