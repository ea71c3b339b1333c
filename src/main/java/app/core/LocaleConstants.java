/*
 * Shares a single Locale whose language and country are both empty strings.
 */
package app.core;

import java.util.Locale;

public final class LocaleConstants {
    public static final Locale root = new Locale("", "");
}
