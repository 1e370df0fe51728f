// Stand-in for the Appodeal ad SDK (an ad service, not served here): no network and no ads. It keeps what
// the app sets, reports a cached rewarded video as loaded later on the main looper, and records what is shown.
package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Appodeal {
    public static final int REWARDED_VIDEO = 1 << 7;

    public static boolean autoCache = true;
    public static int initializedTypes;
    public static int cachedTypes;
    public static int shownType;
    public static RewardedVideoCallbacks rewardedVideoCallbacks;

    public static void setAutoCache(int adTypes, boolean enabled) {
        autoCache = enabled;
    }

    public static void initialize(Activity activity, String appKey, int adTypes) {
        initializedTypes |= adTypes;
    }

    public static void cache(Activity activity, int adTypes) {
        cachedTypes |= adTypes;
        if ((adTypes & REWARDED_VIDEO) != 0) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (rewardedVideoCallbacks != null) {
                    rewardedVideoCallbacks.onRewardedVideoLoaded();
                }
            });
        }
    }

    public static boolean show(Activity activity, int adTypes) {
        shownType = adTypes;
        return true;
    }

    public static void setRewardedVideoCallbacks(RewardedVideoCallbacks callbacks) {
        rewardedVideoCallbacks = callbacks;
    }
}
