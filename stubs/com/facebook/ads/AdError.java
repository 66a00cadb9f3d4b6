// Stand-in for the Facebook Audience Network SDK (not rebuilt here): a load error.
package com.facebook.ads;

public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    /**
     * Code and message are dropped in this stub; the SDK's AdError keeps them.
     */
    public AdError(int errorCode, String errorMessage) {
    }
}
