/*
 * A vertical label-over-value widget. The constructor inflates a layout into this view and keeps
 * its label and content TextViews. It then takes the initial label, content text and all-caps
 * setting from XML attributes. The setters forward to those two TextViews.
 */
package com.fenrazo.anat.ui.widget;


import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenrazo.practitioner.R;

public class OutputLabeled extends LinearLayout {
    public final TextView labelView;
    public final TextView contentView;

    public String getText() {
        return this.contentView.getText().toString();
    }

    public void setLabel(int label) {
        // Takes a string resource id, not literal text.
        this.labelView.setText(label);
    }

    public void setTextColor(int color) {
        // Expects a color resource id, which is resolved through the context; passing an already
        // resolved ARGB value would fail as an unknown resource.
        this.contentView.setTextColor(this.getContext().getColor(color));
    }

    public void setAllCaps(boolean allCaps) {
        this.contentView.setAllCaps(allCaps);
    }

    public void setContentTextDirection(int textDirection) {
        this.contentView.setTextDirection(textDirection);
    }

    public void setText(String text) {
        // Skips the update when the shown text already equals the new text, so listeners and
        // layout are not triggered for no change. A null argument never matches and is always
        // passed on.
        if (!this.contentView.getText().toString().equals(text)) {
            this.contentView.setText(text);
        }

    }

    public OutputLabeled(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(this.getContext(), R.layout.layout_label_content_text, this);
        this.setOrientation(LinearLayout.VERTICAL);
        this.labelView = (TextView)this.findViewById(R.id.tv_label);
        this.contentView = (TextView)this.findViewById(R.id.tv_content);
        if (attrs != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attrs, R.styleable.OutputLabeled, 0, 0);

            try {
                // Styleable index 2 is the label, 1 is all-caps (default false) and 0 is the
                // content text. The strings are null when the attribute is absent.
                this.labelView.setText(array.getString(2));
                this.contentView.setAllCaps(array.getBoolean(1, false));
                this.contentView.setText(array.getString(0));
            } finally {
                array.recycle();
            }
        }

    }
}
