/*
 * Keeps the checked item of a bottom navigation view in step with the navigation controller's
 * current destination. The view is held only through a weak reference, so this listener does not
 * keep it alive. If the view has been collected, the next destination change unregisters the
 * listener from the controller. For each menu item, the new destination and then its chain of
 * parent graphs are searched for an id equal to the item's id.
 */
package app.core;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.ref.WeakReference;

/**
 * A listener that keeps the selected item of a {@link BottomNavigationView} in sync with the current
 * navigation destination.
 */
public class BottomNavigationSyncListener implements NavController.OnDestinationChangedListener {
  /**
   * Stores a BottomNavigationView; it is cast back on each callback, and a null result means the
   * view is gone.
   */
  public final WeakReference viewRef;
  public final NavController navController;

  public BottomNavigationSyncListener(WeakReference viewRef, NavController navController) {
    this.viewRef = viewRef;
    this.navController = navController;
  }

  @Override
  public void onDestinationChanged(@NonNull NavController controller,
                                   @NonNull NavDestination destination, @Nullable Bundle arguments) {
    BottomNavigationView view = (BottomNavigationView) viewRef.get();
    if (view == null) {
      // Unregistering here stops later callbacks on a controller whose view no longer exists.
      navController.removeOnDestinationChangedListener(this);
      return;
    }
    Menu menu = view.getMenu();
    for (int h = 0, size = menu.size(); h < size; h++) {
      MenuItem item = menu.getItem(h);
      int itemId = item.getItemId();
      // Walk up the destination's parents looking for the menu item's id.
      boolean destinationMatched = false;
      NavDestination currentDestination = destination;
      // The destination itself is checked before its parents, and the loop ends when getParent
      // returns null at the root graph. Example: if the destination sits in a nested graph whose
      // id equals a menu item id, that item matches through the parent.
      do {
        if (currentDestination.getId() == itemId) {
          destinationMatched = true;
          break;
        }
      } while ((currentDestination = currentDestination.getParent()) != null);
      // Items with no match are not unchecked here.
      if (destinationMatched) {
        item.setChecked(true);
      }
    }
  }
}
