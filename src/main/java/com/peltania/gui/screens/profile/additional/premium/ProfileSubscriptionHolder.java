/*
 * Fills one subscription row from the billing SkuDetails of a Subscription, showing both a yearly
 * and a monthly figure. It also remembers the row's product id so that a tap reports it to the
 * shared click listener.
 */
package com.peltania.gui.screens.profile.additional.premium;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.R;
import com.peltania.logic.models.Subscription;
import com.peltania.utils.generic.AppUtils;
import com.peltania.utils.subscription.RecyclerViewClickListener;

import java.util.Currency;

public class ProfileSubscriptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    @BindView(R.id.sku_item_name)
    AppCompatTextView itemName;
    @BindView(R.id.sku_item_yearly_price)
    AppCompatTextView itemYearlyPrice;
    @BindView(R.id.sku_item_monthly_price)
    AppCompatTextView itemMonthlyPrice;
    @BindView(R.id.sku_selected_border)
    ImageView selectedBorder;

    private final RecyclerViewClickListener itemClickedListener;
    /**
     * Set by bind. It stays null until a non-null item is bound, and keeps the last id when bind
     * receives null.
     */
    private String productId;

    public ProfileSubscriptionHolder(View itemView, RecyclerViewClickListener itemClickedListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemClickedListener = itemClickedListener;
        itemView.setOnClickListener(this);
    }

    void bind(Subscription data) {
        LogUtils.i("Bind a product to Holder");

        if (data != null) {
            SkuDetails skuDetails = data.getSkuDetails();
            productId = skuDetails.getSku();

            // A SKU whose id contains "monthly" shows its store price as the monthly figure and
            // gets a derived yearly one; any other SKU is treated as yearly and gets a derived
            // monthly figure.
            if (productId.contains("monthly")) {
                // Micros are millionths of the currency unit. For example, 4,990,000 micros times
                // 12 is 59,880,000, divided by 1,000,000 is 59.88, which rounds to 60.
                int yearlyPrice = Math.round((skuDetails.getPriceAmountMicros() * 12) / 1000000f);
                itemYearlyPrice.setText(yearlyPrice + Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol());
                itemMonthlyPrice.setText(skuDetails.getPrice());
            } else {
                // Dividing by 12,000,000 turns yearly micros into whole monthly units. For
                // example, 59,990,000 gives about 4.999, which rounds to 5.
                long monthlyPrice = Math.round(skuDetails.getPriceAmountMicros() / 1.2E07);
                itemYearlyPrice.setText(skuDetails.getPrice());
                itemMonthlyPrice.setText(monthlyPrice + Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol());
            }

            itemName.setText(AppUtils.removeAppNameFromSkuTitle(skuDetails.getTitle()));

            if (data.getIsSelected()) {
                selectedBorder.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the border's space, so row layout does not
                // shift when the selection changes.
                selectedBorder.setVisibility(View.INVISIBLE);
            }

        }
    }

    /**
     * Passes the product id of the clicked item to the listener.
     *
     * @param view the clicked item
     */
    @Override
    public void onClick(View view) {
        itemClickedListener.recyclerViewItemClicked(view, productId);
    }
}
