package app.core;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for Material's package-private month grid adapter, the type app.core.CalendarItemDecoration checks its RecyclerView's adapter against. */
public abstract class CalendarGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
