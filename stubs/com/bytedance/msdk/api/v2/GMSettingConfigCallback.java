package com.bytedance.msdk.api.v2;

/** Stand-in for the GroMore mediation SDK (not the real SDK). */
public interface GMSettingConfigCallback {
    void configLoad();
}
