/*
 * Builds a row of one, two or three stat cells inside a FrameLayout, each cell made of a colored
 * back layer with a front layer 2dp shorter. A caller gets a Builder from getBuilder with the back
 * color, pixel height and the arrow and icon flags, then calls one of its three add methods. Each
 * add method clears the frame, inflates its layout through the inflater kept since construction,
 * styles it from the Builder's fields and attaches it. Last, it hands the cell views to a callback
 * so the caller can fill in labels, values, icons and listeners.
 */
package com.peltania.gui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;

import com.peltania.R;
import com.peltania.databinding.StatsSectionsOneContentBinding;
import com.peltania.databinding.StatsSectionsThreeContentBinding;
import com.peltania.databinding.StatsSectionsTwoContentBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * After any Builder add call, the only child of this frame is the layout that call inflated.
 */
public class StatsSectionsShape extends FrameLayout {
    private final LayoutInflater layoutInflater;

    public StatsSectionsShape(Context context) {
        super(context);
        layoutInflater = LayoutInflater.from(context);
    }

    public StatsSectionsShape(Context context, AttributeSet attrs) {
        super(context, attrs);
        layoutInflater = LayoutInflater.from(context);
    }

    public StatsSectionsShape(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutInflater = LayoutInflater.from(context);
    }

    public StatsSectionsShape(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Returns a new Builder on every call, and nothing is cached. Builder is an inner class, so
     * its add methods act on this frame. height is in pixels because it goes straight into
     * LayoutParams.
     */
    public Builder getBuilder(@ColorInt int belowColor, int height,  boolean enableAction, boolean enableIcon) {
        return new Builder(belowColor, height, enableAction, enableIcon);
    }

    private LayoutInflater getLayoutInflater() {
        return layoutInflater;
    }

    /**
     * Holds styling that the three layouts share. One Builder can be reused, and each add call
     * replaces whatever the previous call attached.
     */
    public class Builder {
        private final int belowColor;
        private final int height;
        private final boolean enableAction;
        private final boolean enableIcon;

        public Builder(int belowColor,int height, boolean enableAction, boolean enableIcon) {
            this.belowColor = belowColor;
            this.height = height;
            this.enableAction = enableAction;
            this.enableIcon = enableIcon;
        }

        public void addRegisterOneSections(final OneSectionsCallback callback) {
            // Clearing first stops repeated calls from stacking layouts on top of each other.
            StatsSectionsShape.this.removeAllViews();
            StatsSectionsOneContentBinding binding = StatsSectionsOneContentBinding.inflate(getLayoutInflater());
            binding.itemBelowParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            // The front layer is shortened by 2dp, converted with the system display density and
            // rounded. At density 2.75, 2 × 2.75 + 0.5 = 6.0 gives 6px, so a 120px row gets a
            // 114px front layer.
            binding.itemAboveParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height - (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f)));
            binding.itemBelow.setCardBackgroundColor(belowColor);
            // A resource id of 0 means no drawable, so the forward arrow shows on the value's
            // right side only when enableAction is set. The other three sides stay empty.
            binding.itemValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            // GONE rather than INVISIBLE, so a hidden icon also gives up its space in the layout.
            binding.itemIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            StatsSectionsShape.this.addView(binding.getRoot());

            // Runs after the layout is attached. With a null callback the cell is only styled, and
            // its label and value keep whatever the layout defines.
            if (callback != null)
                callback.initSection(binding.item, binding.itemIcon, binding.itemLabel, binding.itemValue);
        }

        /**
         * Follows the same steps as the one-cell version for a left and a right cell. Only this
         * layout has a record icon per side, and the Builder leaves it unstyled for the callback
         * to set up.
         */
        public void addRegisterTwoSections(final TwoSectionsCallback callback) {
            StatsSectionsShape.this.removeAllViews();
            StatsSectionsTwoContentBinding binding = StatsSectionsTwoContentBinding.inflate(getLayoutInflater());
            binding.itemBelowParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            binding.itemAboveParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height - (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f)));
            binding.itemBelowLeft.setCardBackgroundColor(belowColor);
            binding.itemBelowRight.setCardBackgroundColor(belowColor);
            binding.itemLeftValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            binding.itemRightValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            binding.itemLeftIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            binding.itemRightIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            StatsSectionsShape.this.addView(binding.getRoot());

            if (callback != null) {
                // The left side is always set up before the right one.
                callback.initLeftSide(binding.itemAboveLeft, binding.itemLeftIcon, binding.itemLeftRecordIcon, binding.itemLeftLabel, binding.itemLeftValue);
                callback.initRightSide(binding.itemAboveRight, binding.itemRightIcon, binding.itemRightRecordIcon, binding.itemRightLabel, binding.itemRightValue);
            }
        }

        /**
         * Three-cell variant: the back color, arrow and icon flags go to the left, middle and
         * right cells alike, and the callback runs in that order.
         */
        public void addRegisterThreeSections(final ThreeSectionsCallback callback) {
            StatsSectionsShape.this.removeAllViews();
            StatsSectionsThreeContentBinding binding = StatsSectionsThreeContentBinding.inflate(getLayoutInflater());
            binding.itemBelowParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
            binding.itemAboveParent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height - (int)(2 * Resources.getSystem().getDisplayMetrics().density + 0.5f)));
            binding.itemBelowLeft.setCardBackgroundColor(belowColor);
            binding.itemBelowMid.setCardBackgroundColor(belowColor);
            binding.itemBelowRight.setCardBackgroundColor(belowColor);
            binding.itemLeftValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            binding.itemMidValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            binding.itemRightValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, enableAction ? R.drawable.input_arrow_forward_16 : 0, 0);
            binding.itemLeftIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            binding.itemMidIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            binding.itemRightIcon.setVisibility(enableIcon ? View.VISIBLE : View.GONE);
            StatsSectionsShape.this.addView(binding.getRoot());

            if (callback != null) {
                callback.initLeftSide(binding.itemAboveLeft, binding.itemLeftIcon, binding.itemLeftLabel, binding.itemLeftValue);
                callback.initMidSide(binding.itemAboveMid, binding.itemMidIcon, binding.itemMidLabel, binding.itemMidValue);
                callback.initRightSide(binding.itemAboveRight, binding.itemRightIcon, binding.itemRightLabel, binding.itemRightValue);
            }
        }
    }

    public interface OneSectionsCallback {
        void initSection(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value);
    }

    /**
     * root is the above-layer view of each side, and recordIcon arrives untouched by the Builder.
     */
    public interface TwoSectionsCallback {
        void initLeftSide(View root, ShapeableImageView icon, ShapeableImageView recordIcon, MaterialTextView label, MaterialTextView value);
        void initRightSide(View root, ShapeableImageView icon, ShapeableImageView recordIcon, MaterialTextView label, MaterialTextView value);
    }

    public interface ThreeSectionsCallback {
        void initLeftSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value);
        void initMidSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value);
        void initRightSide(View root, ShapeableImageView icon, MaterialTextView label, MaterialTextView value);
    }
}
