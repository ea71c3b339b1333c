/*
 * Both methods are abstract here, unlike androidx.core's TypefaceCompatBaseImpl, which implements
 * them.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

/** Stand-in for androidx.core's package-private TypefaceCompatBaseImpl, as app.core.ReflectiveFontProvider extends it. */
public abstract class FontProviderBase {
    public abstract Typeface createFromResources(Context context, FontRequest request, Resources resources, int style);

    public abstract Typeface createFromFontInfo(Context context, CancellationSignal cancellationSignal,
                                                FontRequestCallback.FontEntry[] fonts, int style);
}
