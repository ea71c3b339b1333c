package app.core;

import java.util.List;

/**
 * A semantic version (major.minor.patch-preRelease+build), as VersionParser reads it. Versions are
 * ordered by major, minor and patch as numbers, then a version without pre-release parts comes
 * after one with them; build parts don't count.
 */
public final class Version implements Comparable<Version> {
    public final String major;
    public final String minor;
    public final String patch;
    public final List<String> preRelease;
    public final List<String> build;

    public Version(String major, String minor, String patch, List<String> preRelease, List<String> build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.build = build;
    }

    /** A version code (a plain number) as the version code.0.0, so codes compare as numbers. */
    public static Version fromCode(int code) {
        return new Version(String.valueOf(code), "0", "0", java.util.Collections.<String>emptyList(),
                java.util.Collections.<String>emptyList());
    }

    private static int compareNumbers(String a, String b) {
        return new java.math.BigInteger(a).compareTo(new java.math.BigInteger(b));
    }

    private static boolean isNumber(String s) {
        if (s.isEmpty()) return false;
        for (int i = 0; i < s.length(); i++) {
            if (!Character.isDigit(s.charAt(i))) return false;
        }
        return true;
    }

    @Override
    public int compareTo(Version other) {
        int result = compareNumbers(major, other.major);
        if (result == 0) result = compareNumbers(minor, other.minor);
        if (result == 0) result = compareNumbers(patch, other.patch);
        if (result != 0) return result;
        if (preRelease.isEmpty() || other.preRelease.isEmpty()) {
            // a release ranks above any of its pre-releases
            return Boolean.compare(preRelease.isEmpty(), other.preRelease.isEmpty());
        }
        for (int i = 0; i < Math.min(preRelease.size(), other.preRelease.size()); i++) {
            String a = preRelease.get(i);
            String b = other.preRelease.get(i);
            boolean aNumber = isNumber(a);
            boolean bNumber = isNumber(b);
            int part;
            if (aNumber && bNumber) {
                part = compareNumbers(a, b);
            } else if (aNumber != bNumber) {
                part = aNumber ? -1 : 1;
            } else {
                part = a.compareTo(b);
            }
            if (part != 0) return part;
        }
        return Integer.compare(preRelease.size(), other.preRelease.size());
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(major + "." + minor + "." + patch);
        if (!preRelease.isEmpty()) text.append('-').append(String.join(".", preRelease));
        if (!build.isEmpty()) text.append('+').append(String.join(".", build));
        return text.toString();
    }
}
