/*
 * Callback interface whose four onSelect overloads are all empty defaults, so an implementer
 * overrides only the variant carrying the selection details it needs.
 */
package com.peltania.gui.base;

import java.util.List;

/**
 * Base interface for Select listener.
 */
public interface BaseSelectListener<T> {

  default void onSelect() {
  }

  default void onSelect(T selectedItem) {
  }

  default void onSelect(T selectedItem, int position) {
  }

  default void onSelect(T selectedItem, int position, List<T> items) {
  }
}
