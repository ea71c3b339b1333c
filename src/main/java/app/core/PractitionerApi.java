package app.core;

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
     * Each method returns Object and takes the continuation as its last parameter.
     */
    @y52("prescriptions-v2/practitioner_info/")
    Object getBasicPractitionerInfo(yv1<? super CallResult<BasicPractitionerInfo>> continuation);

    @h62("/practitioners/v1/practitioners/me/memberships")
    Object addMembership(@t52 Membership membership, yv1<? super CallResult<hv1>> continuation);

    /**
     * The value given to the id parameter's annotation must stay equal to the {membershipId}
     * placeholder in the path.
     */
    @g62("/practitioners/v1/practitioners/me/memberships/{membershipId}")
    Object updateMembership(
            @l62("membershipId") String id,
            @t52 Membership membership,
            yv1<? super CallResult<hv1>> continuation
    );

    @u52("/practitioners/v1/practitioners/me/memberships/{membershipId}")
    Object removeMembership(@l62("membershipId") String id, yv1<? super CallResult<hv1>> continuation);

    /**
     * Memberships and publications use the same three paging arguments: page, page_size and
     * search.
     */
    @y52("/practitioners/v1/practitioners/me/memberships")
    Object getPractitionerMemberships(
            @m62("page") int page,
            @m62("page_size") int pageSize,
            @m62("search") String searchText,
            yv1<? super CallResult<PractitionerMembershipListResponse>> continuation
    );

    @y52("/practitioners/v1/practitioners/me/research")
    Object getPractitionerPublications(
            @m62("page") int page,
            @m62("page_size") int pageSize,
            @m62("search") String searchText,
            yv1<? super CallResult<PublicationsResponse>> continuation
    );

    @g62("/practitioners/v1/practitioners/me/research/{researchId}")
    Object updatePublication(
            @l62("researchId") String id,
            @t52 Publication publication,
            yv1<? super CallResult<hv1>> continuation
    );

    @h62("/practitioners/v1/practitioners/me/research")
    Object addPublication(@t52 Publication publication, yv1<? super CallResult<hv1>> continuation);

    /**
     * The value given to the id parameter's annotation must stay equal to the {researchId}
     * placeholder in the path.
     */
    @u52("/practitioners/v1/practitioners/me/research/{researchId}")
    Object removePublication(
            @l62("researchId") String id,
            yv1<? super CallResult<hv1>> continuation
    );

    @y52("/practitioners/v1/serology/results")
    Object getSerologyResults(yv1<? super CallResult<SerologyResultsResponse>> continuation);

    @y52("/practitioners/v1/practitioners/me")
    Object getPersonalPractitionerInfo(yv1<? super CallResult<PersonalPractitionerInfo>> continuation);

    /**
     * Shares its path and annotation with updatePractitionerEmail; the two differ only in request
     * body type.
     */
    @g62("/practitioners/v1/practitioners/me")
    Object updatePractitionerBio(@t52 UpdateBioRequest updateBioRequest, yv1<? super CallResult<hv1>> continuation);

    @g62("/practitioners/v1/practitioners/me")
    Object updatePractitionerEmail(@t52 UpdateEmailRequest updateEmailRequest, yv1<? super CallResult<hv1>> continuation);

    /**
     * A phone change is made in two calls: this request first, then verifyUpdatePractitionerNumber
     * on the phone_number path.
     */
    @h62("/practitioners/v1/practitioners/me/request_phone_change")
    Object updatePractitionerNumber(@t52 UpdateNumberRequest updateNumberRequest, yv1<? super CallResult<hv1>> continuation);

    @g62("/practitioners/v1/practitioners/me/phone_number")
    Object verifyUpdatePractitionerNumber(@t52 UpdateNumberRequestVerify updateNumberRequestVerify, yv1<? super CallResult<hv1>> continuation);
}
