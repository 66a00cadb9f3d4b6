// Stand-in for the Play Billing library (no Play Store here). It answers unpaid: nothing is owned and a
// purchase flow ends cancelled, unless a test has called markOwned for that sku (kept in the stand-in's
// own preferences file, as the Play Store keeps its purchase cache). Results arrive later on the main
// thread, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class BillingClient {
    private static final String STORE = "billing_stand_in";
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final PurchasesUpdatedListener listener;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    private static Set<String> owned(Context context) {
        return new HashSet<>(context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getStringSet("owned", new HashSet<>()));
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Tests only: the sku counts as bought from now on. */
    public static void markOwned(Context context, String sku) {
        Set<String> owned = owned(context);
        owned.add(sku);
        context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putStringSet("owned", owned).commit();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        handler.post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : owned(context)) {
            purchases.add(new Purchase(sku));
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        handler.post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        String sku = params.getSku();
        handler.post(() -> {
            if (owned(context).contains(sku)) {
                listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(new Purchase(sku)));
            } else {
                listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null);
            }
        });
        return BillingResponse.OK;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    public static final class BillingResponse {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
