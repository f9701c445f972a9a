/*
 * RecyclerView view holder base that keeps the adapter and view binding passed in, and takes its
 * context and inflater from the item view. Each holder creates its own BaseViewModel on the
 * adapter's lifecycle owner and binds it into the layout as data-binding variable 1. The binding
 * is cast to ViewDataBinding, so a plain ViewBinding would fail here even though the type bound
 * allows it. The helper methods resolve strings, resources and the current screen through the
 * application companion, and colors through the item's context.
 */
package com.peltania.gui.base.holder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.peltania.AppApplication;
import com.peltania.gui.base.adapter.BaseAdapter;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;

/**
 * Base holder for RecyclerView.ViewHolder.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseHolder<BA extends BaseAdapter<?>, VB extends ViewBinding> extends RecyclerView.ViewHolder {

  private final BA adapter;
  private final VB binding;
  private final Context context;
  private final LayoutInflater inflater;
  private final BaseViewModel viewModel;

  public BaseHolder(BA adapter, VB binding) {
    super(binding.getRoot());

    this.adapter = adapter;
    this.binding = binding;

    context = this.itemView.getContext();
    inflater = LayoutInflater.from(context);

    // The adapter's owner drives both the view model's LiveData observers and the binding's
    // lifecycle, so bound LiveData reaches the layout only while that owner is active.
    this.viewModel = new BaseViewModel(adapter.getOwner());
    ((ViewDataBinding) this.binding).setVariable(1, viewModel);
    ((ViewDataBinding) this.binding).setLifecycleOwner(adapter.getOwner());
  }

  public BA getAdapter() {
    return adapter;
  }

  public VB getBinding() {
    return binding;
  }

  public LayoutInflater getInflater() {
    return inflater;
  }

  public BaseViewModel getModel() {
    return viewModel;
  }

  protected Context getContext() {
    return context;
  }

  protected BaseScreen<?, ?> getActivity() {
    return (BaseScreen<?, ?>) AppApplication.Companion.getActivity();
  }

  protected View getItemView() {
    return itemView;
  }

  protected LifecycleOwner getOwner() {
    return getAdapter().getOwner();
  }

  protected String getString(Integer resId) {
    return AppApplication.Companion.getString(resId);
  }

  protected Resources getResources() {
    return AppApplication.Companion.getResources();
  }

  protected int getColor(int colorRes) {
    return ContextCompat.getColor(getContext(), colorRes);
  }

  protected int setAlphaComponent(int color, float alpha) {
    // Rounds alpha to the nearest byte and replaces the top 8 bits. For example, alpha 0.5 gives
    // (int) 128.0 = 128 = 0x80, so 0xFF336699 becomes 0x80336699.
    final int alphaByte = (int) (255 * alpha + 0.5f);
    return color & 0x00ffffff | (alphaByte << 24);
  }
}
