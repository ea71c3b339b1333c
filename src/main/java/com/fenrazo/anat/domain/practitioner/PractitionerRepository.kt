package com.fenrazo.anat.domain.practitioner

import com.fenrazo.anat.data.common.model.remote.CallResult
import com.fenrazo.anat.domain.practitioner.model.BasicPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.Membership
import com.fenrazo.anat.domain.practitioner.model.PersonalPractitionerInfo
import com.fenrazo.anat.domain.practitioner.model.PractitionerMembershipListResponse
import com.fenrazo.anat.domain.practitioner.model.Publication
import com.fenrazo.anat.domain.practitioner.model.PublicationsResponse
import com.fenrazo.anat.domain.practitioner.model.UpdateBioRequest
import com.fenrazo.anat.domain.practitioner.model.UpdateEmailRequest
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequest
import com.fenrazo.anat.domain.practitioner.model.UpdateNumberRequestVerify
import com.fenrazo.anat.domain.serology.model.SerologyResultsResponse

/**
 * Every call is a suspend call. Calls typed with CallResult can carry a failure.
 * savePersonalPractitionerInfo completes with a bare Unit.
 */
interface PractitionerRepository {
    /**
     * page and size select one slice of results; type is the search text sent alongside them.
     */
    suspend fun getPractitionerPublications(page: Int, size: Int, type: String): CallResult<PublicationsResponse>

    suspend fun addPublication(publication: Publication): CallResult<Unit>

    suspend fun updatePublication(publication: Publication): CallResult<Unit>

    /**
     * Deletion takes the whole Publication, while memberships are removed by id alone.
     */
    suspend fun deletePublication(publication: Publication): CallResult<Unit>

    suspend fun addMembership(membership: Membership): CallResult<Unit>

    suspend fun updateMembership(membership: Membership): CallResult<Unit>

    /**
     * Removal goes by membership id as a String, not by the Membership object.
     */
    suspend fun removeMembership(membershipId: String): CallResult<Unit>

    /**
     * Same paging as getPractitionerPublications; filter is the search text.
     */
    suspend fun getPractitionerMemberships(page: Int, pageSize: Int, filter: String): CallResult<PractitionerMembershipListResponse>

    suspend fun updatePractitionerEmail(updateEmailRequest: UpdateEmailRequest): CallResult<Unit>

    suspend fun updatePractitionerNumber(updateNumberRequest: UpdateNumberRequest): CallResult<Unit>

    suspend fun verifyUpdatePractitionerNumber(updateNumberRequestVerify: UpdateNumberRequestVerify): CallResult<Unit>

    suspend fun getBasicPractitionerInfo(): CallResult<BasicPractitionerInfo>

    suspend fun getPersonalPractitionerInfo(): CallResult<PersonalPractitionerInfo>

    /**
     * Completes with Unit only, so a failed save is not reported. The read-back through
     * getSavedPersonalPractitionerInfo is wrapped in CallResult.
     */
    suspend fun savePersonalPractitionerInfo(personalPractitionerInfo: PersonalPractitionerInfo)

    suspend fun getSavedPersonalPractitionerInfo(): CallResult<PersonalPractitionerInfo>

    suspend fun updatePractitionerBio(updateBioRequest: UpdateBioRequest): CallResult<Unit>

    suspend fun getSerologyResults(): CallResult<SerologyResultsResponse>
}

/** The profile's preview: the first publication only. */
suspend fun PractitionerRepository.getPublications(): CallResult<PublicationsResponse> = getPractitionerPublications(1, 1, "")

/** The profile's preview: the first three memberships. */
suspend fun PractitionerRepository.getMemberships(): CallResult<PractitionerMembershipListResponse> =
    getPractitionerMemberships(1, 3, "")
