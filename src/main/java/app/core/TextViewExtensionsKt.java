/*
 * Helpers that put either text or a spinning progress indicator into a TextView. setTextResource
 * resolves a string resource, calls DrawableAnimationHelper.releaseDrawable for the view, and then
 * routes the text through Navigation.f when the view has an entry in drawableHolders, or sets it
 * directly otherwise. showProgress has the caller's function fill ProgressParams and creates a
 * CircularProgressDrawable. It then embeds the drawable as an image span in one-character text and
 * registers the drawable and its callback in DrawableAnimationHelper before starting it.
 * showProgress$default substitutes default params when bit 1 of mask is set.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.widget.TextView;

import java.util.Arrays;

public final class TextViewExtensionsKt {

    public static final void setTextResource(TextView $this$setTextResource, int resId) {
        Intrinsics.f($this$setTextResource, "receiver$0");
        Context context = $this$setTextResource.getContext();
        
        String resultString = context.getString(resId);
        Intrinsics.f($this$setTextResource, "receiver$0");
        // This runs before the new text is set, so anything the helper holds for this view from an
        // earlier showProgress is handled first.
        DrawableAnimationHelper.releaseDrawable($this$setTextResource);
        Intrinsics.f($this$setTextResource, "receiver$0");
        // With a registered holder, the text is wrapped in a SpannableString for Navigation.f; a
        // null string stays null.
        if (DrawableAnimationHelper.drawableHolders.containsKey($this$setTextResource)) {
            Intrinsics.f($this$setTextResource, "receiver$0");
            Navigation.f($this$setTextResource, (CharSequence)(resultString != null ? new SpannableString(resultString) : null));
        } else {
            $this$setTextResource.setText((CharSequence)resultString);
        }

    }

    public static final void showProgress(TextView $this$showProgress, Function1<? super ProgressParams, Unit2> params) {
        Intrinsics.f($this$showProgress, "receiver$0");
        Intrinsics.f(params, "params");
        ProgressParams pp = new ProgressParams();
        // The caller's function fills a fresh ProgressParams, so any field it does not set keeps
        // its initial value.
        params.invoke(pp);
        ProgressParams paramValues = pp;
        Intrinsics.f($this$showProgress, "receiver$0");
        Intrinsics.f(paramValues, "params");
        Context context = $this$showProgress.getContext();
        
        Resources resources = context.getResources();
        Integer progressColor = paramValues.a;
        int[] colorValues;
        // A null colour yields an empty array, which skips the custom-colour step below.
        if (progressColor != null) {
            colorValues = new int[]{progressColor.intValue()};
        } else {
            colorValues = new int[0];
        }

        Context context1 = $this$showProgress.getContext();
        
        CircularProgressDrawable drawable = new CircularProgressDrawable(context1);
        drawable.c(1);
        int[] colors = colorValues;
        // True only for a non-empty array: a length of 0 gives 1 ^ 1 = 0, so colours are applied
        // only when one was given.
        if (((colors.length == 0 ? 1 : 0) ^ 1) != 0) {
            // The state receives its own copy, not the local array.
            int[] colorsCopy = Arrays.copyOf(colors, colors.length);
            CircularProgressDrawable.ProgressDrawableState pds = drawable.e;
            pds.i = colorsCopy;
            pds.a(0);
            drawable.e.a(0);
            drawable.invalidateSelf();
        }
        CircularProgressDrawable.ProgressDrawableState pds = drawable.e;
        // The sum is truncated before doubling, so 7.6 and 2.5 give 10 and then 20-by-20 square
        // bounds.
        int size = (int)(pds.q + pds.h) * 2;
        drawable.setBounds(0, 0, size, size);
        Intrinsics.f($this$showProgress, "receiver$0");
        Intrinsics.f(drawable, "drawable");
        Intrinsics.f(paramValues, "paramValues");
        Context context2 = $this$showProgress.getContext();
        
        Resources resources2 = context2.getResources();
        Intrinsics.f($this$showProgress, "receiver$0");
        // An existing animatedDrawables entry for this view is released before the new drawable is
        // put there below.
        if (DrawableAnimationHelper.animatedDrawables.containsKey($this$showProgress)) {
            DrawableAnimationHelper.releaseDrawable($this$showProgress);
        }

        Object obj = $this$showProgress.getTransformationMethod();
        String className = null;
        if (obj != null) {
            Class<?> clazz = obj.getClass();
            if (clazz != null) {
                className = clazz.getName();
            }
        }
        String className2 = className;
        // A transformation whose class name is the platform all-caps one is replaced with
        // AllCapsTransformation built from the view's context; any other method is left in place.
        if (!Intrinsics.a(className2, "android.text.method.AllCapsTransformationMethod")) {
            obj = $this$showProgress.getTransformationMethod();
        } else {
            Context context_1 = $this$showProgress.getContext();
            
            $this$showProgress.setTransformationMethod((TransformationMethod)(new AllCapsTransformation(context_1)));
        }

        Context context3 = $this$showProgress.getContext();
        
        Resources res = context3.getResources();
        
        // A 10-unit dimension, converted with the display metrics, becomes imgSpan.e below.
        int size2 = (int)TypedValue.applyDimension(1, 10.0F, res.getDisplayMetrics());
        Intrinsics.f($this$showProgress, "receiver$0");
        boolean hasHolder = DrawableAnimationHelper.drawableHolders.containsKey($this$showProgress);
        CenteredImageSpan imgSpan = new CenteredImageSpan((Drawable)drawable, 0, 0, hasHolder, 6);
        imgSpan.e = size2;
        // With one character, the span covers the whole text, so only the indicator is shown.
        String invisibleText = " ";
        SpannableString spannable = new SpannableString((CharSequence)invisibleText);
        spannable.setSpan((Object)imgSpan, spannable.length() - 1, spannable.length(), 33);
        // Uses the same routing as setTextResource: views with a holder go through Navigation.f.
        if (hasHolder) {
            Navigation.f($this$showProgress, (CharSequence)spannable);
        } else {
            $this$showProgress.setText((CharSequence)spannable);
        }

        Intrinsics.f($this$showProgress, "receiver$0");
        $this$showProgress.addOnAttachStateChangeListener(DrawableAnimationHelper.attachListener);
        Drawable.Callback callback = (Drawable.Callback)(new TextViewDrawableCallback($this$showProgress));
        DrawableAnimationHelper.animatedDrawables.put($this$showProgress, new DrawableEntry((Drawable)drawable, callback));
        // The callback is set before start so that the drawable's invalidations go to the
        // TextViewDrawableCallback for this view.
        drawable.setCallback(callback);
        drawable.start();
        drawable.start();
    }

    public static void showProgress$default(TextView view, Function1 params, int mask) {
        // Bit 1 of mask selects DefaultProgressParamsLambda and ignores params; for example, mask
        // 1 uses the default and mask 0 uses params.
        showProgress(view, (mask & 1) != 0 ? DefaultProgressParamsLambda.INSTANCE : params);
    }

}
