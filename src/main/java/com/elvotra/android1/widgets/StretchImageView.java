/*
 * Sizes the view to the height it is given and derives the width from the drawable's aspect ratio,
 * measuring 0 by 0 without a drawable and falling back to ImageView's own measuring if anything
 * throws.
 */
package com.elvotra.android1.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class StretchImageView extends ImageView {

	public StretchImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public StretchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public StretchImageView(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			Drawable drawable = this.getDrawable();
			if (drawable == null) {
				setMeasuredDimension(0, 0);
			} else {
				// Width follows the drawable's aspect ratio at the given height
				float ratio = (float) drawable.getIntrinsicWidth()
						/ (float) drawable.getIntrinsicHeight();
				// Only the size of the height spec is used; its mode is ignored.
				int size = MeasureSpec.getSize(heightMeasureSpec);
				// For example, a 200x100 drawable at height 50 gives ratio 2.0 and width 100.
				setMeasuredDimension((int) (size * ratio), size);
			}
		} catch (Exception e) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
