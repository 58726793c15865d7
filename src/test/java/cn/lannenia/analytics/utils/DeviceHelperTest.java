/*
 * Checks how DeviceHelper reads device identifiers (IMEI, IMSI, MAC, Android ID and a generated
 * virtual id) under Robolectric, and where it keeps them: in a preferences store and in the info
 * and dev_info files of a folder it names itself. setUp gives every test the same known
 * identifiers and deletes both files, so a value kept by one test cannot be read by the next.
 * Tests then grant or withhold the phone and storage permissions to see which sources DeviceHelper
 * consults, in which order, and when it writes a value back.
 */
package cn.lannenia.analytics.utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DeviceHelperTest {
    /**
     * Put into both Settings tables in setUp; expected back from getAndroidID, and from getImei
     * when the target SDK is left at its default.
     */
    private static final String ANDROID_ID = "android-7f3a";
    /**
     * A well-formed six-octet address with colons, in contrast to the rejected forms in
     * invalidMacIsNotKept.
     */
    private static final String MAC = "a4:5e:60:c1:22:3b";
    private Application app;
    /**
     * The store DeviceHelper is expected to write to; tests read it directly to see what was kept.
     */
    private SharedPreferences prefs;
    /**
     * The folder held in DeviceHelper's private TEMP_DIR, where the info and dev_info files live.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("suishen_ad_pramas", Context.MODE_PRIVATE);
        // The shared folder is fixed when DeviceHelper is first used; start each test without the files.
        Field tempDir = DeviceHelper.class.getDeclaredField("TEMP_DIR");
        // TEMP_DIR is private and static, so it is read by reflection with a null receiver.
        tempDir.setAccessible(true);
        dir = new File((String) tempDir.get(null));
        // delete just returns false when the file is absent, as on the first test of a run.
        new File(dir, "info").delete();
        new File(dir, "dev_info").delete();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Android answers Settings.System's android_id from Settings.Secure; Robolectric keeps the two apart.
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID);
        // Every test starts on a connection that reports the valid MAC; tests that need another
        // call setWifiMac again.
        setWifiMac(MAC);
        TelephonyManager telephony = app.getSystemService(TelephonyManager.class);
        // These telephony values are only expected back when the target SDK is lowered to 28.
        shadowOf(telephony).setImei("860000000000017");
        shadowOf(telephony).setSubscriberId("460001234567890");
    }

    /**
     * Replaces the connection info on the shadowed WifiManager, so the next getMac call reads the
     * new address.
     */
    private void setWifiMac(String mac) {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setMacAddress(mac);
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
    }

    /**
     * Phone state plus both storage permissions; the storage test grants phone state alone
     * instead.
     */
    private void grantAll() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void imeiOnNewAndroidIsTheAndroidIdOnlyWithPhonePermission() {
        // Without the phone permission the result is the empty string, not null.
        assertEquals("", DeviceHelper.getImei(app));
        grantAll();
        // After the grant the answer is the Android ID, not the IMEI set on TelephonyManager.
        assertEquals(ANDROID_ID, DeviceHelper.getImei(app));
    }

    @Test
    public void imeiAndImsiForOldTargetComeFromTelephonyAndAreKept() {
        // With target SDK 28 both values are expected from TelephonyManager instead of the Android
        // ID.
        app.getApplicationInfo().targetSdkVersion = 28;
        grantAll();
        assertEquals("860000000000017", DeviceHelper.getImei(app));
        assertEquals("460001234567890", DeviceHelper.getImsi(app));
        // Reading a value also writes it to preferences, and getDeviceValue reads the same value
        // back by key.
        assertEquals("860000000000017", prefs.getString("imei", ""));
        assertEquals("460001234567890", prefs.getString("imsi", ""));
        assertEquals("860000000000017", DeviceHelper.getDeviceValue(app, DeviceHelper.IMEI));
        assertEquals("460001234567890", DeviceHelper.getDeviceValue(app, DeviceHelper.IMSI));
    }

    @Test
    public void macIsReadAndKept() {
        grantAll();
        assertEquals(MAC, DeviceHelper.getMac(app));
        assertEquals(MAC, prefs.getString("mac", ""));
        assertEquals(MAC, DeviceHelper.getDeviceValue(app, DeviceHelper.MAC));
        // Kept in the app's own folder, not on shared storage where other apps read it.
        assertFalse(new File(dir, "info").exists());
    }

    @Test
    public void invalidMacIsNotKept() {
        grantAll();
        // A fixed placeholder address, one with no separators and one with five octets instead of
        // six.
        for (String mac : new String[]{"02:00:00:00:00:00", "a45e60c1223b", "a4:5e:60:c1:22"}) {
            setWifiMac(mac);
            DeviceHelper.getMac(app);
            // Checked on each pass, so none of the three is ever stored.
            assertEquals("", prefs.getString("mac", ""));
            assertEquals("", DeviceHelper.getDeviceValue(app, DeviceHelper.MAC));
        }
    }

    @Test
    public void androidIdIsReadAndKept() {
        grantAll();
        assertEquals(ANDROID_ID, DeviceHelper.getAndroidID(app));
        assertEquals(ANDROID_ID, prefs.getString("android_id", ""));
        assertEquals(ANDROID_ID, DeviceHelper.getDeviceValue(app, DeviceHelper.ANDROID_ID));
    }

    @Test
    public void virtualIdIsNewOnceThenTheSameFromPreferencesOrFile() {
        grantAll();
        String id = DeviceHelper.getVirtualId(app);
        // Lowercase UUID form: 8, 4, 4, 4 and 12 hex digits joined by dashes.
        assertTrue(id, id.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        assertEquals(id, DeviceHelper.getVirtualId(app));
        // With preferences cleared, the third call must find the same id in the file rather than
        // make a new one.
        prefs.edit().clear().commit();
        assertEquals(id, DeviceHelper.getVirtualId(app));
    }

    @Test
    public void deviceIdIsMd5OfImeiAndMac() {
        grantAll();
        // The expected digest follows from the identifiers setUp provides; changing ANDROID_ID or
        // MAC changes it.
        assertEquals("1c501142e08c5a99bf348645598a1f87", DeviceHelper.getDeviceId(app));
    }

    @Test
    public void preferenceComesBeforeFileAndInfoFileBeforeDevInfoFile() throws Exception {
        grantAll();
        // setUp only deletes the files, so the folder may not exist yet.
        dir.mkdirs();
        try (FileWriter devInfo = new FileWriter(new File(dir, "dev_info"))) {
            // dev_info is JSON keyed by identifier name; it is the last source consulted.
            devInfo.write("{\"android_id\":\"from-dev-info\",\"imsi\":\"460009999999999\"}");
        }
        // No preference and no info file yet, so the IMSI comes from dev_info.
        assertEquals("460009999999999", DeviceHelper.getImsi(app));
        // writeValue puts android_id into info, which then wins over dev_info's value.
        DeviceHelper.writeValue(app, DeviceHelper.ANDROID_ID, "from-info");
        assertEquals("from-info", DeviceHelper.getAndroidID(app));
        // A preference value wins over both files; commit writes it before the next read.
        prefs.edit().putString("android_id", "from-preferences").commit();
        assertEquals("from-preferences", DeviceHelper.getAndroidID(app));
    }

    @Test
    public void withoutStoragePermissionFileIsNeitherWrittenNorRead() {
        shadowOf(app).grantPermissions(READ_PHONE_STATE);
        // Phone state alone still yields the MAC, but nothing is written to the app's files
        // folder.
        assertEquals(MAC, DeviceHelper.getMac(app));
        assertFalse(new File(app.getFilesDir(), "info").exists());
        grantAll();
        DeviceHelper.writeValue(app, DeviceHelper.MAC, MAC);
        shadowOf(app).denyPermissions(WRITE_EXTERNAL_STORAGE);
        // The value was written while storage was granted; denying write access alone makes the
        // read return empty.
        assertEquals("", DeviceHelper.getDeviceValue(app, DeviceHelper.MAC));
    }

    @Test
    public void keyAlreadyInFileIsNotOverwritten() {
        grantAll();
        DeviceHelper.writeValue(app, DeviceHelper.VIRTUAL_ID, "first");
        // The key is already in the file, so this second write is ignored and the first value
        // stays.
        DeviceHelper.writeValue(app, DeviceHelper.VIRTUAL_ID, "second");
        assertEquals("first", DeviceHelper.getDeviceValue(app, DeviceHelper.VIRTUAL_ID));
    }
}
