package com.fenrazo.anat.domain.identity.model

import app.core.FieldAlias

data class DataSmsRequest(
    @FieldAlias("sms_code")
    var code : String ="",
)
