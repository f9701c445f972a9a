/*
 * Reports a clicked list item's view together with its plan string.
 */
package com.peltania.utils.subscription;

import android.view.View;

public interface RecyclerViewClickListener {
    void recyclerViewItemClicked(View v, String plan);
}
