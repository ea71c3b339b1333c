package com.fenrazo.anat.data.common.mappers

import app.core.ServerErrorMapper
import com.fenrazo.anat.data.common.model.remote.ErrorObject

/** Code of an error that carries a ready text in its message (shown as is). */
const val MESSAGE_ERROR_CODE = -99

/**
 * An ErrorObject for [code] with the message resource that code maps to (the generic server error
 * for none or an unknown code).
 */
@JvmOverloads
fun toErrorObject(code: Int? = null, message: String? = null, additionalInfo: String? = null): ErrorObject =
    ErrorObject(code, message, additionalInfo, ServerErrorMapper.errorCodeToMessageRes(code))

/** The same error with its message resource filled in from its code. */
fun ErrorObject.withMessageRes(): ErrorObject =
    copy(msgRrsId = ServerErrorMapper.errorCodeToMessageRes(code))
