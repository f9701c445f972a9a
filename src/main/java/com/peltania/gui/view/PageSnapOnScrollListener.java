/*
 * Listens to a RecyclerView's scroll callbacks and asks the SnapHelper which view it would snap
 * to. Each scroll callback funnels into notifySnapPositionChange. That method maps the snap view
 * to an adapter position and compares it with snapPosition, the one piece of state, so the
 * listener hears only real changes. behavior chooses which callback triggers the check.
 */
package com.peltania.gui.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Tells which position a SnapHelper has settled on, when it changes: while scrolling
 * (NOTIFY_ON_SCROLL) or once scrolling stops (NOTIFY_ON_SCROLL_STATE_IDLE). With notifyOnInit the
 * first layout also reports its position.
 */
public class PageSnapOnScrollListener extends RecyclerView.OnScrollListener {
    public static final int NOTIFY_ON_SCROLL = 0;
    public static final int NOTIFY_ON_SCROLL_STATE_IDLE = 1;

    private final SnapHelper snapHelper;
    private final int behavior;
    private final boolean notifyOnInit;
    private final OnSnapPositionChangeListener listener;
    /**
     * NO_POSITION until the first successful report, which is what keeps the notifyOnInit branch
     * active until then.
     */
    private int snapPosition = RecyclerView.NO_POSITION;

    public PageSnapOnScrollListener(SnapHelper snapHelper, int behavior, boolean notifyOnInit,
                                    OnSnapPositionChangeListener listener) {
        this.snapHelper = snapHelper;
        this.behavior = behavior;
        this.notifyOnInit = notifyOnInit;
        this.listener = listener;
    }

    /**
     * Under NOTIFY_ON_SCROLL every scroll event checks. Otherwise a check only runs while nothing
     * has been reported and notifyOnInit is set, so the first layout reports the starting page.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // RecyclerView calls onScrolled(0, 0) after its first layout.
        if (behavior == NOTIFY_ON_SCROLL || (notifyOnInit && snapPosition == RecyclerView.NO_POSITION)) {
            notifySnapPositionChange(recyclerView);
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Checks once the list comes to rest, so the listener gets the final page rather than
        // every page passed.
        if (behavior == NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifySnapPositionChange(recyclerView);
        }
    }

    private void notifySnapPositionChange(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Without a layout manager or a snap view, for example on an empty list, nothing is
        // reported and snapPosition is left unchanged.
        if (layoutManager == null) return;
        View snapView = snapHelper.findSnapView(layoutManager);
        if (snapView == null) return;
        int position = layoutManager.getPosition(snapView);
        // Repeated positions are dropped. For example, many scroll events within page 2 produce a
        // single report of 2.
        if (position != snapPosition) {
            snapPosition = position;
            // The listener may be null; snapPosition still advances so later comparisons stay
            // correct.
            if (listener != null) listener.onSnapPositionChange(position);
        }
    }

    public interface OnSnapPositionChangeListener {
        void onSnapPositionChange(int position);
    }
}
