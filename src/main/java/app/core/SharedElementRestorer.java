/*
 * Runnable that restores transition names on shared views by inverting a name map: a view whose
 * current name is a map value gets that entry's key back. The transition argument is not kept.
 */
package app.core;

import androidx.fragment.app.FragmentTransitionImpl;
import android.view.View;

import java.util.ArrayList;
import java.util.Map;

public class SharedElementRestorer implements Runnable {
  public final ArrayList<View> sharedViews;
  public final Map<String, String> nameMap;

  public SharedElementRestorer(FragmentTransitionImpl transition, ArrayList<View> shared, Map<String, String> nameMap) {
    this.sharedViews = shared;
    this.nameMap = nameMap;
  }

  @Override
  public void run() {
    final int count = sharedViews.size();
    for (int i = 0; i < count; i++) {
      final View view = sharedViews.get(i);
      final String transitonName = view.getTransitionName();
      if (transitonName != null) {
        // Map the current transition name back to its original key
        String originalName = null;
        // Linear scan over the map; with duplicate values the first entry in iteration order wins.
        for (Map.Entry<String, String> entry : nameMap.entrySet()) {
          if (transitonName.equals(entry.getValue())) {
            originalName = entry.getKey();
            break;
          }
        }
        // With map {"hero" -> "hero_1"}, a view named "hero_1" becomes "hero"; a name found in no
        // value becomes null.
        view.setTransitionName(originalName);
      }
    }
  }
}
