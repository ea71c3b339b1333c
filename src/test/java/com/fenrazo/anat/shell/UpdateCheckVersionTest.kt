/*
 * Checks how VersionParser orders version names and how Version.fromCode orders version codes. It
 * uses compareTo and Kotlin's comparison operators, which call it.
 */
package com.fenrazo.anat.shell

import app.core.Version
import app.core.VersionParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The splash update check compares the app's version name and code with the store's. */
class UpdateCheckVersionTest {
    @Test
    fun versionNamesCompareByNumberThenPreRelease() {
        // Parts compare as numbers, so 10 is above 5. Build metadata after + is ignored, and a
        // pre-release sorts below its release. A missing patch part still lets 1.6 beat 1.5.9.
        assertTrue(VersionParser.parse("1.5.1") < VersionParser.parse("1.10.0"))
        assertEquals(0, VersionParser.parse("1.5.1").compareTo(VersionParser.parse("1.5.1+7")))
        assertTrue(VersionParser.parse("2.0.0-beta.2") < VersionParser.parse("2.0.0"))
        assertTrue(VersionParser.parse("2.0.0-beta.2") > VersionParser.parse("2.0.0-beta.1"))
        assertTrue(VersionParser.parse("1.6") > VersionParser.parse("1.5.9"))
    }

    @Test
    fun versionCodesCompareAsNumbers() {
        assertTrue(Version.fromCode(160) < Version.fromCode(1600))
        assertEquals(0, Version.fromCode(160).compareTo(Version.fromCode(160)))
    }
}
