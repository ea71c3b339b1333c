/*
 * Composite shadow operation that draws its child shadow ops in list order. Each child is drawn
 * with the matrix stored at construction, not the one passed to draw.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.List;

public class ShadowGroupDrawable extends ShadowRenderer2.ShadowOp {

  public final List<ShadowRenderer2.ShadowOp> shadowOps;
  public final Matrix transform;

  public ShadowGroupDrawable(ShadowRenderer2 this$0, List<ShadowRenderer2.ShadowOp> shadowOps, Matrix transform) {
    this.shadowOps = shadowOps;
    this.transform = transform;
  }

  @Override
  public void draw(
      Matrix transform,
      ShadowRenderer shadowSpec,
      int shadowElevation,
      Canvas canvas) {
    for (ShadowRenderer2.ShadowOp shadowOp : shadowOps) {
      // Spec, elevation and canvas pass through unchanged, so every child shares them.
      shadowOp.draw(this.transform, shadowSpec, shadowElevation, canvas);
    }
  }
}
