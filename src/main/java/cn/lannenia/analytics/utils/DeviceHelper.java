/*
 * Resolves device identifiers (IMEI, IMSI, MAC, Android ID and a generated virtual id) through
 * three levels: app SharedPreferences first, then a one-line JSON object kept in the app's files
 * directory, with a JSON line on external storage as its fallback, and only then a fresh source. A
 * value found at the last level is saved back into both SharedPreferences and the internal JSON
 * file, so later calls stop at the first level. The JSON store is first-write-wins, since
 * writeValue never replaces a key that exists. getDeviceValue and writeValue only touch the store
 * when hasStoragePermission passes.
 */
package cn.lannenia.analytics.utils;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceHelper {

    /**
     * These strings are the keys inside the JSON object; the getters below use the same spellings
     * as their SharedPreferences keys.
     */
    public static final String VIRTUAL_ID = "virtual_id";
    public static final String MAC = "mac";
    public static final String FIRSTDAY = "first_day";
    public static final String ANDROID_ID = "android_id";
    public static final String IMEI = "imei";
    public static final String IMSI = "imsi";
    public static final String AAID = "aaid";
    public static final String OAID = "oaid";
    public static final String DFID = "dfid";

    /**
     * Evaluated once at class load; the fallback file sits under the public external storage root
     * rather than the app's own directory.
     */
    private static final String TEMP_DIR = Environment.getExternalStorageDirectory().getPath() + "/system/";
    private static String temp = "dev_info";
    private static String history_temp = "info";

    /**
     * Returns the first line of the external file, or "" when the file is missing, empty (readLine
     * gives null) or unreadable; errors are only printed.
     */
    public static String getDeviceInfo() {
        File file = new File(TEMP_DIR + temp);
        String infoStr = "";

        if (file.exists()) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                infoStr = br.readLine();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return TextUtils.isEmpty(infoStr) ? "" : infoStr;
    }

    /**
     * Same reading rules as getDeviceInfo, but for the file in the app's private files directory,
     * the one writeValue maintains.
     */
    public static String getHistoryDeviceInfo(Context ctx) {
        File file = new File(ctx.getFilesDir(), history_temp);
        String infoStr = "";

        if (file.exists()) {
            try (BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file)))) {
                infoStr = br.readLine();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return TextUtils.isEmpty(infoStr) ? "" : infoStr;
    }

    /**
     * Adds key only if absent: with {"imei":"123"} stored, writeValue(ctx, "imei", "456") returns
     * without writing. An empty value or missing storage permission also writes nothing.
     */
    public static void writeValue(Context ctx, String key, String value) {

        if (!hasStoragePermission(ctx)) return;
        if (TextUtils.isEmpty(value)) return;

        String infoStr = getHistoryDeviceInfo(ctx);
        JSONObject jsonObject = null;

        try {
            if (TextUtils.isEmpty(infoStr)) {
                jsonObject = new JSONObject();
            } else {
                jsonObject = new JSONObject(infoStr);
            }

            // First-write-wins: an existing key is never overwritten, even with a different value.
            if (jsonObject.has(key)) return;

            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // jsonObject stays null when the stored text fails to parse, so an unparsable file is left
        // as it is.
        if (jsonObject == null) return;

        File dir = ctx.getFilesDir();
        if (!dir.exists()) dir.mkdirs();

        File file = new File(dir, history_temp);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // FileOutputStream truncates, so the whole object replaces the file; JSONObject.toString
        // emits no line breaks, which lets the readLine-based readers get it back in one read.
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bos.write(jsonObject.toString().getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }

    }

    /**
     * Checks the internal file first and the external file only when that yields empty; optString
     * gives "" for a missing key, so the result is "" rather than null when nothing is found or
     * permission is missing.
     */
    public static String getDeviceValue(Context ctx, String key) {

        if (!hasStoragePermission(ctx)) return "";

        String deviceId = "";
        String devStr = getHistoryDeviceInfo(ctx);

        if (!TextUtils.isEmpty(devStr)) {
            try {
                JSONObject devObj = new JSONObject(devStr);
                deviceId = devObj.optString(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (TextUtils.isEmpty(deviceId)) {
            devStr = getDeviceInfo();

            if (!TextUtils.isEmpty(devStr)) {
                try {
                    JSONObject devObj = new JSONObject(devStr);
                    deviceId = devObj.optString(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return deviceId;
    }

    /**
     * Tries SharedPreferences, then the JSON stores, then the system; the last step needs
     * READ_PHONE_STATE and returns "" without it. Any exception is swallowed and the value reached
     * so far is returned.
     */
    public static String getImei(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("suishen_ad_pramas", Context.MODE_PRIVATE);
        String imei = sharedPreferences.getString("imei","");
        try {
            if (TextUtils.isEmpty(imei)) {
                imei = DeviceHelper.getDeviceValue(ctx, DeviceHelper.IMEI);
                if (TextUtils.isEmpty(imei)) {
                    if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return "";
                    }
                    // Above API 28 with a target above 28 the Android ID is read instead, and it
                    // is returned without being cached, so this branch runs again on every call.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && ctx.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P) {
                        imei = Settings.System.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                    } else {
                        TelephonyManager telephonyMgr = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
                        if (telephonyMgr != null) {
                            // getImei exists from API 26; older levels use getDeviceId. Only a
                            // non-empty result is cached in both stores.
                            imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O?telephonyMgr.getImei():telephonyMgr.getDeviceId();
                            if (!TextUtils.isEmpty(imei)) {
                                sharedPreferences.edit().putString("imei", imei).apply();
                                DeviceHelper.writeValue(ctx, DeviceHelper.IMEI, imei);
                            }
                        }
                    }
                }
            }
        }catch (Exception e){

        }
        return imei;
    }


    /**
     * Same layering as getImei but without the exception guard; above API 28 with a target above
     * 28 it returns the empty value it holds, as no substitute is read.
     */
    public static String getImsi(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("suishen_ad_pramas",Context.MODE_PRIVATE);
        String imsi = sharedPreferences.getString("imsi","");
        if (TextUtils.isEmpty(imsi)){
            imsi = DeviceHelper.getDeviceValue(ctx, DeviceHelper.IMSI);
            if (TextUtils.isEmpty(imsi)){
                if (ActivityCompat.checkSelfPermission(ctx,Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
                    return "";
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P && ctx.getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.P)
                    return imsi;
                TelephonyManager telephonyManager  = (TelephonyManager) ctx
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null){
                    imsi = telephonyManager.getSubscriberId();
                    if (!TextUtils.isEmpty(imsi)) {
                        sharedPreferences.edit().putString("imsi", imsi).apply();
                        DeviceHelper.writeValue(ctx,DeviceHelper.IMSI,imsi);
                    }
                }
            }
        }
        return imsi;
    }

    /**
     * Each level's value must also pass AnalyticsDataUtils.isAddressValid; a cached value that
     * fails falls through to the next level. The fresh value is returned either way, but only a
     * passing one is cached.
     */
    public static String getMac(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("suishen_ad_pramas",Context.MODE_PRIVATE);
        String mac = sharedPreferences.getString("mac","");
        if (TextUtils.isEmpty(mac) || !AnalyticsDataUtils.isAddressValid(mac)) {
            mac = DeviceHelper.getDeviceValue(ctx, DeviceHelper.MAC);
            if (TextUtils.isEmpty(mac) || !AnalyticsDataUtils.isAddressValid(mac)) {
                mac = AnalyticsDataUtils.getMacAddress(ctx);
                if (!TextUtils.isEmpty(mac) && AnalyticsDataUtils.isAddressValid(mac)) {
                    sharedPreferences.edit().putString("mac", mac).apply();
                    DeviceHelper.writeValue(ctx, DeviceHelper.MAC, mac);
                }
            }
        }
        return mac;
    }

    /**
     * Hashes the IMEI and MAC joined with no separator, so an empty IMEI makes the input the MAC
     * string alone.
     */
    public static String getDeviceId(Context ctx) {
        String imei = getImei(ctx);
        String mac = getMac(ctx);
        return MD5.getMD5((imei + mac).getBytes());
    }

    /**
     * Same three-level lookup as getImei, with AnalyticsDataUtils.getAndroidID as the source and
     * no phone-state check.
     */
    public static String getAndroidID(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("suishen_ad_pramas", Context.MODE_PRIVATE);

        String android_id = sharedPreferences.getString("android_id","");

        if (TextUtils.isEmpty(android_id)) {
            android_id = DeviceHelper.getDeviceValue(ctx, DeviceHelper.ANDROID_ID);
            if (TextUtils.isEmpty(android_id)) {
                android_id = AnalyticsDataUtils.getAndroidID(ctx);
                if (!TextUtils.isEmpty(android_id)) {
                    sharedPreferences.edit().putString("android_id", android_id).apply();
                    DeviceHelper.writeValue(ctx, DeviceHelper.ANDROID_ID, android_id);
                }
            }
        }

        return android_id;
    }

    /**
     * A random UUID is generated only when neither store has one, then persisted to both, so later
     * calls return it unchanged while those stores survive; the emptiness check after randomUUID
     * always passes.
     */
    public static String getVirtualId(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("suishen_ad_pramas",Context.MODE_PRIVATE);
        String virtual_id = sharedPreferences.getString("virtual_id","");
        if (TextUtils.isEmpty(virtual_id)) {
            virtual_id = DeviceHelper.getDeviceValue(ctx, DeviceHelper.VIRTUAL_ID);
            if (TextUtils.isEmpty(virtual_id)) {
                virtual_id = UUID.randomUUID().toString();
                if (!TextUtils.isEmpty(virtual_id)) {
                    sharedPreferences.edit().putString("virtual_id", virtual_id).apply();
                    DeviceHelper.writeValue(ctx, DeviceHelper.VIRTUAL_ID, virtual_id);
                }
            }
        }
        return virtual_id;
    }


    /**
     * Below API 16 only the write permission is checked, since READ_EXTERNAL_STORAGE starts at
     * that level; from 16 both must be granted.
     */
    public static boolean hasStoragePermission(Context ctx) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            boolean writableExternal = ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            boolean readableExternal = ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return writableExternal && readableExternal;
        } else {
            boolean writableExternal = ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            return writableExternal;
        }
    }

}
