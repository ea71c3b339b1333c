package com.fenrazo.anat.domain.events

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.events.model.EventCategoryListResponse
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.anat.domain.events.model.EventsListResponse

interface EventsRepository {
    /**
     * Results come back as a CallResult. subcatId is a boxed Long, so
     * callers may pass null.
     */
    suspend fun getEvents(subcatId: Long?, pageId: Int, size: Int, query: String?): CallResult<EventsListResponse>

    suspend fun getCategories(): CallResult<EventCategoryListResponse>

    suspend fun getEventById(id: Long): CallResult<EventItem>
}
