/*
 * Turns a click on a category row into a selection change on that row's adapter. It toggles by
 * comparing the adapter's selected position with the row's position.
 */
package app.core;

import android.view.View;

import com.fenrazo.anat.domain.events.model.EventCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click action of an event category item: deselects the category when it is the selected one,
 * otherwise selects it.
 */

public final class CategoryClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final EventCategoryAdapter.CategoryViewHolder holder;
    public final EventCategory category;

    public CategoryClickAction(EventCategoryAdapter.CategoryViewHolder holder, EventCategory category) {
        // Arity 1 matches Function1, whose single argument is the clicked View.
        super(1);
        this.holder = holder;
        this.category = category;
    }

    @Override
    public Unit invoke(View o) {
        Intrinsics.checkNotNullParameter(o, "it");
        // A click on the row already selected goes to onCategoryDeselected, and a click on any
        // other row passes the category to onCategorySelected. The position is read from the
        // holder at click time, so a row that has moved reports its current place.
        if (this.holder.adapter.getSelectedPosition() == this.holder.getPosition()) {
            EventCategoryAdapter adapter = holder.adapter;
            int position = this.holder.getPosition();
            View itemView = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            adapter.onCategoryDeselected(itemView, position);
        } else {
            EventCategoryAdapter adapter = this.holder.adapter;
            int position = holder.getPosition();
            View itemView = this.holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            EventCategory category = this.category;
            adapter.onCategorySelected(itemView, position, category);
        }

        return Unit.INSTANCE;
    }
}
