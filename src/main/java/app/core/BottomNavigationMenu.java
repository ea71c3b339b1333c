/*
 * Menu model for a bottom navigation bar that caps the item count at five, makes each added item
 * exclusively checkable and rejects every submenu request.
 */
package app.core;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

/** Implementation of a menu for {@link BottomNavigationView}. */
public final class BottomNavigationMenu extends MenuBuilder {
  public BottomNavigationMenu(Context context) {
    super(context);
  }

  @Override
  public MenuItem addInternal(int groupId, int itemId, int order, CharSequence title) {
    // The check runs before the add, so once size() is 5 a sixth item throws and the menu keeps
    // its existing five.
    if (size() + 1 > 5) {
      throw new IllegalArgumentException(
          "Maximum number of items supported by BottomNavigationView is "
              + 5
              + ". Limit can be checked with BottomNavigationView#getMaxItemCount()");
    } else {
      // Change dispatch is paused around the add and the checkable flag, so listeners see the new
      // item only once it is already exclusive.
      stopDispatchingItemsChanged();
      MenuItem item = super.addInternal(groupId, itemId, order, title);
      ((MenuItemImpl) item).setExclusiveCheckable(true);
      startDispatchingItemsChanged();
      return item;
    }
  }

  /**
   * Always throws, so a menu resource that declares a submenu fails when inflated.
   */
  @Override
  public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
    throw new UnsupportedOperationException(
        "BottomNavigationView does not support submenus");
  }
}
