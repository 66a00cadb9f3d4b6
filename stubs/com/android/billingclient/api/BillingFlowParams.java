// Stand-in for the Play Billing library: what a purchase flow buys.
package com.android.billingclient.api;

public class BillingFlowParams {
    private String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        /**
         * Keeps only the sku, while the real builder holds the whole SkuDetails.
         */
        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.sku = skuDetails.getSku();
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
