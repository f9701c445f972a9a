/*
 * Shows the current user's premium subscription by asking the server for the user's premium
 * records and filling the screen from the first one. For plans other than the two recurring codes,
 * it shows a gold licence with an end date. For those two codes, it asks FentenoService for the
 * store subscription and vendor id, then reveals the edit and cancel actions and fills in the
 * type, renewal date and price. Both actions open PurchaseScreen and differ only by placement id.
 * Server and vendor failures go to AppErrorManager, and the screen's text is left as it was.
 */
package com.peltania.gui.screen.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.peltania.R;
import com.peltania.databinding.ProfileSubscriptionScreenBinding;
import com.peltania.gui.base.model.BaseViewModel;
import com.peltania.gui.base.screen.BaseScreen;
import com.peltania.gui.screen.profile.purchase.PurchaseScreen;
import com.peltania.logic.manager.error.AppErrorManager;
import com.peltania.logic.models.UserPremiumResponse;
import com.peltania.logic.server.BaseObs;
import com.peltania.logic.server.obs.GetUserPremiumObs;
import com.peltania.logic.services.FentenoService;

import io.fenteno.models.PLYPlan;
import io.fenteno.models.PLYSubscriptionData;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;

public class ProfileSubscriptionScreen extends BaseScreen<ProfileSubscriptionScreenBinding, BaseViewModel> {

    /**
     * Launches this screen from the shared intent context with no extras, which is why onBundle
     * has nothing to read.
     */
    public static void openScreen() {
        Intent intent = new Intent(getIntentContext(), ProfileSubscriptionScreen.class);
        getIntentContext().startActivity(intent);
    }

    @Override
    protected ProfileSubscriptionScreenBinding getView(LayoutInflater inflaterIn) {
        return ProfileSubscriptionScreenBinding.inflate(inflaterIn);
    }

    @Override
    protected BaseViewModel getViewModel(LifecycleOwner owner) {
        return new BaseViewModel(owner);
    }

    @Override
    protected void onScreenReady(ProfileSubscriptionScreenBinding view, BaseViewModel viewModel) {
        // The request starts after the action bar is set, and the listeners are attached at once,
        // but the edit and cancel rows are made visible only inside the vendor callback.
        addActionBar(view.toolbarApp.toolbar, getString(R.string.profile_settings_subscription));
        addGetSubscriptionInfo(view);
        // Edit and cancel lead to the same purchase screen; only the placement id differs,
        // "settings" here and "unsubscribe" below, and it selects what that screen presents.
        view.itemEdit.setOnClickListener(v -> {
            PurchaseScreen.openScreen("settings");
        });
        view.itemCancel.setOnClickListener(v -> {
            PurchaseScreen.openScreen("unsubscribe");

        });
    }

    @Override
    protected void onBundle(Bundle bundle) {

    }

    private void addGetSubscriptionInfo(@NonNull ProfileSubscriptionScreenBinding view) {
        // The callbacks fire once start(getOwner()) runs below; onStart and onDone only defer to
        // the interface defaults, so this request shows no loader of its own.
        new GetUserPremiumObs(new BaseObs.BaseObsCallback<UserPremiumResponse>() {
            @Override
            public void onStart() {
                BaseObs.BaseObsCallback.super.onStart();
            }

            @Override
            public void onDone() {
                BaseObs.BaseObsCallback.super.onDone();
            }

            @Override
            public void onSuccess(UserPremiumResponse userPremiumResponse) {
                // Only the first record is used, so a null or empty results list leaves every
                // field as the layout set it.
                Optional.ofNullable(userPremiumResponse.getResults())
                        .filter(dnas -> !dnas.isEmpty())
                        .map(dnas -> dnas.get(0))
                        .ifPresent(userPremium -> {
                            // Plans other than monthly ("m") and yearly ("y") only show their end date
                            if (!Objects.equals(userPremium.getSubscriptionPlan(), "m")
                                    && !Objects.equals(userPremium.getSubscriptionPlan(), "y")) {
                                view.itemSubType.setText(getString(R.string.licence_gold));
                                view.nextWithdrawalTitle.setText(getString(R.string.subscription_valid_until));
                                DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                                // requireNonNull throws for a non-recurring plan without an end
                                // date instead of formatting null; the date is shown in medium
                                // style for the device locale.
                                view.itemDateNextWithdrawal.setText(formatter.format(Objects.requireNonNull(userPremium.getPremiumSubscriptionUntil())));
                            } else {
                                // The recurring plans are resolved asynchronously, and the views
                                // are filled inside this callback, so they change after
                                // addGetSubscriptionInfo has returned.
                                FentenoService.INSTANCE.getVendorId(new FentenoService.FentenoCallback() {
                                    @Override
                                    public void onSuccess(@Nullable PLYSubscriptionData subscription, @Nullable String vendorSecondId) {

                                        view.itemCancel.setVisibility(View.VISIBLE);
                                        view.itemEdit.setVisibility(View.VISIBLE);
                                        view.dot.setVisibility(View.VISIBLE);

                                        // Only the two known vendor ids map to localized labels;
                                        // any other id is shown as its raw text.
                                        if (vendorSecondId != null && vendorSecondId.equals("monthly_subscription")) {
                                            view.itemSubType.setText(R.string.subscription_monthly);
                                        } else if (vendorSecondId != null && vendorSecondId.equals("yearly_subscription")) {
                                            view.itemSubType.setText(R.string.subscription_yearly);
                                        } else {
                                            view.itemSubType.setText(vendorSecondId);

                                        }

                                        // The renewal date is optional; when the subscription or
                                        // its date is null, the next-withdrawal date keeps its
                                        // previous text.
                                        if (subscription != null && subscription.getData().getRenewalDate() != null) {

                                            Date mDate = subscription.getData().getRenewalDate();
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyy", Locale.getDefault());
                                            String strDate = sdf1.format(mDate);
                                            view.itemDateNextWithdrawal.setText(strDate);

                                        }
                                        // The plan is read only when a subscription exists, and
                                        // the price is written only when that plan has a currency
                                        // symbol; otherwise the price field is left untouched.
                                        PLYPlan plan = subscription != null ? subscription.getData().getPlan() : null;
                                        if (plan != null && plan.currencySymbol() != null) {
                                            String price = subscription.getData().getPlan().localizedPrice();
                                            view.itemPriceNextWithdrawal.setText(price);
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable error) {
                                        // A vendor failure is reported, and the visibility of the
                                        // edit, cancel and dot views is left unchanged.
                                        AppErrorManager.getInstance().errorManager(error);

                                    }
                                });
                            }
                        });
            }

            @Override
            public void onFailure(Throwable codeException) {
                // A failed premium request is only reported; no field on the screen is updated.
                AppErrorManager.getInstance().errorManager(codeException);
            }
        }).start(getOwner());
    }
}
