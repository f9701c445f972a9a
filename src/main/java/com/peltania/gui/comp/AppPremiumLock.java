/*
 * A frame view that covers premium-only content with a subscribe prompt. At construction it reads
 * its `type` attribute, starts hidden, and inflates one prompt layout filled in for that type. The
 * `premiumLockEnabled` binding adapter then shows or hides it from the user's premium state. Each
 * prompt's button opens the purchase screen with a placement key.
 */
package com.peltania.gui.comp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.peltania.R;
import com.peltania.databinding.PremiumLockContentBinding;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;

public class AppPremiumLock extends FrameLayout {
    /**
     * Builds the view without reading attributes or inflating content, so neither the prompt nor
     * the initial GONE visibility is applied.
     */
    public AppPremiumLock(@NonNull Context context) {
        super(context);
    }

    public AppPremiumLock(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public AppPremiumLock(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public AppPremiumLock(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr,
                          int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Reads the type string, hides the view, then builds the prompt. A missing `type` attribute
     * gives null, which becomes "" before `addContent`.
     */
    private void init(@NonNull Context context,
                       @Nullable AttributeSet attrs,
                       int defStyleAttr) {

        String type = "";
        TypedArray typedArray = null;
        try {
            // The style arguments are 0 here, so only values set directly on the tag or through
            // its style are read.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppPremiumLock, 0, 0);
            type = typedArray.getString(R.styleable.AppPremiumLock_type);
        } finally {
            // Recycling in `finally` releases the array even if reading the string throws.
            if (typedArray != null) typedArray.recycle();
        }

        // The view stays hidden until the binding adapter reports a non-premium user.
        setVisibility(View.GONE);
        addContent(type == null ? "" : type);
    }

    /**
     * Picks texts and a purchase placement by type. "0" and "1" both open "stats_tab", and "2"
     * opens "objective". Any other value leaves the layout's own texts and no click listener.
     */
    private void addContent(@NonNull String type) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // The binding is inflated with `this` only for layout params and is not attached, so the
        // explicit `addView` below attaches it once.
        PremiumLockContentBinding content = PremiumLockContentBinding.inflate(inflater, this, false);

        switch (type) {
            case "0": {
                content.itemTitle.setText(getContext().getString(R.string.profile_stats_records_subscribe_title));
                content.itemSubscribe.setText(getContext().getString(R.string.profile_stats_records_subscribe_button));
                content.itemSubscribe.setOnClickListener(v -> PurchaseScreen.openScreen("stats_tab"));
                break;
            }

            case "1": {
                content.itemTitle.setText(getContext().getString(R.string.profile_stats_progress_subscribe_title));
                content.itemSubscribe.setText(getContext().getString(R.string.profile_stats_progress_subscribe_button));
                content.itemSubscribe.setOnClickListener(v -> PurchaseScreen.openScreen("stats_tab"));
                break;
            }

            case "2": {
                content.itemTitle.setText(getContext().getString(R.string.objectives_subscribe_title));
                content.itemSubscribe.setText(getContext().getString(R.string.objectives_subscribe_button));
                content.itemSubscribe.setOnClickListener(v -> PurchaseScreen.openScreen("objective"));
                break;
            }
        }

        // Clearing first keeps a single prompt child if this runs again.
        removeAllViews();
        addView(content.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @BindingAdapter({"premiumLockEnabled"})
    public static void enabled(@NonNull AppPremiumLock view, boolean isPremiumUser) {
        view.setVisibility(isPremiumUser ? View.GONE : View.VISIBLE);
    }
}
