package com.bytedance.msdk.api;

/** Stand-in for the GroMore mediation SDK (not the real SDK): why a load or show failed. */
public class AdError {
    public static final int ERROR_CODE_AD_UNIT_ID = 40001;
    public static final int ERROR_CODE_NETWORK = 40002;
    public static final int ERROR_CODE_NOT_READY = 40003;
    public static final int ERROR_CODE_NO_CONTAINER = 40004;
    public static final int ERROR_CODE_RENDER = 40005;

    public int code;
    public String message;
    public int thirdSdkErrorCode;
    public String thirdSdkErrorMessage;

    /** The stand-in is its own network, so the network's error is the same. */
    public AdError(int code, String message) {
        this.code = thirdSdkErrorCode = code;
        this.message = thirdSdkErrorMessage = message;
    }

    @Override
    public String toString() {
        return code + " " + message;
    }
}
