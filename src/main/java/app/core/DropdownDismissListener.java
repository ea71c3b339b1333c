/*
 * When the dropdown closes, records on the controller that it was dismissed and at what time, then
 * asks the controller to update with false.
 */
package app.core;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {

	public final DropdownController owner;

	public DropdownDismissListener(DropdownController dropdownController) {
		owner = dropdownController;
	}

	@Override
	public void onDismiss() {
		owner.dismissed = true;
		owner.dismissTime = System.currentTimeMillis();
		DropdownController.updateDropdown(owner, false);
	}
}
