/*
 * Forwards each ViewPager2 page-selection event to a Kotlin function, passing the selected page
 * index boxed as an Integer.
 */
package app.core;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

public final class PageSelectedListener extends ViewPager2.OnPageChangeCallback {

    public final Function1 listener;

    public PageSelectedListener(Function1 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onPageSelected(int i) {
        listener.invoke(Integer.valueOf(i));
    }
}
