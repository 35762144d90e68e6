/*
 * Horizontal row of five round stars: tapping a star sets the rating to it, tapping the current
 * top star lowers it by one, and the listener hears the new value after the redraw.
 */
package com.syviren.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * 五星评分：点第几颗星就是几分，再点最后一颗亮星则熄灭它；点亮的星为金色
 */
public class RatingBar extends LinearLayout {

    private static final int COUNT = 5;
    private OnRatingChangeListener listener;
    /**
     * Current value; changed only through setStar and may hold a fraction when set from code.
     */
    private float rating;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // 28 dp in pixels; each star also gets a right margin of a third of that.
        int size = (int) (getResources().getDisplayMetrics().density * 28);
        for (int i = 0; i < COUNT; i++) {
            // Captured per star, 1 to 5.
            final int star = i + 1;
            ImageView view = new ImageView(context);
            LayoutParams params = new LayoutParams(size, size);
            params.rightMargin = size / 3;
            addView(view, params);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping star 3 at rating 3 gives 2; tapping star 5 at rating 3 gives 5. A
                    // fractional rating such as 2.5 never equals a star, so any tap sets that
                    // star.
                    setStar(rating == star ? star - 1 : star);
                    if (listener != null) {
                        listener.onRatingChange(rating);
                    }
                }
            });
        }
        // Draws the initial all-unlit state; the children must exist before setStar runs.
        setStar(0);
    }

    /**
     * Repaints all five stars; a star is lit when its index is below the rating, so 2.5 lights
     * three and 0 lights none.
     */
    public void setStar(float star) {
        rating = star;
        for (int i = 0; i < COUNT; i++) {
            // A new drawable per star on each call, since lit and unlit colours differ.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i < star ? 0xFFFFB300 : 0xFFDDDDDD);
            ((ImageView) getChildAt(i)).setImageDrawable(shape);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
