/*
 * Leaves a gap of mDividerWidth px under each list row except the last and paints it with mPaint
 * across the list's inner width. getItemOffsets reserves the space and onDraw fills the same rows,
 * so both apply the same position test. Colour and size are set through chained setters; the
 * defaults are light grey and 1 px.
 */
package com.cyronor.kala.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Horizontal divider of a given height (px) and colour below every row of a vertical list except
 * the last.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mDividerWidth = 1;

    public ItemDivider() {
        mPaint.setColor(Color.LTGRAY);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public ItemDivider setDividerColor(int color) {
        mPaint.setColor(color);
        return this;
    }

    /**
     * @param width divider height in px
     */
    public ItemDivider setDividerWith(int width) {
        mDividerWidth = width;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // With 5 items, positions 0 to 3 get the gap and position 4 does not. NO_POSITION, a row
        // being removed or not yet bound, also gets none.
        if (position != RecyclerView.NO_POSITION && position < count - 1) {
            outRect.set(0, 0, 0, mDividerWidth);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The divider spans from the left padding to the width minus the right padding, so it
        // lines up with the padded content.
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || position >= count - 1) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts at the row's bottom plus its bottom margin and adds the row's translation, so
            // the divider moves with rows during item animations.
            int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + mDividerWidth, mPaint);
        }
    }
}
