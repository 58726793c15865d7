package com.bytedance.msdk.api.reward;

/** Stand-in for the GroMore mediation SDK (not the real SDK): the reward an ad grants. */
public interface RewardItem {
    boolean rewardVerify();
}
