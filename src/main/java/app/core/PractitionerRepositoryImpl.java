/*
 * Implements the practitioner repository mostly by forwarding each call to the remote source's
 * api. The caller's coroutine continuation is passed straight through, so the returned Object is
 * whatever that suspend call returns. Update and delete calls for publications and memberships
 * read the id from the model and pass it separately. Personal info can also be kept locally: save
 * writes it as Gson JSON under a shared-preferences key. getSavedPersonalPractitionerInfo reads
 * that same key back and wraps the result in CallResult.Success without using the network.
 */
package app.core;

import com.google.gson.Gson;
import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.practitioner.PractitionerRepository;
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

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PractitionerRepositoryImpl implements PractitionerRepository {

    public final PractitionerRemoteSource remoteSource;

    public final PractitionerLocalSource localSource;

    @Override
    public Object getPractitionerPublications(final int page,
                                              final int size,
                                              final String search,
                                              final Continuation<? super CallResult<PublicationsResponse>> continuation) {
        // Paging and search arguments are forwarded unchanged; no range or null check happens
        // here.
        return this.remoteSource.api.getPractitionerPublications(page, size, search, continuation);
    }

    @Override
    public Object getSerologyResults(final Continuation<? super CallResult<SerologyResultsResponse>> continuation) {
        return this.remoteSource.api.getSerologyResults(continuation);
    }

    @Override
    public Object addPublication(final Publication publication, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.addPublication(publication, continuation);
    }

    @Override
    public Object updatePublication(final Publication publication, final Continuation<? super CallResult<Unit>> continuation) {
        // The id is read from the publication and sent together with the full object; a null
        // publication throws here before any request.
        return this.remoteSource.api.updatePublication(publication.getId(), publication, continuation);
    }

    @Override
    public Object deletePublication(final Publication publication, final Continuation<? super CallResult<Unit>> continuation) {
        // Only the publication's id is sent; the rest of the object is ignored.
        return this.remoteSource.api.removePublication(publication.getId(), continuation);
    }

    @Override
    public Object updatePractitionerBio(final UpdateBioRequest request, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.updatePractitionerBio(request, continuation);
    }

    @Override
    public Object updatePractitionerNumber(final UpdateNumberRequest request, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.updatePractitionerNumber(request, continuation);
    }

    @Override
    public Object verifyUpdatePractitionerNumber(final UpdateNumberRequestVerify request, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.verifyUpdatePractitionerNumber(request, continuation);
    }

    @Override
    public Object updatePractitionerEmail(final UpdateEmailRequest request, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.updatePractitionerEmail(request, continuation);
    }

    @Override
    public Object savePersonalPractitionerInfo(final PersonalPractitionerInfo info, final Continuation<? super Unit> continuation) {
        // Gson serializes a null info as the text null, so saving null still stores an entry.
        final String json = new Gson().toJson(info);
        // apply updates the in-memory preferences at once and writes to disk in the background;
        // the key must match the one read in getSavedPersonalPractitionerInfo.
        this.localSource.preferences.getPreferences().edit()
                .putString("personal_practitioner_information", json).apply();
        // Returns Unit directly, so this call never suspends.
        return Unit.INSTANCE;
    }

    @Override
    public Object getPersonalPractitionerInfo(final Continuation<? super CallResult<PersonalPractitionerInfo>> continuation) {
        return this.remoteSource.api.getPersonalPractitionerInfo(continuation);
    }

    @Override
    public Object getSavedPersonalPractitionerInfo(final Continuation<? super CallResult<PersonalPractitionerInfo>> continuation) {
        final Gson gson = new Gson();
        final String json = this.localSource.preferences.getPreferences()
                .getString("personal_practitioner_information", null);
        // When nothing is stored the empty string is parsed instead of null. Malformed stored text
        // would throw from fromJson rather than become a failure result.
        final PersonalPractitionerInfo info = gson.fromJson(json == null ? "" : json, PersonalPractitionerInfo.class);
        // Always reports Success, even when no info was saved.
        return new CallResult.Success<>(info);
    }

    @Override
    public Object getPractitionerMemberships(final int page,
                                             final int size,
                                             final String search,
                                             final Continuation<? super CallResult<PractitionerMembershipListResponse>> continuation) {
        return this.remoteSource.api.getPractitionerMemberships(page, size, search, continuation);
    }

    @Override
    public Object removeMembership(final String id, final Continuation<? super CallResult<Unit>> continuation) {
        // Removal takes a raw id string, unlike the publication delete, which takes the whole
        // model.
        return this.remoteSource.api.removeMembership(id, continuation);
    }

    @Override
    public Object updateMembership(final Membership membership, final Continuation<? super CallResult<Unit>> continuation) {
        // The id comes from the membership and is sent alongside the full object; a null
        // membership throws here.
        return this.remoteSource.api.updateMembership(membership.getId(), membership, continuation);
    }

    @Override
    public Object addMembership(final Membership membership, final Continuation<? super CallResult<Unit>> continuation) {
        return this.remoteSource.api.addMembership(membership, continuation);
    }

    @Override
    public Object getBasicPractitionerInfo(final Continuation<? super CallResult<BasicPractitionerInfo>> continuation) {
        return this.remoteSource.api.getBasicPractitionerInfo(continuation);
    }

    /**
     * Both sources are stored as given; a null source fails only when a method uses it.
     */
    public PractitionerRepositoryImpl(final PractitionerRemoteSource remoteSource, final PractitionerLocalSource localSource) {
        super();
        this.remoteSource = remoteSource;
        this.localSource = localSource;
    }
}
