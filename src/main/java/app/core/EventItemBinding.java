/*
 * Binds one EventItem to a row layout, filling a name text, a date-range text and a place text.
 * setEventItem stores the item, sets dirty bit 0x1 and requests a rebind; executeBindings later
 * takes and clears the dirty bits under the object's lock and writes the three texts. The place
 * text is a fixed online label for online events and the city name otherwise.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.events.model.EventCity;
import com.fenrazo.anat.domain.events.model.EventItem;
import com.fenrazo.anat.domain.events.model.EventType;
import com.fenrazo.practitioner.R;

public class EventItemBinding extends BaseEventItemBinding  {
    /**
     * Maps view ids to their slots in the bindings array; slots 4, 5 and 6 hold the event image,
     * arrow image and divider.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_event, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public final ConstraintLayout mboundView0;

    public EventItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots, indices 0 to 6: the root at 0, three text views at 1 to 3 and the id-mapped
        // views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private EventItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[6], (ImageView) bindings[5], (ImageView) bindings[4],
                (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views so they no longer match a binding
        // lookup.
        this.mboundView0.setTag(null);
        this.nameView.setTag(null);
        this.dateRangeView.setTag(null);
        this.placeView.setTag(null);
        // Registers this binding on the root so the view can be resolved back to it.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind, so texts are written even before an
        // item is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; executeBindings tests 0x3, so either this bit
                // or the item bit rewrites the texts. This replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining dirty bit means executeBindings has not yet consumed a change; there
            // are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEventItem(EventItem eventItem) {
        this.mEventItem = eventItem;
        synchronized(this) {
            // Bit 0x1 records that the item changed; ORed so a pending invalidate-all bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // binding variable id of the event item
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setEventItem during binding sets a fresh bit
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String eventItemDateRange = null;
        EventItem eventItem = mEventItem;
        boolean equalsResultEventType = false;
        String javaLangStringBracketIdSeparatorEventItemIdView = null;
        String eventItemCityName = null;
        EventCity eventItemCity = null;

        // A null item leaves name null and id 0, so the name text becomes "null-0"; an item named
        // Expo with id 12 gives "Expo-12".
        if ((dirtyFlags & 0x3L) != 0) {
                String typeOnlineType = EventType.ONLINE.getType();
                String eventItemName = null;
                long eventItemId = 0;
                String eventItemEventType = null;

                if (eventItem != null) {
                    eventItemDateRange = eventItem.getDateRange();
                    eventItemId = eventItem.getId();
                    eventItemEventType = eventItem.getEventType();
                    eventItemName = eventItem.getName();
                }

            // A null event type counts as not online, so the city branch is taken.
            if (eventItemEventType != null) {
                equalsResultEventType = eventItemEventType.equals(typeOnlineType);
            }
            // Bit 0x8 marks online and 0x4 marks not online; only 0x4 is read, so the city is
            // fetched only when it will be shown.
            if((dirtyFlags & 0x3L) != 0) {
                if(equalsResultEventType) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // name + "-" + id
                javaLangStringBracketIdSeparatorEventItemIdView = eventItemName + "-" + eventItemId;
        }

        // For an online event this block is skipped and eventItemCityName stays null, which is
        // unused because the fixed label wins.
        if ((dirtyFlags & 0x4L) != 0) {
                if (eventItem != null) {
                    eventItemCity = eventItem.getCity();
                }

                if (eventItemCity != null) {
                    eventItemCityName = eventItemCity.getName();
                }
        }

        // Online events show a fixed label instead of the city
        String locationText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is looked up through nameView's resources; any view in this layout would
            // give the same resources.
            locationText = equalsResultEventType ? nameView.getResources().getString(R.string.event_online) : eventItemCityName;
        }

        // All three texts are written together, each possibly null when the item or its city is
        // missing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.placeView.setText(locationText);
            this.dateRangeView.setText(eventItemDateRange);
            this.nameView.setText(javaLangStringBracketIdSeparatorEventItemIdView);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll overwrites it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
