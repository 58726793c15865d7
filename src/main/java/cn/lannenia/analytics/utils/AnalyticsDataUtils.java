package cn.lannenia.analytics.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.util.regex.Pattern;

public class AnalyticsDataUtils {

    /**
     * Six colon-separated pairs of hex digits, in either case. matches() needs the whole string to
     * fit, so dashes or surrounding spaces fail.
     */
    private static final Pattern MAC_ADDRESS = Pattern.compile("([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}");
    // Android hands this out in place of the real address to apps since 6.0.
    private static final String PLACEHOLDER_MAC = "02:00:00:00:00:00";

    public static String getAndroidID(Context ctx) {
        return Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * The Wi-Fi MAC address, or "" when there is no Wi-Fi.
     */
    public static String getMacAddress(Context ctx) {
        WifiManager wifiManager = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager != null ? wifiManager.getConnectionInfo() : null;
        // A missing Wi-Fi service, missing connection info and a null address all give "", which
        // isAddressValid rejects.
        return info != null && info.getMacAddress() != null ? info.getMacAddress() : "";
    }

    /**
     * False for null, for any other separator or length, and for the placeholder address.
     */
    public static boolean isAddressValid(String mac) {
        return mac != null && MAC_ADDRESS.matcher(mac).matches() && !PLACEHOLDER_MAC.equals(mac);
    }
}
