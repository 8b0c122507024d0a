/*
 * Draws a horizontal line under each row of a RecyclerView and reserves that much space below the
 * row; it can leave out the line under the last adapter item. DividerBuilder collects the height,
 * the colour resource and the last-line choice, and build hands them to the private constructor,
 * which resolves the colour into the paint once. getItemOffsets and onDraw both ask hasDivider, so
 * the reserved space and the drawn lines always agree.
 */
package cn.ixbetec.party.ui.views.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of a given height and colour under each row of a vertical list, the last one optional.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int height;
    private final boolean showLast;
    private final Paint paint = new Paint();

    private DividerDecoration(DividerBuilder builder) {
        height = builder.height;
        showLast = builder.showLast;
        // The colour is resolved once, here; an unknown resource id throws at build time, not
        // while drawing.
        paint.setColor(ContextCompat.getColor(builder.context, builder.colorResId));
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        // Compares the adapter position with the last index: with 5 items, position 4 gets no line
        // when showLast is false. A view that is being removed reports -1, which is below the last
        // index, so it keeps its line.
        return showLast || parent.getChildAdapterPosition(child) < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, so rows are pushed apart by exactly height pixels.
        outRect.set(0, 0, 0, hasDivider(view, parent) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                // The line spans the list's width inside its paddings and fills exactly the gap
                // reserved below the child.
                canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + height, paint);
            }
        }
    }

    /**
     * size and dividerHeight (setHeight) set the height in pixels; colorResId and dividerColor
     * (setColorResource) the colour resource.
     */
    public static class DividerBuilder {
        private final Context context;
        /**
         * Defaults: 1 px high, darker_gray, and the last line shown.
         */
        private int height = 1;
        private int colorResId = android.R.color.darker_gray;
        private boolean showLast = true;

        public DividerBuilder(Context context) {
            this.context = context;
        }

        public DividerBuilder size(int height) {
            this.height = height;
            return this;
        }

        public DividerBuilder dividerHeight(int height) {
            return size(height);
        }

        public DividerBuilder setHeight(int height) {
            return size(height);
        }

        public DividerBuilder colorResId(int colorResId) {
            this.colorResId = colorResId;
            return this;
        }

        public DividerBuilder dividerColor(int colorResId) {
            return colorResId(colorResId);
        }

        public DividerBuilder setColorResource(int colorResId) {
            return colorResId(colorResId);
        }

        public DividerBuilder showLastDivider() {
            showLast = true;
            return this;
        }

        public DividerBuilder hideLastDivider() {
            showLast = false;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
