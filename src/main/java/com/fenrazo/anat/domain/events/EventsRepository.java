package com.fenrazo.anat.domain.events;

import app.core.Continuation2;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.events.model.EventCategoryListResponse;
import com.fenrazo.anat.domain.events.model.EventItem;
import com.fenrazo.anat.domain.events.model.EventsListResponse;

public interface EventsRepository {
    /**
     * Results come back through the continuation as a CallResult. subcatId is a boxed Long, so
     * callers may pass null.
     */
    Object getEvents(Long subcatId, int pageId, int size, String query,
                     Continuation2<? super CallResult<EventsListResponse>> continuation);

    Object getCategories(Continuation2<? super CallResult<EventCategoryListResponse>> continuation);

    Object getEventById(long id, Continuation2<? super CallResult<EventItem>> continuation);
}
