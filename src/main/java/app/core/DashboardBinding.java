/*
 * Data-binding class for the dashboard fragment layout: it maps view IDs to array slots, hands the
 * resolved views to the superclass, and keeps messageText in sync with the view model's message
 * LiveData. The constructor maps the layout once, binds the included header and error views, then
 * calls invalidateAll so a first pass is scheduled. Dirty bits in mDirtyFlags track what changed:
 * 1 for a new message value, 2 for a new view model, 4 for a full invalidate; executeBindings
 * takes and clears them under the object's lock and updates messageText only when any is set.
 */
package app.core;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrazo.anat.ui.widget.image.OutputCountdown;
import com.fenrazo.practitioner.R;
import com.fenrazo.practitioner.databinding.FragmentDashboardBinding;

public class DashboardBinding extends FragmentDashboardBinding {
    /**
     * Maps each layout view ID to its slot in the 23-entry array that mapBindings fills; the
     * private constructor reads those slots by index, so a number changed here must change in the
     * matching cast there.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    static {
        VIEW_ID_TO_INDEX.put(R.id.dashboard_header, 2);
        VIEW_ID_TO_INDEX.put(R.id.swipeRefreshLayout, 4);
        VIEW_ID_TO_INDEX.put(R.id.axis_Y,5);
        VIEW_ID_TO_INDEX.put(R.id.pnl_update,6);
        VIEW_ID_TO_INDEX.put(R.id.btn_skip,7);
        VIEW_ID_TO_INDEX.put(R.id.btn_update_now,8);
        VIEW_ID_TO_INDEX.put(R.id.pnl_covid_vaccine,9);
        VIEW_ID_TO_INDEX.put(R.id.btn_covid_vaccine_learn_more,10);
        VIEW_ID_TO_INDEX.put(R.id.pnl_serology,11);
        VIEW_ID_TO_INDEX.put(R.id.btnCheckSerologyResult,12);
        VIEW_ID_TO_INDEX.put(R.id.pnl_days_left,13);
        VIEW_ID_TO_INDEX.put(R.id.tvExpirationDate,14);
        VIEW_ID_TO_INDEX.put(R.id.tvRefresh,15);
        VIEW_ID_TO_INDEX.put(R.id.tvRefreshWarning,16);
        VIEW_ID_TO_INDEX.put(R.id.imgCountDown,17);
        VIEW_ID_TO_INDEX.put(R.id.llIssuedPrescriptions,18);
        VIEW_ID_TO_INDEX.put(R.id.title_prescriptions,19);
        VIEW_ID_TO_INDEX.put(R.id.container_sick_leaves,20);
        VIEW_ID_TO_INDEX.put(R.id.value_sick_leaves,21);
        VIEW_ID_TO_INDEX.put(R.id.title_sick_leaves,22);


    }

    public final LinearLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long mDirtyFlags = -1L;

    public DashboardBinding(DataBindingComponent bindingComponent, View root) {
        // Resolves all 23 view slots (indexes 0 to 22) from the inflated root in one pass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,
                23, null, VIEW_ID_TO_INDEX));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View view,
                            Object[] objects) {
        // The 1 is the number of observed local fields, matching the single LiveData registered at
        // slot 0 in executeBindings.
        super(bindingComponent, view, 1, (Guideline) objects[5],
                (AppCompatButton) objects[12], (AppCompatButton) objects[10],
                (TextView) objects[7], (AppCompatButton) objects[8],
                (LinearLayout) objects[20],
                bindHeader(objects),(OutputCountdown) objects[17],
                (LinearLayout) objects[18], (LinearLayout) objects[9],
                (LinearLayout) objects[13],
                (LinearLayout) objects[11],
                (LinearLayout) objects[6], (SwipeRefreshLayout) objects[4],
                (TextView) objects[19],(TextView) objects[22],
                (AppCompatTextView) objects[14],
                (TextView) objects[15],
                (AppCompatTextView) objects[16],(TextView)objects[1],(TextView)objects[21]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clearing the tag drops the marker that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        // The included error layout is optional; when present it is bound, but the resulting
        // binding is not kept.
        if (objects[3] != null) {
            ViewErrorBinding.bind((View) objects[3]);
        }

        this.messageText.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be found again from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // Binds the included header; throws naming the first required view that is missing.
    private static DashboardHeaderBinding bindHeader(Object[] objects) {
        // A missing header slot is allowed and yields a null header binding instead of an
        // exception.
        if (objects[2] == null) {
            return null;
        }
        View headerView = (View) objects[2];
        // missingId is advanced just before each lookup, so if app_bar is found but btnMenu is
        // not, the exception carries btnMenu's resource name.
        int missingId = R.id.app_bar;
        FrameLayout appBar = (FrameLayout) headerView.findViewById(R.id.app_bar);
        if (appBar != null) {
            missingId = R.id.btnMenu;
            ImageButton btnMenu = (ImageButton) headerView.findViewById(R.id.btnMenu);
            if (btnMenu != null) {
                missingId = R.id.img_logo;
                ImageView imgLogo = (ImageView) headerView.findViewById(R.id.img_logo);
                if (imgLogo != null) {
                    // The header root is the FrameLayout passed twice to DashboardHeaderBinding.
                    FrameLayout headerRoot = (FrameLayout) headerView;
                    missingId = R.id.txtName;
                    TextView txtName = (TextView) headerView.findViewById(R.id.txtName);
                    if (txtName != null) {
                        return new DashboardHeaderBinding(headerRoot, appBar, btnMenu, imgLogo, headerRoot, txtName);
                    }
                }
            }
        }
        String resourceName = headerView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void executeBindings() {
        long j;
        LiveData<String> liveData;
        // Reading and clearing the flags together means a change that arrives during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DashboardViewModel dashboardViewModel = this.viewModel;
        String str = null;
        // Mask 7 covers message change (1), view model change (2) and full invalidate (4); e.g.
        // flags 2 alone still re-read the message from the new view model.
        if ((j & 7) != 0) {
            if (dashboardViewModel != null) {
                liveData = dashboardViewModel.messageState;
            } else {
                liveData = null;
            }
            // Registering slot 0, even with null, replaces the observed LiveData, so an old view
            // model's message changes stop reaching onFieldChange.
            updateLiveDataRegistration(0, liveData);
            if (liveData != null) {
                str = liveData.getValue();
            }
        }
        if ((j & 7) != 0) {
            this.messageText.setText(str);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing is enough, since bit 4 alone passes the mask-7 check
            // in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the message LiveData, is observed; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelMessageState((LiveData) object, fieldId);
    }



    private boolean onChangeViewModelMessageState(LiveData<String> liveData, int i) {
        // Field id 0 means the whole value changed; other ids are ignored.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 alone makes executeBindings re-read the message; returning true lets the
            // caller schedule that pass.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 marks a new view model so the next pass re-registers its message LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }
}
