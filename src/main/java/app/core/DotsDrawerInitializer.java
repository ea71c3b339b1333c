package app.core;

import com.fenrazo.anat.ui.widget.dots.DotsLinearLayout;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds a DotsLinearLayout's drawer from its dot attributes, on first use. */
public final class DotsDrawerInitializer extends Lambda<DotsDrawer> implements Function0<DotsDrawer> {
    private final DotsLinearLayout layout;

    public DotsDrawerInitializer(DotsLinearLayout layout) {
        super(0);
        this.layout = layout;
    }

    @Override
    public DotsDrawer invoke() {
        return new DotsDrawer(layout.dotSpacing, layout.dotRadius, layout.dotColor);
    }
}
