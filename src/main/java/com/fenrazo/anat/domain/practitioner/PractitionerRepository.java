package com.fenrazo.anat.domain.practitioner;

import app.core.Continuation2;
import app.core.Unit2;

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

/**
 * Every call reports through its continuation. Calls typed with CallResult can carry a failure.
 * savePersonalPractitionerInfo completes with a bare Unit2.
 */
public interface PractitionerRepository {
    /**
     * page and pageSize select one slice of results. The String argument named prod is passed
     * alongside them.
     */
    Object getPractitionerPublications(int page, int pageSize,
                                       String prod, Continuation2<?
                                             super CallResult<PublicationsResponse>> continuation);

    Object addPublication(Publication publication, Continuation2<?
                super CallResult<Unit2>> continuation);

    Object updatePublication(Publication publication, Continuation2<?
                super CallResult<Unit2>> continuation);

    /**
     * Deletion takes the whole Publication, while memberships are removed by id alone.
     */
    Object deletePublication(Publication publication, Continuation2<?
                super CallResult<Unit2>> continuation);

    Object addMembership(Membership membership, Continuation2<?
                super CallResult<Unit2>> continuation);

    Object updateMembership(Membership membership, Continuation2<?
                super CallResult<Unit2>> continuation);

    /**
     * Removal goes by membership id as a String, not by the Membership object.
     */
    Object removeMembership(String membershipId, Continuation2<?
                super CallResult<Unit2>> continuation);

    /**
     * Uses the same page, pageSize and prod arguments as getPractitionerPublications.
     */
    Object getPractitionerMemberships(int page, int pageSize,
                                      String prod, Continuation2<?
                                            super CallResult<PractitionerMembershipListResponse>> continuation);

    Object updatePractitionerEmail(UpdateEmailRequest updateEmailRequest,
                                   Continuation2<? super CallResult<Unit2>> continuation);

    Object updatePractitionerNumber(UpdateNumberRequest updateNumberRequest,
                                    Continuation2<? super CallResult<Unit2>> continuation);

    /**
     * The argument is an UpdateNumberRequestVerify, whatever its parameter name says.
     */
    Object verifyUpdatePractitionerNumber(UpdateNumberRequestVerify updateEmailRequest,
                                          Continuation2<? super CallResult<Unit2>> continuation);

    Object getBasicPractitionerInfo(Continuation2<? super CallResult<BasicPractitionerInfo>> continuation);

    Object getPersonalPractitionerInfo(Continuation2<? super CallResult<PersonalPractitionerInfo>> continuation);

    /**
     * Completes with Unit2 only, so a failed save is not reported. The read-back through
     * getSavedPersonalPractitionerInfo is wrapped in CallResult.
     */
    Object savePersonalPractitionerInfo(PersonalPractitionerInfo personalPractitionerInfo, Continuation2<? super Unit2> continuation);

    Object getSavedPersonalPractitionerInfo(Continuation2<? super CallResult<PersonalPractitionerInfo>> continuation);

    Object updatePractitionerBio(UpdateBioRequest updateBioRequest, Continuation2<? super CallResult<Unit2>> continuation);

    Object getSerologyResults(Continuation2<? super CallResult<SerologyResultsResponse>> continuation);
}
