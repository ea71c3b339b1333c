package app.core;

import com.fenrazo.anat.ui.serology.SerologyTestFragment;

/** Injects the members of SerologyTestFragment; the graph's fragment component implements it. */
public interface SerologyTestComponent {
  void injectSerologyTestFragment(SerologyTestFragment serologyTestFragment);
}
