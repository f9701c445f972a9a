/*
 * Shows the user's current subscription as returned by Fenteno, and opens FentenoScreen with a
 * chosen placement to change or cancel it. onCreate inflates the layout, binds the views, sets up
 * the toolbar and then asks Fenteno for the subscriptions. When the answer arrives, the listener
 * writes the plan type, the next renewal date and the price into the bound views. Only the first
 * subscription in the list is shown.
 */
package com.peltania.gui.screens.profile.additional.premium;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltania.R;
import com.peltania.config.app.AppConfig;
import com.peltania.gui.base.BaseScreen;

import io.fenteno.ext.Fenteno;
import io.fenteno.ext.SubscriptionsListener;
import io.fenteno.models.PLYSubscriptionData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Shows the user's current subscription and links to the Fenteno screens for changing or
 * cancelling it.
 */
public class ProfileSubscriptionScreen extends BaseScreen {

    /**
     * Bound by ButterKnife in onCreate. The two clickable entries open paywalls, and the other
     * three are written by the subscription callback.
     */
    @BindView(R.id.editSubscription)
    AppCompatTextView editSubscription;
    @BindView(R.id.cancel_sub)
    AppCompatTextView cancelSub;
    @BindView(R.id.sub_type)
    AppCompatTextView subType;
    @BindView(R.id.date_next_withdrawal)
    AppCompatTextView dateNextWithdrawal;
    @BindView(R.id.price_next_withdrawal)
    AppCompatTextView priceNextWithdrawal;


    /**
     * Opens this screen from the given activity.
     *
     * @param currentScreen the activity that opens this screen.
     */
    public static void openScreen(AppCompatActivity currentScreen) {
        // A null caller opens nothing.
        if (currentScreen != null) {
            Intent cSettingsIntent = new Intent(currentScreen, ProfileSubscriptionScreen.class);
            currentScreen.startActivity(cSettingsIntent);
        }
    }

    /**
     * The bundle of the Screen.
     *
     * @param saveInstanceState the information of the bundle.
     */
    @Override
    public void onBundle(Bundle saveInstanceState) {
    }

    /**
     * Sets up the layout, the action bar, the subscription info and the click listeners.
     *
     * @param savedInstanceState the saved instance state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, since ButterKnife looks the views up in it.
        // Binding must come before getSubscriptionInfo, because its callback writes into those
        // fields.
        setContentView(R.layout.profile_subscription_screen);
        ButterKnife.bind(this);
        addInitActionBar();
        getSubscriptionInfo();

        editSubscription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "settings" and "unsubscribe" are Fenteno placement ids that pick which
                // paywall opens.
                FentenoScreen.openScreen(ProfileSubscriptionScreen.this, "settings");
            }
        });

        cancelSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FentenoScreen.openScreen(ProfileSubscriptionScreen.this, "unsubscribe");
            }
        });

    }

    /**
     * This method is used to initialise the ActionBar.
     */
    private void addInitActionBar() {
        Toolbar activityActionbar = findViewById(R.id.toolbar);
        setActionBar(activityActionbar, "", true);
    }


    private void getSubscriptionInfo() {
        Fenteno.userSubscriptions(true, new SubscriptionsListener() {
            @Override
            public void onSuccess(List<PLYSubscriptionData> list) {
                // An empty list leaves all three info views as the layout defines them.
                if (list.isEmpty() == false) {
                    PLYSubscriptionData subscriptionData = list.get(0);

                    // Both the plan and its vendor id are checked, so a plan without a vendor id
                    // leaves the type text unchanged.
                    if (subscriptionData.getData().getPlan() != null && subscriptionData.getData().getPlan().getVendorId() != null) {
                        String vendor_id = subscriptionData.getData().getPlan().getVendorId();
                        // The two known vendor ids map to localized strings, and any other id is
                        // shown as it is.
                        if (vendor_id.equals("monthly_subscription")) {
                            subType.setText(R.string.subscription_monthly);
                        } else if (vendor_id.equals("yearly_subscription")) {
                            subType.setText(R.string.subscription_yearly);
                        } else {
                            subType.setText(vendor_id);
                        }
                    }

                    if (subscriptionData.getData().getRenewalDate() != null) {
                        Date date = subscriptionData.getData().getRenewalDate();
                        // The date is formatted with AppConfig.FORMAT_LOCALE, not the device's
                        // default locale.
                        SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MM-yyy", AppConfig.FORMAT_LOCALE);
                        dateNextWithdrawal.setText(dateFormatter.format(date));
                    }

                    // The price text is set only when the plan exists and reports a currency
                    // symbol.
                    if (subscriptionData.getData().getPlan() != null && subscriptionData.getData().getPlan().currencySymbol() != null) {
                        String priceText = subscriptionData.getData().getPlan().localizedPrice();
                        priceNextWithdrawal.setText(priceText);
                    }
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Errors are handed to onShowError, and the views are left untouched.
                onShowError(throwable);
            }
        });
    }

}
