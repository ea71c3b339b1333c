/*
 * Passes each call unchanged to the events API held by the remote source and returns its
 * CallResult as is.
 */
package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.events.EventsRepository
import com.fenrazo.anat.domain.events.model.EventCategoryListResponse
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.anat.domain.events.model.EventsListResponse

/** Events come from the gateway only; the local source holds nothing for them. */
class EventsRepositoryImpl(
    val localSource: EventsLocalSource,
    val remoteSource: EventsRemoteSource
) : EventsRepository {

    /**
     * subcatId is sent as category_id and pageId as page. A null subcatId or query is left out of
     * the request.
     */
    override suspend fun getEvents(subcatId: Long?, pageId: Int, size: Int, query: String?): CallResult<EventsListResponse> =
        remoteSource.eventsApi.getEvents(subcatId, pageId, size, query)

    override suspend fun getCategories(): CallResult<EventCategoryListResponse> =
        remoteSource.eventsApi.getCategories()

    override suspend fun getEventById(id: Long): CallResult<EventItem> =
        remoteSource.eventsApi.getEventById(id)
}
