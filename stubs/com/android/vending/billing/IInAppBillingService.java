// Stand-in for the Play Store's in-app billing service interface (not rebuilt here).
package com.android.vending.billing;

public interface IInAppBillingService {
}
