/*
 * Wraps a Play Billing client for one activity and passes every billing event to a single
 * PurchaseHelperListener. The constructor builds the client, routes purchase updates to the
 * listener and starts connecting at once, with the setup result arriving in onServiceConnected.
 * getPurchasedItems queries purchases of one type and hands the list straight on.
 * launchBillingFLow looks the sku up asynchronously before opening the purchase screen. Both need
 * the connection, so they belong after onServiceConnected.
 */
package com.lorriria.Example.Utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

public class PurchaseHelper {

    private final Activity activity;
    private final PurchaseHelperListener listener;
    private final BillingClient billingClient;

    public PurchaseHelper(Activity activity, PurchaseHelperListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The method reference makes the listener the client's purchase-update callback, so
        // results of launched flows come back through onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(listener::onPurchasesUpdated).build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                listener.onServiceConnected(responseCode);
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void getPurchasedItems(String skuType) {
        Purchase.PurchasesResult result = billingClient.queryPurchases(skuType);
        listener.onPurchasehistoryResponse(result.getPurchasesList());
    }

    public void launchBillingFLow(String skuType, final String sku) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(sku)).setType(skuType).build();
        billingClient.querySkuDetailsAsync(params, (responseCode, skuDetailsList) -> {
            // The listener hears every response, a null list included, before the null check ends
            // the flow.
            listener.onSkuQueryResponse(skuDetailsList);
            if (skuDetailsList == null) {
                return;
            }
            for (SkuDetails skuDetails : skuDetailsList) {
                // Each returned entry whose sku equals the requested one launches a purchase flow.
                if (skuDetails.getSku().equals(sku)) {
                    billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
                }
            }
        });
    }

    public interface PurchaseHelperListener {
        void onServiceConnected(int resultCode);

        void onPurchasesUpdated(int responseCode, List<Purchase> purchases);

        void onSkuQueryResponse(List<SkuDetails> skuDetails);

        void onPurchasehistoryResponse(List<Purchase> purchases);
    }
}
