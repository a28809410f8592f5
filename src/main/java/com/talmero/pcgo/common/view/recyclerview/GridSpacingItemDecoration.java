/*
 * Computes each cell's outer offsets from its span index so that every column keeps the same
 * width. A column's left and right shares of horizontalSpacing step by column/spanCount, and the
 * shares of two neighbours always add up to one full spacing. Without a grid or staggered layout
 * manager, the list is treated as one column at index 0.
 */
package com.talmero.pcgo.common.view.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Even gaps between the cells of a grid: horizontalSpacing between columns, verticalSpacing between
 * rows; with includeEdge also before the first and after the last column and above the first row.
 * The span count is read from the list's layout manager (1 for a linear list).
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spacing, boolean includeEdge) {
        this(spacing, spacing, includeEdge);
    }

    public GridSpacingItemDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int spanCount = 1;
        int column = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) manager;
            spanCount = grid.getSpanCount();
            // The span index is used instead of position % spanCount, so items with span sizes
            // other than 1 land in the right column.
            column = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            // A staggered grid assigns spans at layout time, so the index comes from the view's
            // layout params rather than from the position.
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        boolean firstRow = position < spanCount;
        if (includeEdge) {
            // Example with 3 columns and 30px: left/right are 30/10, 20/20 and 10/30. That gives
            // 30 at both outer edges and 10 + 20 = 30 between columns.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            if (firstRow) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Example with 3 columns and 30px: left/right are 0/20, 10/10 and 20/0. The outer
            // edges get nothing, and each inner gap is 20 + 10 = 30.
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            if (!firstRow) {
                outRect.top = verticalSpacing;
            }
        }
    }
}
