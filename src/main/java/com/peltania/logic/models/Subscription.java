/*
 * Pairs a billing product's details with a selection flag so a list adapter can show and diff
 * subscription options. DIFF_CALLBACK tells DiffUtil which rows are the same product and when a
 * row must be redrawn.
 */
package com.peltania.logic.models;

import androidx.recyclerview.widget.DiffUtil;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;

public class Subscription {

    /**
     * Identity is the SKU string alone. Content equality also needs an equal selection flag.
     * Example: old (sku "a", false) against new (sku "a", true) counts as the same item with
     * changed contents, so the row is rebound instead of removed and inserted.
     */
    public static final DiffUtil.ItemCallback<Subscription> DIFF_CALLBACK = new DiffUtil.ItemCallback<Subscription>() {
        @Override
        public boolean areItemsTheSame(Subscription oldItem, Subscription newItem) {
            // Logs on every comparison, so a large list produces one log line per compared pair.
            LogUtils.i("testing are items the same");
            return oldItem.getSkuDetails().getSku().equals(newItem.getSkuDetails().getSku());
        }


        @Override
        public boolean areContentsTheSame(Subscription oldItem, Subscription newItem) {
            LogUtils.i("testing are contents the same");
            return oldItem.getSkuDetails().getSku().equals(newItem.getSkuDetails().getSku()) &&
                    oldItem.getIsSelected().equals(newItem.getIsSelected());
        }


    };


    private SkuDetails skuDetails;
    private Boolean isSelected;

    public Subscription(SkuDetails skuDetails, Boolean isSelected) {
        this.skuDetails = skuDetails;
        this.isSelected = isSelected;
    }

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public Boolean getIsSelected() {
        return isSelected;
    }

    public void setSkuDetails(SkuDetails skuDetails) {
        this.skuDetails = skuDetails;
    }


    public void setIsSelected(Boolean isSelected) {
        this.isSelected = isSelected;
    }
}
