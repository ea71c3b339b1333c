/*
 * Holds a one-element array of integer ids as a shared static constant.
 */
package app.core;

public final class ContentIds {
    public static final int[] ids = {2130903360};
}
