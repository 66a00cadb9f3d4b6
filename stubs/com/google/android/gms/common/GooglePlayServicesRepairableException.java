// Stand-in for Google Play services: thrown when they need repair.
package com.google.android.gms.common;

public class GooglePlayServicesRepairableException extends Exception {
}
