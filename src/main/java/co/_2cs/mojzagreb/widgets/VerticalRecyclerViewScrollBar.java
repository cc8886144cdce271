/*
 * Draws a track background from styled attributes and one thumb child view, then slides that thumb
 * across its width as an attached RecyclerView scrolls horizontally. init builds the thumb once.
 * setupWithRecyclerView registers a listener that turns the list's horizontal scroll offset into
 * the thumb's left margin.
 */
package co._2cs.mojzagreb.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import co.pelmelio.mojzagreb.R;

/**
 * UI control which can replace regular scrollbars.
 */

public class VerticalRecyclerViewScrollBar extends FrameLayout {

    /**
     * Single child view that is moved by changing its left margin.
     */
    View thumbView;
    /**
     * Kept as a field so the scroll listener can change the margin in place.
     */
    FrameLayout.LayoutParams thumbLayoutParams;
    /**
     * Travel distance in pixels, computed on the first scroll because the width is only known
     * after layout; while it is still 0 it is computed again on the next scroll.
     */
    int scrollRange;

    public VerticalRecyclerViewScrollBar(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public VerticalRecyclerViewScrollBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public VerticalRecyclerViewScrollBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Missing drawables come back as null, and a missing thumb width defaults to 0 px, which
        // leaves the thumb with no width.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalRecyclerViewScrollBar);
        Drawable backgroundDrawable = a.getDrawable(R.styleable.VerticalRecyclerViewScrollBar_scrollBarTrack);
        Drawable thumbDrawable = a.getDrawable(R.styleable.VerticalRecyclerViewScrollBar_scrollBarThumb);
        int thumbWidth = a.getDimensionPixelSize(R.styleable.VerticalRecyclerViewScrollBar_scrollBarThumbWidth, 0);
        a.recycle();

        setBackground(backgroundDrawable);

        thumbView = new View(context);
        // The thumb width is fixed by the attribute and its height fills the bar.
        thumbLayoutParams = new FrameLayout.LayoutParams(thumbWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        thumbLayoutParams.gravity = Gravity.CENTER_VERTICAL;
        thumbView.setLayoutParams(thumbLayoutParams);
        thumbView.setBackground(thumbDrawable);

        addView(thumbView);
    }

    public void setupWithRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollRange == 0) {
                    // Example: a 300 px bar with 10 px padding on each side and a 40 px thumb
                    // gives 300 - 10 - 10 - 40 = 240 px of travel.
                    scrollRange = getWidth() - getPaddingLeft() - getPaddingRight() - thumbView.getWidth();
                }
                int scrollOffset = recyclerView.computeHorizontalScrollOffset();
                int contentSize = recyclerView.computeHorizontalScrollRange();
                int visibleSize = recyclerView.computeHorizontalScrollExtent();

                // Example: offset 500, content 2000 and visible 1000 give 500 / 1000 = 0.5, so the
                // margin becomes 0.5 * 240 = 120 px.
                float scrollPercent = scrollOffset / (float)(contentSize - visibleSize);

                thumbLayoutParams.leftMargin = (int) (scrollRange * scrollPercent);
                // Changing a field of the existing LayoutParams does not trigger a layout pass on
                // its own.
                thumbView.requestLayout();
            }
        });
    }
}
