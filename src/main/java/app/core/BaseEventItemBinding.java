package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.events.model.EventItem;

/**
 * Data binding of layout item_event (an event in the events list: name, dates, place), written by
 * hand as the data-binding compiler would; the Impl is EventItemBinding. Variable eventItem (BR 3).
 */
public abstract class BaseEventItemBinding extends ViewDataBinding {
    public final View divider;
    public final ImageView ivArrow;
    public final ImageView ivEvent;
    public final TextView placeView;
    public final TextView dateRangeView;
    public final TextView nameView;

    public EventItem mEventItem;

    protected BaseEventItemBinding(Object bindingComponent, View root, int localFieldCount, View divider,
            ImageView ivArrow, ImageView ivEvent, TextView placeView, TextView dateRangeView, TextView nameView) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.ivArrow = ivArrow;
        this.ivEvent = ivEvent;
        this.placeView = placeView;
        this.dateRangeView = dateRangeView;
        this.nameView = nameView;
    }

    public abstract void setEventItem(EventItem eventItem);

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 3) {
            setEventItem((EventItem) variable);
            return true;
        }
        return false;
    }
}
