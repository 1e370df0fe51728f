// Stand-in for the AppMetrica analytics SDK, whose servers can't be reached here: it records the API key
// and the application whose activities it tracks, and sends nothing.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

public class YandexMetrica {
    public static String apiKey;
    public static Application trackedApplication;

    public static void activate(Context context, String key) {
        apiKey = key;
    }

    public static void enableActivityAutoTracking(Application application) {
        trackedApplication = application;
    }
}
