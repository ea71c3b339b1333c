package app.core;

import com.fenrazo.anat.ui.menu.MenuFragment;

/** Injects the members of MenuFragment; the graph's fragment component implements it. */
public interface MenuFragmentEntryPoint {
  void inject(MenuFragment menuFragment);
}
