/*
 * Abstract base of the membership row's data binding. It holds the row's two buttons and four text
 * views, which are passed in already found. It also holds the membership and view-model variables,
 * which the abstract setters fill in subclasses.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.fenrazo.anat.domain.practitioner.model.Membership;
import com.fenrazo.anat.ui.profile.membership.MembershipViewModel;

/**
 * Binding of one membership row (item_membership): dates, organisation, committee and role, the
 * remove (primary) and edit (secondary) buttons.
 */
public abstract class ItemMembershipBinding extends ViewDataBinding {
    public final AppCompatButton secondaryButton;
    public final AppCompatButton primaryButton;
    public final TextView committeeText;
    public final TextView dateText;
    public final TextView organizationText;
    public final TextView roleText;
    /**
     * These are the binding variables. Nothing in this class assigns them, so they stay null until
     * a subclass's setter runs.
     */
    public Membership membership;
    public MembershipViewModel viewModel;

    /**
     * localFieldCount is passed unchanged to ViewDataBinding. The secondary (edit) button comes
     * before the primary (remove) button in the argument order.
     */
    public ItemMembershipBinding(Object bindingComponent, View root, int localFieldCount,
                                 AppCompatButton secondaryButton, AppCompatButton primaryButton,
                                 TextView committeeText, TextView dateText, TextView organizationText,
                                 TextView roleText) {
        super(bindingComponent, root, localFieldCount);
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
        this.committeeText = committeeText;
        this.dateText = dateText;
        this.organizationText = organizationText;
        this.roleText = roleText;
    }

    public abstract void setMembership(Membership membership);

    public abstract void setViewModel(MembershipViewModel viewModel);
}
