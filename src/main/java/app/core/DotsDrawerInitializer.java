package app.core;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;

import kotlin.jvm.functions.Function0;

/** Builds a DotsLinearLayout's drawer from its spacing, radius and colour when first needed. */
public final class DotsDrawerInitializer implements Function0<DotsDrawer> {

  public final DotsLinearLayout layout;

  public DotsDrawerInitializer(DotsLinearLayout layout) {
    this.layout = layout;
  }

  @Override
  public DotsDrawer invoke() {
    return new DotsDrawer(layout.dotSpacing, layout.dotRadius, layout.dotColor);
  }
}
