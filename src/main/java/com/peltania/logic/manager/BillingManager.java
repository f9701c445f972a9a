package com.peltania.logic.manager;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.blankj.utilcode.util.LogUtils;
import com.peltania.logic.server.BaseObs;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {

    // Manager
    private static volatile BillingManager instance;

    /**
     * Double-checked locking on a volatile field; only the context from the first call is used.
     */
    public static BillingManager getInstance(Context context) {

        // double check axiom
        if (instance == null) {
            // to ensure only one instance is created
            synchronized (BillingManager.class) {
                if (instance == null) {
                    instance = new BillingManager(context);
                }
            }
        }
        return instance;

    }

    // Billing
    private BillingClient billingClient;
    /**
     * Purchase updates are received but ignored, so a completed purchase gets no handling in this
     * class.
     */
    private PurchasesUpdatedListener purchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        }
    };

    // Constructor
    private BillingManager(Context context) {

        // create billing architecture
        billingClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build();

    }

    // Load all data from Google Play
    public void connectAndFetchAvailableProducts(BaseObs.BaseObsCallback<List<SkuDetails>> callback) {

        // connect to Google Play
        billingClient.startConnection(new BillingClientStateListener() {

            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {

                // The billing client is ready. You can query purchases here.
                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    fetchAvailableProducts(callback);
                } else {
                    // A failed setup is reported with the library's debug message.
                    callback.onFailure(new Exception(billingResult.getDebugMessage()));
                }

            }

            @Override
            public void onBillingServiceDisconnected() {
                LogUtils.i("Billing service disconnected.");
            }

        });

    }

    // This is simultaneously a summary of the product structure in Google Play,
    // and a call to download all required base information from the store.
    private void fetchAvailableProducts(BaseObs.BaseObsCallback<List<SkuDetails>> callback) {

        // introduce to the full structure in Google Play
        List<String> skuListSubs = new ArrayList<>();
        skuListSubs.add("com.meteor.footbar.subscription.monthly");
        skuListSubs.add("com.meteor.footbar.subscription.yearly");

        // generate request
        SkuDetailsParams.Builder params;
        params = SkuDetailsParams.newBuilder();
        params
                .setSkusList(skuListSubs)
                .setType(BillingClient.SkuType.SUBS);

        // download the product from Google Play Store
        billingClient.querySkuDetailsAsync(params.build(),
                new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult,
                                                     List<SkuDetails> skuDetailsList) {

                        // process the result
                        if (!skuDetailsList.isEmpty()) {
                            callback.onSuccess(skuDetailsList);
                        } else {
                            callback.onFailure(new Exception("No product available on playstore."));
                        }
                    }
                });

    }

    // launch Google Play and provide payment flow
    public void buy(SkuDetails product, Activity activity) {

        // The product must come from the details fetched above; the response code of the launch is
        // discarded.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(product)
                .build();

        billingClient.launchBillingFlow(activity, billingFlowParams).getResponseCode();

    }

}
