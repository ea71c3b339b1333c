/*
 * Data binding for the events fragment layout, in which static tables place the included search
 * header and six id'd views into an eight-entry array that the constructor passes to the base
 * class. A long dirty-flag field, guarded by the instance lock, records pending work:
 * invalidateAll and header field changes set bits, while executeBindings clears them and then runs
 * the header's own bindings. The root is tagged with this binding so it can be found from the
 * view.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.practitioner.R;
import com.fenrazo.practitioner.databinding.FragmentEventsBinding;

public class EventsFragmentBinding extends FragmentEventsBinding {
   public static final ViewDataBinding.IncludedLayouts includes;
   public static final SparseIntArray viewsWithIds = new SparseIntArray();
   public long dirtyFlags;
   public final ConstraintLayout rootView;

   static {
      // There are eight binding slots: 0 is the root, 2 is the included header and the rest come
      // from the id table below.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(8);
      includes = layouts;
      layouts.setIncludes(0, new String[]{"layout_header_events"}, new int[]{2}, new int[]{R.layout.layout_header_events});
      viewsWithIds.put(R.id.view_error, 1);
      viewsWithIds.put(R.id.rv_categories, 3);
      viewsWithIds.put(R.id.tv_no_events_placeholder, 4);
      viewsWithIds.put(R.id.view_sub_header_panel, 5);
      viewsWithIds.put(R.id.swipe_refresh_layout, 6);
      viewsWithIds.put(R.id.rv_events, 7);
   }

   public EventsFragmentBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
   }

   private EventsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 holds the error view, which is wrapped in its own binding only when present; the 1
      // passed to the base is the number of observed local fields.
      super(bindingComponent, root, 1, (SearchBinding)bindings[2], (RecyclerView)bindings[3], (RecyclerView)bindings[7], (SwipeRefreshLayout)bindings[6], (TextView)bindings[4], bindings[1] != null ? ViewErrorBinding.bind((View)bindings[1]) : null, (View)bindings[5]);
      // The value -1 sets every bit, so everything counts as dirty from the start.
      this.dirtyFlags = -1L;
      ViewDataBinding includedBinding = this.viewSearch;
      if (includedBinding != null) {
         // Links the header to this binding as its container.
         this.setContainedBinding(includedBinding);
      }

      this.rootView = (ConstraintLayout)bindings[0];
      this.rootView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

      executeBindingsOn(this.viewSearch);
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.viewSearch.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Assigns the value 2 rather than OR-ing it, which replaces earlier bits; the header is
         // invalidated as well, so both rebind.
         this.dirtyFlags = 2L;
      }

      this.viewSearch.invalidateAll();
      this.requestRebind();
   }

   // Only the included header binding (local field 0) is observed.
   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      SearchBinding changedBinding = (SearchBinding)object;
      if (fieldId == 0) {
         synchronized(this) {
            // Only fieldId 0 sets bit value 1 and reports a change; any other id returns false.
            this.dirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.viewSearch.setLifecycleOwner(lifecycleOwner);
   }
}
