/*
 * Binds one membership item: it fills four text views from a Membership and routes the two button
 * clicks to the view model. Pending work is tracked in dirtyFlags, where bit 1 means the
 * membership changed, bit 2 the view model changed, and bit 4 a full invalidation. executeBindings
 * takes a snapshot of the flags and clears them under the lock. It then sets the texts when bit 1
 * or 4 is set (mask 5) and attaches the click listeners only when bit 4 is set. A view-model
 * change alone updates no views, because the click handlers read the viewModel field when the
 * click happens.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import com.fenrazo.anat.domain.practitioner.model.Membership;
import com.fenrazo.anat.ui.profile.membership.MembershipViewModel;
import com.fenrazo.practitioner.R;

public class MembershipBinding2 extends ItemMembershipBinding implements ItemClickListener.Callback {

  public final View.OnClickListener primaryClickListener;

  public final View.OnClickListener secondaryClickListener;

  @NonNull
  public final LinearLayout rootLayout;

  public long dirtyFlags = -1L;

  public MembershipBinding2(DataBindingComponent bindingComponent, View _root) {
    // mapBindings collects the layout's tagged views into a 7-slot array, which the private
    // constructor unpacks by index.
    this(bindingComponent, _root, mapBindings(bindingComponent, _root, 7, null, null));
  }

  private MembershipBinding2(DataBindingComponent bindingComponent, View _root, Object[] bindings) {
    super(
      bindingComponent,
      _root,
      0,
      (AppCompatButton) bindings[6],
      (AppCompatButton) bindings[5],
      (TextView) bindings[3],
      (TextView) bindings[1],
      (TextView) bindings[2],
      (TextView) bindings[4]
    );

    // Clearing the layout's binding tags leaves the root view's tag as the only one this binding
    // sets.
    secondaryButton.setTag(null);
    primaryButton.setTag(null);
    rootLayout = (LinearLayout) bindings[0];
    rootLayout.setTag(null);
    committeeText.setTag(null);
    dateText.setTag(null);
    organizationText.setTag(null);
    roleText.setTag(null);
    // Storing the binding on the root view's tag lets it be looked up later from that view.
    _root.setTag(R.id.dataBinding, this);

    // The ids 1 and 2 come back to _internalCallbackOnClick to tell the two buttons apart.
    primaryClickListener = new ItemClickListener(this, 1);

    secondaryClickListener = new ItemClickListener(this, 2);

    // Bit 4 makes the first executeBindings attach the listeners and fill the texts.
    invalidateAll();
  }

  @Override
  public void _internalCallbackOnClick(int index, View view) {
    // Index 1 comes from primaryClickListener and index 2 from secondaryClickListener. The current
    // membership is passed as is, which may be null. A click does nothing while the view model is
    // null.
    switch (index) {
      case 1: {
        Membership _item = membership;
        MembershipViewModel _viewModel = viewModel;
        if (_viewModel != null) {
          _viewModel.setOnShowRemoveMembershipClicked(_item);
        }
        break;
      }
      case 2: {
        Membership _item = membership;
        MembershipViewModel _viewModel = viewModel;
        if (_viewModel != null) {
          _viewModel.setOnEditMembershipDeepLink(_item);
        }
        break;
      }
    }
  }

  @Override
  public void executeBindings() {
    long _dirtyFlags;
    synchronized(this) {
      // Taking and clearing the flags together means a change made during binding sets new bits
      // for the next pass instead of being lost.
      _dirtyFlags = dirtyFlags;

      dirtyFlags = 0L;
    }

    Membership _item = membership;

    String _committeeName = null;

    String _formatted = null;

    String _organizationName = null;

    String _roleListString = null;

    // Example: flags 1 gives 1 & 5 nonzero, so the texts are read; flags 2 gives 0, so they are
    // skipped. A null item leaves all four strings null, which clears the text views.
    if ((_dirtyFlags & 5L) != 0 && _item != null) {
      _organizationName = _item.getOrganizationName();
      _roleListString = _item.getRoleString();
      _formatted = _item.getMembershipFormattedDate();
      _committeeName = _item.getCommitteeName();
    }

    // Listeners are attached only on a full invalidation, because they never depend on the bound
    // variables.
    if ((_dirtyFlags & 4) != 0) {
      secondaryButton.setOnClickListener(secondaryClickListener);
      primaryButton.setOnClickListener(primaryClickListener);
    }

    if ((_dirtyFlags & 5) != 0) {
      this.committeeText.setText(_committeeName);

      this.dateText.setText(_formatted);

      this.organizationText.setText(_organizationName);

      this.roleText.setText(_roleListString);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment replaces any pending bits with 4; that still covers the texts through
      // mask 5.
      dirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
    // No observable fields are tracked, so this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Ids 7 and 12 match the ids passed to notifyPropertyChanged below. Any other id returns
    // false, so the caller knows the variable was not accepted.
    if (7 == variableId) {
      setMembership((Membership) variable);
    } else if (12 == variableId) {
      setViewModel((MembershipViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setMembership(Membership membership) {
    this.membership = membership;
    synchronized(this) {
      // Bit 1 marks only the texts for rebinding on the next executeBindings.
      dirtyFlags |= 1L;
    }
    // binding variable id of "membership"
    notifyPropertyChanged(7);

    requestRebind();
  }

  @Override
  public void setViewModel(MembershipViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 2 triggers a pass, but no view update depends on it.
      dirtyFlags |= 2L;
    }
    // binding variable id of "viewModel"
    notifyPropertyChanged(12);

    requestRebind();
  }
}
