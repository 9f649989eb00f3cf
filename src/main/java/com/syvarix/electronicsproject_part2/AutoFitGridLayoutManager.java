/*
 * Grid layout manager that sets its span count from a target cell size: the number of whole cells
 * of columnWidth pixels that fit across the usable space, never fewer than one. The count is
 * worked out in onLayoutChildren once the view has a size, and worked out again only after
 * setColumnWidth accepts a new width.
 */
package com.syvarix.electronicsproject_part2;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutoFitGridLayoutManager extends GridLayoutManager {
    private int columnWidth;
    private boolean columnWidthChanged = true;

    public AutoFitGridLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        setColumnWidth(columnWidth);
    }

    public void setColumnWidth(int columnWidth) {
        // Zero, negative and unchanged widths are ignored, so they never trigger a recount.
        if (columnWidth > 0 && columnWidth != this.columnWidth) {
            this.columnWidth = columnWidth;
            columnWidthChanged = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (columnWidthChanged && columnWidth > 0) {
            int totalSpace;
            if (getOrientation() == VERTICAL) {
                totalSpace = getWidth() - getPaddingRight() - getPaddingLeft();
            } else {
                totalSpace = getHeight() - getPaddingTop() - getPaddingBottom();
            }

            // Integer division rounds down: 1000 px of usable space over 500 gives 2 spans, while
            // 300 px gives 0, which is raised to 1.
            int spanCount = Math.max(1, totalSpace / columnWidth);
            setSpanCount(spanCount);
            columnWidthChanged = false;
        }
        // The span count is set before the superclass lays out children, so this same pass already
        // uses it.
        super.onLayoutChildren(recycler, state);
    }
}
