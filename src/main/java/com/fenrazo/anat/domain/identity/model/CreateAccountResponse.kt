package com.fenrazo.anat.domain.identity.model

import `__`.m71

/**
 * data defaults to null, which also gives a no-argument constructor.
 */
data class CreateAccountResponse(
    @field:m71("data")
    var data: CreateAccountDataResponse? = null,
)
