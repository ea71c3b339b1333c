/*
 * Checks Gson built with serializeNulls plus ExcludeNullTypeAdapterFactory. Body has one field
 * marked ExcludeNull and one plain field, and Request wraps a nullable Body. The tests serialize
 * both with null and non-null values and compare the exact JSON text.
 */
package com.fenrazo.anat.shell

import com.fenrazo.anat.common.gson.ExcludeNull
import com.fenrazo.anat.common.gson.ExcludeNullTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import org.junit.Assert.assertEquals
import org.junit.Test

/** Requests are written with nulls, except fields marked ExcludeNull, which are left out when null. */
class ExcludeNullGsonTest {
    class Body(
        @field:ExcludeNull @field:SerializedName("end_date") val endDate: String?,
        @field:SerializedName("start_date") val startDate: String?
    )

    class Request(@field:SerializedName("body") val body: Body?)

    /**
     * serializeNulls makes Gson write null fields. The registered factory must override that for
     * marked fields, so dropping either changes every expected string.
     */
    private val gson = GsonBuilder().serializeNulls().registerTypeAdapterFactory(ExcludeNullTypeAdapterFactory()).create()

    @Test
    fun markedNullFieldIsDroppedOthersStay() {
        /**
         * With both fields null, only the unmarked start_date is written, as null.
         */
        assertEquals("""{"start_date":null}""", gson.toJson(Body(null, null)))
        assertEquals("""{"end_date":"2020-01-02","start_date":"2020-01-01"}""", gson.toJson(Body("2020-01-02", "2020-01-01")))
    }

    @Test
    fun nullMarkedTypeInsideARequestIsWrittenAsNull() {
        // The mark is on a field inside Body, so a null Body is still written as null under
        // serializeNulls.
        assertEquals("""{"body":null}""", gson.toJson(Request(null)))
    }
}
