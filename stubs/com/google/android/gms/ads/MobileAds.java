/*
 * Stand-in for Google's Mobile Ads SDK entry point, which no registry here serves and which is an
 * ad service that is not rebuilt: initialize does nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
