/*
 * Declares Retrofit endpoints for the current practitioner's info, memberships, research
 * publications, contact details and serology results. Each method takes a Kotlin Continuation as
 * its last parameter, so Retrofit runs it as a suspend call, and the Object return is the
 * coroutine result or its suspension marker. Every call yields a CallResult holding the parsed
 * body, or Unit where the response carries nothing to read. Item-level edits and deletes put the
 * item id in the path, while creates and searches use the collection URL.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.practitioner.model.BasicPractitionerInfo;
import com.fenrazo.anat.domain.practitioner.model.Membership;
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo;
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipListResponse;
import com.fenrazo.anat.domain.practitioner.model.Publication;
import com.fenrazo.anat.domain.practitioner.model.PublicationsResponse;
import com.fenrazo.anat.domain.practitioner.model.UpdateBioRequest;
import com.fenrazo.anat.domain.practitioner.model.UpdateEmailRequest;
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequest;
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequestVerify;
import com.fenrazo.anat.domain.serology.model.SerologyResultsResponse;

/** All api's which is responsible with Practitioner can be found here. */
public interface PractitionerApi {

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path; the
     * others start with a slash and resolve from the host root.
     */
    @GET("prescriptions-v2/practitioner_info/")
    Object getBasicPractitionerInfo(Continuation<? super CallResult<BasicPractitionerInfo>> continuation);

    /**
     * Creates a membership from the request body; the result carries no payload.
     */
    @POST("/practitioners/v1/practitioners/me/memberships")
    Object addMembership(@Body Membership membership, Continuation<? super CallResult<Unit>> continuation);

    /**
     * The membershipId segment is filled from id and URL-encoded by Retrofit, since the Path is
     * not marked encoded.
     */
    @PATCH("/practitioners/v1/practitioners/me/memberships/{membershipId}")
    Object updateMembership(
            @Path("membershipId") String id,
            @Body Membership membership,
            Continuation<? super CallResult<Unit>> continuation
    );

    @DELETE("/practitioners/v1/practitioners/me/memberships/{membershipId}")
    Object removeMembership(@Path("membershipId") String id, Continuation<? super CallResult<Unit>> continuation);

    /**
     * Paged search: page and page_size go in the query string, and a null searchText leaves out
     * the search parameter entirely.
     */
    @GET("/practitioners/v1/practitioners/me/memberships")
    Object getPractitionerMemberships(
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("search") String searchText,
            Continuation<? super CallResult<PractitionerMembershipListResponse>> continuation
    );

    /**
     * Same paging and search parameters as the membership list, against the research collection.
     */
    @GET("/practitioners/v1/practitioners/me/research")
    Object getPractitionerPublications(
            @Query("page") int page,
            @Query("page_size") int pageSize,
            @Query("search") String searchText,
            Continuation<? super CallResult<PublicationsResponse>> continuation
    );

    /**
     * PATCH sends the Publication body to the item named by researchId.
     */
    @PATCH("/practitioners/v1/practitioners/me/research/{researchId}")
    Object updatePublication(
            @Path("researchId") String id,
            @Body Publication publication,
            Continuation<? super CallResult<Unit>> continuation
    );

    @POST("/practitioners/v1/practitioners/me/research")
    Object addPublication(@Body Publication publication, Continuation<? super CallResult<Unit>> continuation);

    @DELETE("/practitioners/v1/practitioners/me/research/{researchId}")
    Object removePublication(
            @Path("researchId") String id,
            Continuation<? super CallResult<Unit>> continuation
    );

    /**
     * Takes no parameters beyond the continuation.
     */
    @GET("/practitioners/v1/serology/results")
    Object getSerologyResults(Continuation<? super CallResult<SerologyResultsResponse>> continuation);

    @GET("/practitioners/v1/practitioners/me")
    Object getPersonalPractitionerInfo(Continuation<? super CallResult<PersonalPractitionerInfo>> continuation);

    /**
     * Shares its URL and method with updatePractitionerEmail; the two differ only in body type.
     */
    @PATCH("/practitioners/v1/practitioners/me")
    Object updatePractitionerBio(@Body UpdateBioRequest updateBioRequest, Continuation<? super CallResult<Unit>> continuation);

    @PATCH("/practitioners/v1/practitioners/me")
    Object updatePractitionerEmail(@Body UpdateEmailRequest updateEmailRequest, Continuation<? super CallResult<Unit>> continuation);

    /**
     * POST to request_phone_change, separate from verifyUpdatePractitionerNumber, which PATCHes
     * phone_number with its own verify body.
     */
    @POST("/practitioners/v1/practitioners/me/request_phone_change")
    Object updatePractitionerNumber(@Body UpdateNumberRequest updateNumberRequest, Continuation<? super CallResult<Unit>> continuation);

    @PATCH("/practitioners/v1/practitioners/me/phone_number")
    Object verifyUpdatePractitionerNumber(@Body UpdateNumberRequestVerify updateNumberRequestVerify, Continuation<? super CallResult<Unit>> continuation);
}
