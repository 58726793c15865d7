package com.bytedance.msdk.api.v2.slot;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the GroMore mediation SDK (not the real SDK): what an ad request asks for, kept as
 * named values. Every format's builder shares these setters.
 */
public class GMAdSlotBase {
    private final Map<String, Object> mParams;

    GMAdSlotBase(Map<String, Object> params) {
        mParams = params;
    }

    /** The named int value, 0 when it was not set. */
    public int getInt(String name) {
        Object value = mParams.get(name);
        return value instanceof Integer ? (Integer) value : 0;
    }

    @Override
    public String toString() {
        return mParams.toString();
    }

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B>> {
        final Map<String, Object> mParams = new LinkedHashMap<>();

        B put(String name, Object value) {
            mParams.put(name, value);
            return (B) this;
        }

        public B setImageAdSize(int width, int height) {
            put("width", width);
            return put("height", height);
        }

        public B setVolume(float volume) {
            return put("volume", volume);
        }

        public B setMuted(boolean muted) {
            return put("muted", muted);
        }

        public B setOrientation(int orientation) {
            return put("orientation", orientation);
        }

        public B setGMAdSlotGDTOption(GMAdOptionUtil.Option option) {
            return put("gdt", option);
        }

        public B setGMAdSlotBaiduOption(GMAdOptionUtil.Option option) {
            return put("baidu", option);
        }
    }
}
