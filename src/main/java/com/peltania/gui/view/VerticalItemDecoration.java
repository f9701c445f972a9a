/*
 * Sets per-item spacing for a vertical RecyclerView in one of two modes, chosen by whether
 * sidesSpace holds the -1 marker. One mode uses separate side and gap sizes; the other applies a
 * single space around items or only between them.
 */
package com.peltania.gui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalItemDecoration extends RecyclerView.ItemDecoration {
    private final int betweenSpace;
    private int sidesSpace;

    private boolean includeEdge = false;

    public VerticalItemDecoration(int betweenSpace, int sidesSpace) {
        this.betweenSpace = betweenSpace;
        this.sidesSpace = sidesSpace;
    }

    public VerticalItemDecoration(int space, boolean includeEdge) {
        // -1 marks single-space mode for getItemOffsets, so passing -1 as sidesSpace to the other
        // constructor selects this mode too.
        this.sidesSpace = -1;
        betweenSpace = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildViewHolder(view).getAbsoluteAdapterPosition();
        int itemCount = state.getItemCount();

        if (sidesSpace != -1) {
            // With betweenSpace 8 and sidesSpace 16 over three items: item 0 gets top 16 and
            // bottom 8, item 1 gets top 0 and bottom 8, and item 2 gets top 0 and bottom 16. A
            // lone item matches position 0, so its bottom is 8.
            if (position == 0) {     // top
                outRect.left = sidesSpace;
                outRect.right = sidesSpace;
                outRect.top = sidesSpace;
                outRect.bottom = betweenSpace;
            } else if (position == itemCount - 1) {  // bottom
                outRect.left = sidesSpace;
                outRect.right = sidesSpace;
                outRect.top = 0;
                outRect.bottom = sidesSpace;
            } else {        // middle
                outRect.left = sidesSpace;
                outRect.right = sidesSpace;
                outRect.top = 0;
                outRect.bottom = betweenSpace;
            }
        } else {
            // Every item gets the space on its bottom, left and right, and only the first also
            // gets it on top, so each gap between neighbours is one space wide.
            if (includeEdge) {
                if (position == 0) outRect.top = betweenSpace;  // top
                outRect.bottom = betweenSpace;  // bottom
                outRect.left = betweenSpace;
                outRect.right = betweenSpace;
            } else if (position != itemCount - 1) {  // item bottom
                outRect.bottom = betweenSpace;
            }
        }
    }
}
