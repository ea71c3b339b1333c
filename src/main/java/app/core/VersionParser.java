/*
 * Parses a semantic-version string into its major, minor, patch, pre-release and build parts.
 * First it rejects any character other than digits, letters, '-', '.' and '+'. Then it takes parts
 * off the front in order: the major digits, an optional ".minor", an optional ".patch", an
 * optional "-pre" and an optional "+build". Missing minor and patch default to "0", missing lists
 * are empty, and any text left over makes the input invalid.
 */
package app.core;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class VersionParser {

    public static final Version parse(String input) {
        Intrinsics.checkNotNullParameter(input, "input");
        Regex onlyPattern = new Regex("^([0-9A-Za-z\\-\\.\\+]+)$");
        MatchResult onlyPatternMatch = onlyPattern.find(input, 0);
        // Only inputs made entirely of allowed characters get past this check.
        if (onlyPatternMatch == null || (onlyPatternMatch).getValue().length() != input.length())
            throw new IllegalArgumentException("Invalid character in version (" + input + ")");

        // Major version
        var majorVersionPattern = new Regex("[0-9]+");
        var majorVersionMatch = majorVersionPattern.find(input, 0);

        if (majorVersionMatch == null) {
            throw new IllegalArgumentException("No major in version (" + input + ")");
        }
        var majorVersionMatchResult = majorVersionMatch;
        // This is the index just before the first run of digits. It is -1 when the input starts
        // with a digit: "1.2" gives -1, "v1" gives 0.
        int majorVersionStart = (majorVersionMatchResult.getRange().getFirst()) - 1;

        Character startChar = null;
        Intrinsics.checkNotNullParameter(input, "$this$getOrNull");
        if (majorVersionStart >= 0) {
            if (majorVersionStart <= StringsKt.getLastIndex(input)) {
                startChar = input.charAt(majorVersionStart);
            }
        }

        // A '-' before the first digits, as in "-1.0", is reported as a negative major.
        boolean major = !(startChar != null && (startChar == '-'));

        // A '-' right before the major version makes it negative
        if (!major) {
            throw new IllegalArgumentException("Major cannot be negative .(" + input + ")");
        }
        // Any other text before the digits, such as the "v" in "v1", is rejected, so the major
        // must start at index 0.
        if (majorVersionStart >= 0) {
            throw new IllegalArgumentException("Invalid version (" + input + ")");
        }
        var inputWithoutMajor = input.substring(majorVersionMatchResult.getRange().getLast() + 1);
        Intrinsics.checkNotNullExpressionValue(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
        var majorVersion = majorVersionMatchResult.getValue();

        // Minor version
        var minorVersionPattern = new Regex("(?<=^\\.)[0-9]+");
        // The lookbehind requires the digits to follow a dot at the very start of the remaining
        // text. "1.2.3" leaves ".2.3", then ".3", then "".
        var minorVersionMatchResult = minorVersionPattern.find(inputWithoutMajor, 0);
        String minorVersion;
        if (minorVersionMatchResult != null) {
            var minorMatch = minorVersionMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(minorMatch.getRange().getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            minorVersion = minorMatch.getValue();
        } else {
            minorVersion = "0";
        }

        // Patch version, matched with the same pattern as the minor version
        var patchMatchResult = minorVersionPattern.find(inputWithoutMajor, 0);
        // The same pattern, applied to what is left, finds the patch. For "1.2" the patch is "0".
        String patch;
        if (patchMatchResult != null) {
            var patchMatch = patchMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(patchMatch.getRange().getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            patch = patchMatch.getValue();
        } else {
            patch = "0";
        }

        // Pre-release identifiers
        var preReleaseMatchResult = new Regex("(?<=^\\-)([0-9A-Za-z\\-\\.]+)").find(inputWithoutMajor, 0);
        // '+' is not in this character set, so a pre-release stops at the build marker.
        List preRelease;
        if (preReleaseMatchResult != null) {
            var preReleaseMatch = preReleaseMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(preReleaseMatch.getRange().getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            // Splitting on dots turns "-alpha.1" into the list [alpha, 1].
            preRelease = StringsKt.split(preReleaseMatch.getValue(), new String[]{"."}, false, 0);
        } else {
            preRelease = EmptyList.INSTANCE;
        }

        // Build metadata
        var buildMatchResult = new Regex("(?<=^\\+)([0-9A-Za-z\\-\\.]+)").find(inputWithoutMajor, 0);
        List build;
        if (buildMatchResult != null) {
            var buildMatch = buildMatchResult;
            inputWithoutMajor = inputWithoutMajor.substring(buildMatch.getRange().getLast() + 1);
            Intrinsics.checkNotNullExpressionValue(inputWithoutMajor, "(this as java.lang.String).substring(startIndex)");
            // A build part can follow a pre-release or stand alone, as in "1.0.0+b.5", which gives
            // [b, 5].
            build = StringsKt.split(buildMatch.getValue(), new String[]{"."}, false, 0);
        } else {
            build = EmptyList.INSTANCE;
        }

        if (inputWithoutMajor.length() != 0) {
            throw new IllegalArgumentException("Invalid version (" + input + ")");
        }
        return new Version(majorVersion, minorVersion, patch, preRelease, build);
    }
}
