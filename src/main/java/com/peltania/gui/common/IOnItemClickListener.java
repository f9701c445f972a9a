/*
 * Click callback that receives the item as an untyped Object, so the receiver must cast it.
 */
package com.peltania.gui.common;

public interface IOnItemClickListener {
    void onItemClick(Object item);
}
