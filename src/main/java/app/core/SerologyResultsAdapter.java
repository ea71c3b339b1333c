/*
 * Shows serology test results in a RecyclerView, with an optional progress footer after the last
 * result. Items are diffed by id for identity and by full equality for content. Each item's status
 * sets a corner color, a status label and a message, and its timestamp is reformatted for display.
 * View type 1 is a result row and type 2 is the footer, and hasFooter adds one position past the
 * end of the list.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrazo.anat.domain.serology.mapper.SerologyMapperKt;
import com.fenrazo.anat.domain.serology.model.SerologyResult;
import com.fenrazo.anat.domain.serology.model.SerologyTestStatus;
import com.fenrazo.anat.ui.widget.dots.StatusCornerView;
import com.fenrazo.practitioner.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class SerologyResultsAdapter extends BaseDiffListAdapter<SerologyResult, RecyclerView.ViewHolder> {
    /**
     * When true, one footer row is counted after the last result.
     */
    public boolean hasFooter;

    public static final class DiffCallback extends DiffUtil.ItemCallback {
        /**
         * Single shared instance handed to the superclass constructor.
         */
        public static final DiffCallback instance = new DiffCallback();

        @Override
        public boolean areContentsTheSame(Object oo, Object oo2) {
            SerologyResult serologyResult = (SerologyResult) oo;
            SerologyResult serologyResult2 = (SerologyResult) oo2;
            Intrinsics.checkNotNullParameter(serologyResult, "oldItem");
            Intrinsics.checkNotNullParameter(serologyResult2, "newItem");
            // Contents match when equals holds for the two results, so any difference equals sees
            // leads to a rebind.
            return Intrinsics.areEqual(serologyResult, serologyResult2);
        }

        @Override
        public boolean areItemsTheSame(Object oo, Object oo2) {
            SerologyResult serologyResult = (SerologyResult) oo;
            SerologyResult serologyResult2 = (SerologyResult) oo2;
            Intrinsics.checkNotNullParameter(serologyResult, "oldItem");
            Intrinsics.checkNotNullParameter(serologyResult2, "newItem");
            // Items are the same when their ids are equal, even if other fields differ. Two null
            // ids also count as equal.
            return Intrinsics.areEqual(serologyResult.getId(), serologyResult2.getId());
        }
    }

    public SerologyResultsAdapter() {
        super(DiffCallback.instance);
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // For example, 5 results with the footer on give 6 positions.
        return this.hasFooter ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int i) {
        // With a footer, every position before the last is type 1. For example, with 5 results
        // positions 0 to 4 are 1 and position 5 is 2. Without a footer every position is 1.
        return (!this.hasFooter || i < getItemCount() + (-1)) ? 1 : 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Footer holders skip this branch and get no data bound.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Reads straight from the differ's current list. Only type 1 positions reach here, and
            // those are all below the result count.
            Object obj = this.differ.getCurrentList().get(i);
            Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
            SerologyResult serologyResult = (SerologyResult) obj;
            Intrinsics.checkNotNullParameter(serologyResult, "serologyResult");
            ItemSerologyTestBinding binding = itemViewHolder.binding;
            // The raw status is mapped once and reused for the color, label and message lookups
            // below.
            SerologyTestStatus serologyTestStatus = SerologyMapperKt.toSerologyTestStatus(serologyResult.getStatus());
            StatusCornerView statusCornerView = binding.statusCornerView;
            Intrinsics.checkNotNullParameter(serologyTestStatus, "$this$toStatusColor");
            int ordinal = serologyTestStatus.ordinal();
            // Ordinal 0 keeps voided, 1 gives rejected, 2 gives deep_red and 3 gives teal. For
            // example, ordinal 2 colors the corner deep_red. Any higher ordinal throws, so a new
            // status constant needs a branch in all three lookups.
            int i2 = R.color.voided;
            if (ordinal != 0) {
                if (ordinal == 1) {
                    i2 = R.color.rejected;
                } else if (ordinal == 2) {
                    i2 = R.color.deep_red;
                } else if (ordinal == 3) {
                    i2 = R.color.teal;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            statusCornerView.setStatusColor(i2);
            // The status corner view is also a TextView, so the label goes on the same widget that
            // shows the color.
            TextView textView = binding.statusCornerView;
            Intrinsics.checkNotNullParameter(serologyTestStatus, "$this$toStatusText");
            int ordinal1 = serologyTestStatus.ordinal();
            // Same ordinal order as the color: 0 pending, 1 rejected, 2 positive, 3 negative.
            int i4 = R.string.serology_test_pending;
            if (ordinal1 != 0) {
                if (ordinal1 == 1) {
                    i4 = R.string.serology_test_rejected;
                } else if (ordinal1 == 2) {
                    i4 = R.string.serology_test_positive;
                } else if (ordinal1 == 3) {
                    i4 = R.string.serology_test_negative;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            textView.setText(i4);
            TextView textView2 = binding.tvMessage;
            Intrinsics.checkNotNullParameter(serologyTestStatus, "$this$toStatusMessage");
            int ordinal2 = serologyTestStatus.ordinal();
            // The message strings follow that same ordinal mapping.
            int i3 = R.string.serology_test_pending_message;
            if (ordinal2 != 0) {
                if (ordinal2 == 1) {
                    i3 = R.string.serology_test_rejected_message;
                } else if (ordinal2 == 2) {
                    i3 = R.string.serology_test_positive_message;
                } else if (ordinal2 == 3) {
                    i3 = R.string.serology_test_negative_message;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            textView2.setText(i3);
            TextView textView3 = binding.tvDate;
            Intrinsics.checkNotNullExpressionValue(textView3, "tvDate");
            // The stored date is parsed with the yyyy-MM-dd'T'HH:mm:ss pattern. It is shown with
            // weekday, day, month name, year and time in the locale from LocaleHelper.
            textView3.setText(Helpers.reformatDate(serologyResult.getDate(), LocaleHelper.getLocale(), "yyyy-MM-dd'T'HH:mm:ss", "EEEE, dd MMMM, yyyy - HH:mm"));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        if (i == 1) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_serology_test, viewGroup, false);
            // i2 tracks which id is being looked up, so a missing child can be named in the
            // exception below.
            int i2 = R.id.status_corner_view;
            StatusCornerView statusCornerView = (StatusCornerView) inflate.findViewById(R.id.status_corner_view);
            if (statusCornerView != null) {
                i2 = R.id.tv_date;
                TextView textView = (TextView) inflate.findViewById(R.id.tv_date);
                if (textView != null) {
                    i2 = R.id.tv_message;
                    TextView textView2 = (TextView) inflate.findViewById(R.id.tv_message);
                    if (textView2 != null) {
                        // The inflated root must be a ConstraintLayout, or this cast throws.
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                        ItemSerologyTestBinding binding = new ItemSerologyTestBinding(constraintLayout, statusCornerView, textView, textView2);
                        Intrinsics.checkNotNullExpressionValue(binding, "ItemSerologyTestBinding.\u2026tInflater, parent, false)");
                        return new ItemViewHolder(binding);
                    }
                }
            }
            // Reached only when a child lookup returned null. The resource name of the last id
            // tried identifies the missing view.
            String resourceName = inflate.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (i != 2) {
            // Any view type other than 1 or 2 is rejected with an IllegalArgumentException.
            throw new IllegalArgumentException(Helpers.concatInt("Invalid view type - ", i));
        } else {
            View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_footer_progress_bar, viewGroup, false);
            // The footer layout's root is the ProgressBar itself, so the inflated view is cast
            // directly.
            if (inflate2 != null) {
                LayoutFooterProgressBarBinding footerBinding = new LayoutFooterProgressBarBinding((ProgressBar) inflate2);
                Intrinsics.checkNotNullExpressionValue(footerBinding, "LayoutFooterProgressBarB\u2026tInflater, parent, false)");
                return new FooterViewHolder(footerBinding);
            }
            throw new NullPointerException("rootView");
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can reach its status corner, message and date
     * views.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemSerologyTestBinding binding;

        public ItemViewHolder(ItemSerologyTestBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }
    }

    /**
     * The footer holder keeps no reference to its binding. It only supplies the progress bar root
     * to the superclass.
     */
    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(LayoutFooterProgressBarBinding binding) {
            super(binding.rootView);
            Intrinsics.checkNotNullParameter(binding, "binding");
        }
    }
}
