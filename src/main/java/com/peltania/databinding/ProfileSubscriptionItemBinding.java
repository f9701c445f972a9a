/*
 * Binds one profile_subscription_item: a CardView holding two image views and three text views.
 * inflate creates the card from the layout and passes it to bind. bind resolves the five children
 * in declaration order and throws a NullPointerException naming the first missing one. Only when
 * all five are found does it construct the binding.
 */
package com.peltania.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.peltania.R;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProfileSubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  // Field names follow the view ids, so this one mirrors R.id.imageView2 as it stands.
  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatTextView skuItemMonthlyPrice;

  @NonNull
  public final AppCompatTextView skuItemName;

  @NonNull
  public final AppCompatTextView skuItemYearlyPrice;

  @NonNull
  public final AppCompatImageView skuSelectedBorder;

  private ProfileSubscriptionItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatTextView skuItemMonthlyPrice,
      @NonNull AppCompatTextView skuItemName, @NonNull AppCompatTextView skuItemYearlyPrice,
      @NonNull AppCompatImageView skuSelectedBorder) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.skuItemMonthlyPrice = skuItemMonthlyPrice;
    this.skuItemName = skuItemName;
    this.skuItemYearlyPrice = skuItemYearlyPrice;
    this.skuSelectedBorder = skuSelectedBorder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSubscriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here holds even when attaching: inflate with true would return the parent,
    // while bind must receive the card itself.
    View root = inflater.inflate(R.layout.profile_subscription_item, parent, false);
    // A true flag requires a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSubscriptionItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each successful lookup falls through to the next, and any null breaks out with id still set
    // to the view just searched. For example, a missing sku_item_yearly_price after three earlier
    // hits leaves id equal to R.id.sku_item_yearly_price.
    missingId: {
      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.sku_item_monthly_price;
      AppCompatTextView skuItemMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuItemMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.sku_item_name;
      AppCompatTextView skuItemName = ViewBindings.findChildViewById(rootView, id);
      if (skuItemName == null) {
        break missingId;
      }

      id = R.id.sku_item_yearly_price;
      AppCompatTextView skuItemYearlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (skuItemYearlyPrice == null) {
        break missingId;
      }

      id = R.id.sku_selected_border;
      AppCompatImageView skuSelectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (skuSelectedBorder == null) {
        break missingId;
      }

      return new ProfileSubscriptionItemBinding((CardView) rootView, imageView2, skuItemMonthlyPrice,
          skuItemName, skuItemYearlyPrice, skuSelectedBorder);
    }
    // getResourceName turns the numeric id back into its package:type/entry resource name so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
