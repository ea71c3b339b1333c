/*
 * Handles taps on a calendar month grid. A tapped day inside the shown month is checked by the
 * validator, stored in the selection and passed to every listener, and then the month list and any
 * year list are told to redraw.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public class CalendarGridItemClickListener implements AdapterView.OnItemClickListener {

	public final MaterialCalendarGridView gridView;
	public final ScrollAdapter owner;


	public CalendarGridItemClickListener(ScrollAdapter scrollAdapter, MaterialCalendarGridView materialCalendarGridView) {
		owner = scrollAdapter;
		gridView = materialCalendarGridView;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		CalendarGridAdapter adapter = gridView.getAdapter();
		// Only positions that belong to the shown month react to clicks.
		boolean z = i >= adapter.getFirstItem() && i <= adapter.getLastItem();
		if (z) {
			RecyclerOwner.Selector selector = owner.selector;
			// The adapter item at position i is the day as a long, passed unchanged to both the
			// validator and the selection.
			long longValue = gridView.getAdapter().getItem(i).longValue();
			RecyclerOwner.SelectorImpl selectorImpl = (RecyclerOwner.SelectorImpl) selector;
			if (selectorImpl.this$0.constraints.validator.isSelectable(longValue)) {
				selectorImpl.this$0.selection.select(longValue);
				// Listeners run after select, so each one receives the already updated selection.
				Iterator<SelectionListener> it = selectorImpl.this$0.listeners.iterator();
				while (it.hasNext()) {
					it.next().onSelectionChanged(selectorImpl.this$0.selection.getSelection());
				}
				selectorImpl.this$0.monthsRecycler.getAdapter().mObservable.notifyChanged();
				RecyclerView yearsRecycler = selectorImpl.this$0.yearsRecycler;
				// The years list may be absent, so it is refreshed only when it is non-null.
				if (yearsRecycler != null) {
					yearsRecycler.getAdapter().mObservable.notifyChanged();
				}
			}
		}
	}
}
