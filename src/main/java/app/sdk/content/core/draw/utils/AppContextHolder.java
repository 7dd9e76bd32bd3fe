/*
 * Static helpers for the draw pages. init keeps an application context in a static field, and the
 * two network checks read the active network from ConnectivityManager. getNetworkType calls
 * isNetworkConnected first, whose null checks stand before its second lookup, then maps the
 * connection to the numeric code its doc lists.
 */
package app.sdk.content.core.draw.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The application context the draw pages use, and whether and how a network is connected.
 */
public class AppContextHolder {

    public static Context context;

    /** Keeps the application context of the page that opens. */
    public static void init(Context ctx) {
        if (ctx != null) {
            // The application context is kept, not the page, so the static field does not hold an
            // Activity after it closes.
            context = ctx.getApplicationContext();
        }
    }

    public static boolean isNetworkConnected(Context ctx) {
        // A null context or a missing service reads as not connected instead of throwing.
        if (ctx == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // An active network that is still connecting counts as not connected.
        return info != null && info.isConnected();
    }

    /** 0 none, 1 wifi, 2 other mobile, 3 2G, 4 3G, 5 4G, 6 5G. */
    public static int getNetworkType(Context ctx) {
        if (!isNetworkConnected(ctx)) {
            return 0;
        }
        NetworkInfo info = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Only Wi-Fi is picked out by type; every other network type falls through to the subtype
        // switch.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Example: LTE gives 5, HSPA gives 4; any subtype not listed here returns 2.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 3;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 4;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 5;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            default:
                return 2;
        }
    }
}
