package cn.lannenia.supersdk;

import android.app.Application;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.umeng.commonsdk.UMConfigure;

/**
 * The app start: initializes the ad SDK, whose config then loads, and the analytics SDK.
 */
public class CustomApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs in Application.onCreate, so the ad SDK starts before any activity asks for
        // ads. Until its config loads, the managers' Load calls do nothing.
        GMMediationAdSdk.initialize(this, new GMAdConfig.Builder()
                .setAppId(BuildConfig.Gromore_APP_ID)
                .setAppName(BuildConfig.Gromore_APP_NAME)
                .build());
        UMConfigure.init(this, BuildConfig.UM_APP_KEY, null, UMConfigure.DEVICE_TYPE_PHONE, "");
    }
}
