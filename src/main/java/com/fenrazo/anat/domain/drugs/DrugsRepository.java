package com.fenrazo.anat.domain.drugs;

import app.core.yv1;

import com.fenrazo.anat.data.common.model.remote.CallResult;
import com.fenrazo.anat.domain.drugs.model.DrugFrequencyListResponse;
import com.fenrazo.anat.domain.drugs.model.DrugListSearchResponse;
import com.fenrazo.anat.domain.drugs.model.DrugUnitListResponse;

/**
 * Each method's result arrives typed as a CallResult of its response.
 */
public interface DrugsRepository {

    Object getDrugUnitTypes(
            yv1<? super CallResult<DrugUnitListResponse>> continuation
    );

    Object getDrugFrequencyTypes(
            yv1<? super CallResult<DrugFrequencyListResponse>> continuation
    );

    /**
     * name is passed as given for the search.
     */
    Object searchByName(String name, yv1<? super CallResult<DrugListSearchResponse>> continuation);
}
