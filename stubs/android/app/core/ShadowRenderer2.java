package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

/** Stand-in for Material's shape shadow internals that app.core pieces name under this one name: the shadowed view (alpha animation) and ShapePath.ShadowCompatOperation (package-private in material 1.11.0). */
public class ShadowRenderer2 {
    public View view;

    public abstract static class ShadowOp {
        public abstract void draw(Matrix transform, ShadowRenderer shadowRenderer, int shadowElevation, Canvas canvas);
    }
}
