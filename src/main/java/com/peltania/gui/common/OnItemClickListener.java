package com.peltania.gui.common;

/**
 * Typed click callback that also reports the position in the list.
 */
public interface OnItemClickListener<T> {
    /**
     * @param item the clicked item
     * @param position the position of the clicked item
     */
    void onItemClick(T item, int position);
}
