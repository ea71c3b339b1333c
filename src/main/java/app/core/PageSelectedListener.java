package app.core;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectedListener extends ViewPager2.e {

    public final Function1 listener;

    public PageSelectedListener(Function1 listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void c(int i) {
        // Forwards the selected page position, boxed, to the listener.
        listener.invoke(Integer.valueOf(i));
    }
}
