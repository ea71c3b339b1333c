/*
 * Accessibility delegate for the calendar grid that keeps the default node info but removes its
 * collection info.
 */
package app.core;

import android.view.View;

import com.google.android.material.datepicker.MaterialCalendarGridView;

/**
 * Accessibility delegate for {@link MaterialCalendarGridView}.
 */
public class CalendarGridAccessibilityDelegate extends AccessibilityDelegate {

    /**
     * The grid view argument is neither stored nor used.
     */
    public CalendarGridAccessibilityDelegate(
            MaterialCalendarGridView calendarGridView) {}

    @Override
    public void onInitializeAccessibilityNodeInfo(
            View host, AccessibilityNodeInfoCompat info) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
        // With collection info set to null, accessibility services get no row and column structure
        // for this grid.
        info.setCollectionInfo(null);
    }
}
