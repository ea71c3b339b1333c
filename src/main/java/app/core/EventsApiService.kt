package app.core

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.events.model.EventCategoryListResponse
import com.fenrazo.anat.domain.events.model.EventItem
import com.fenrazo.anat.domain.events.model.EventsListResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Medical events on the gateway (https://gateway.health-app.example/services/, authenticated
 * client). getEvents pages (page from 1, page_size items) through the events ordered by start
 * date; a null categoryId or search is left out of the query, so the list is not filtered by it.
 */
interface EventsApiService {
    @GET("events/")
    suspend fun getEvents(
        @Query("category_id") categoryId: Long?,
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("search") search: String?
    ): CallResult<EventsListResponse>

    @GET("events/categories/")
    suspend fun getCategories(): CallResult<EventCategoryListResponse>

    @GET("events/{id}/")
    suspend fun getEventById(@Path("id") id: Long): CallResult<EventItem>
}
