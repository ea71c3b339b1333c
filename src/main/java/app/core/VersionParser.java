package app.core;

import java.util.List;

public final class VersionParser {

    /**
     * Parses major[.minor[.patch]][-pre][+build]. A missing minor or patch defaults to "0", and
     * absent pre-release or build parts give empty lists. For example, "1.2-rc.1+b5" gives major
     * 1, minor 2, patch 0, pre-release from "rc.1" and build from "b5".
     */
    public static final Version parse(String input) {
        Intrinsics.f(input, "input");
        Regex onlyPattern = new Regex("^([0-9A-Za-z\\-\\.\\+]+)$");
        MatchResult onlyPatternMatch = Regex.a(onlyPattern, input, 0, 2);
        // The whole input may contain only digits, letters, '-', '.' and '+'. Anything else is
        // rejected before any part is parsed.
        if (onlyPatternMatch == null || ((MatcherMatchResult) onlyPatternMatch).getValue().length() != input.length())
            throw new IllegalArgumentException("Invalid character in version (" + input + ")");

        // Major version
        var majorVersionPattern = new Regex("[0-9]+");
        var majorVersionMatch = Regex.a(majorVersionPattern, input, 0, 2);

        if (majorVersionMatch == null) {
            throw new IllegalArgumentException("No major in version (" + input + ")");
        }
        var majorVersionMatchResult = (MatcherMatchResult) majorVersionMatch;
        // Index of the character just before the major digits. It is -1 when the major starts the
        // string, and then there is no such character.
        int majorVersionStart = (majorVersionMatchResult.getRange().first) - 1;

        Character startChar = null;
        Intrinsics.e(input, "$this$getOrNull");
        if (majorVersionStart >= 0) {
            if (majorVersionStart <= StringsKt.getLastIndex(input)) {
                startChar = input.charAt(majorVersionStart);
            }
        }

        boolean major = !(startChar != null && (startChar == '-'));

        // A '-' right before the major version makes it negative
        if (!major) {
            throw new IllegalArgumentException("Major cannot be negative .(" + input + ")");
        }
        // From here on, each part is taken from the front of the remainder, so the parts must
        // appear in this order.
        var inputWithoutMajor = input.substring(majorVersionMatchResult.getRange().last + 1);
        Intrinsics.b(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
        var majorVersion = majorVersionMatchResult.getValue();

        // Minor version
        var minorVersionPattern = new Regex("(?<=^\\.)[0-9]+");
        // The lookbehind ties the match to a '.' at the very start of the remainder, so a minor is
        // taken only directly after the major.
        var minorVersionMatchResult = Regex.a(minorVersionPattern, inputWithoutMajor, 0, 2);
        String minorVersion;
        if (minorVersionMatchResult != null) {
            var minorMatch = (MatcherMatchResult) minorVersionMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(minorMatch.getRange().last + 1);
            Intrinsics.b(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            minorVersion = minorMatch.getValue();
        } else {
            minorVersion = "0";
        }

        // Patch version, matched with the same pattern as the minor version
        var patchMatchResult = Regex.a(minorVersionPattern, inputWithoutMajor, 0, 2);
        // The minor's digits were already removed, so a second leading '.' now yields the patch.
        String patch;
        if (patchMatchResult != null) {
            var patchMatch = (MatcherMatchResult) patchMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(patchMatch.getRange().last + 1);
            Intrinsics.b(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            patch = patchMatch.getValue();
        } else {
            patch = "0";
        }

        // Pre-release identifiers
        var preReleaseMatchResult = Regex.a(new Regex("(?<=^\\-)([0-9A-Za-z\\-\\.]+)"), inputWithoutMajor, 0, 2);
        // Pre-release text stops at the first '+', because '+' is outside its character class.
        List preRelease;
        if (preReleaseMatchResult != null) {
            var preReleaseMatch = (MatcherMatchResult) preReleaseMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(preReleaseMatch.getRange().last + 1);
            Intrinsics.b(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            preRelease = StringsKt.x(preReleaseMatch.getValue(), new String[]{"."}, false, 0, 6);
        } else {
            preRelease = EmptyList.INSTANCE;
        }

        // Build metadata
        var buildMatchResult = Regex.a(new Regex("(?<=^\\+)([0-9A-Za-z\\-\\.]+)"), inputWithoutMajor, 0, 2);
        List build;
        if (buildMatchResult != null) {
            var buildMatch = (MatcherMatchResult) buildMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(buildMatch.getRange().last + 1);
            Intrinsics.b(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            build = StringsKt.x(buildMatch.getValue(), new String[]{"."}, false, 0, 6);
        } else {
            build = EmptyList.INSTANCE;
        }

        if (inputWithoutMajor.length() != 0) {
            throw new IllegalArgumentException("Invalid version (" + input + ")");
        }
        return new Version(majorVersion, minorVersion, patch, preRelease, build);
    }
}
