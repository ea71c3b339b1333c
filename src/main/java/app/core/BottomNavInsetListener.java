package app.core;

import android.view.View;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.atomic.AtomicInteger;

public class BottomNavInsetListener implements InsetsPaddingListener {

    public BottomNavInsetListener(BottomNavigationView bottomNav) {}

    @Override
    public WindowInsetsWrapper onApplyWindowInsets(View v, WindowInsetsWrapper insets,
        PaddingValues paddings) {
        // Mutates the passed paddings, so repeated calls with the same object add the inset again.
        // Bottom 8 plus inset 48 gives 56.
        paddings.bottom += insets.getBottomInset();
        AtomicInteger ai = ViewCompat.a;
        v.setPaddingRelative(paddings.start, paddings.top, paddings.end, paddings.bottom);
        return insets;
    }
}
