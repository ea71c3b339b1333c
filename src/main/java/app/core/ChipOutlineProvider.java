/*
 * Takes a chip view's outline from its chip drawable, so the view's shadow and clipping follow the
 * drawable's shape; with no drawable the outline is made fully transparent.
 */
package app.core;

import com.google.android.material.chip.ChipDrawable;
import android.annotation.TargetApi;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {

	public final Chip chip;

	public ChipOutlineProvider(Chip chip) {
		this.chip = chip;
	}

	@Override
	@TargetApi(21)
	public void getOutline(View view, Outline outline) {
		ChipDrawable chipBackground = (ChipDrawable) chip.getChipDrawable();

		if (chipBackground != null) {
			chipBackground.getOutline(outline);
		} else {
			outline.setAlpha(0.0f);
		}
	}

}
