/*
 * Builds each network's option from the network name alone, so an option carries no settings.
 */
package com.bytedance.msdk.api.v2.slot;

/** Stand-in for the GroMore mediation SDK (not the real SDK): one network's default options. */
public class GMAdOptionUtil {
    public static Option.Builder getGMAdSlotGDTOption() {
        return new Option.Builder("gdt");
    }

    public static Option.Builder getGMAdSlotBaiduOption() {
        return new Option.Builder("baidu");
    }

    public static class Option {
        private final String mNetwork;

        Option(String network) {
            mNetwork = network;
        }

        @Override
        public String toString() {
            return mNetwork + " defaults";
        }

        public static class Builder {
            private final String mNetwork;

            Builder(String network) {
                mNetwork = network;
            }

            public Option build() {
                return new Option(mNetwork);
            }
        }
    }
}
