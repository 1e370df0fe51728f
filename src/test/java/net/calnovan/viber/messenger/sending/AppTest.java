/*
 * Robolectric tests launch the app's activities and check, through static fields that the Appodeal
 * and YandexMetrica classes fill in, what each activity set up. resetServices runs before every
 * test because those fields are static and would otherwise carry values from one test into the
 * next. The tests follow launch from the splash screen to the main screen, analytics activation,
 * loading, showing and reloading the rewarded video, set-up on resume, button navigation and each
 * numbered screen's layout.
 */
package net.calnovan.viber.messenger.sending;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.appodeal.ads.Appodeal;
import com.yandex.metrica.YandexMetrica;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Index k ties together the k-th main-screen button, the screen it opens and the content
     * description "Vibe k+1" on that screen's layout.
     */
    private static final Class<?>[] SCREENS = {Vibe1.class, Vibe2.class, Vibe3.class, Vibe4.class, Vibe5.class};

    @Before
    public void resetServices() {
        // autoCache goes back to true so that a later assertFalse shows the app itself turned
        // automatic caching off.
        Appodeal.autoCache = true;
        Appodeal.initializedTypes = Appodeal.cachedTypes = Appodeal.shownType = 0;
        Appodeal.rewardedVideoCallbacks = null;
        YandexMetrica.apiKey = null;
        YandexMetrica.trackedApplication = null;
    }

    @Test
    public void launcherSplashPreloadsAdThenOpensMainScreen() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("net.calnovan.viber.messenger.sending");
        assertEquals(Loading.class.getName(), launch.getComponent().getClassName());
        Loading splash = Robolectric.buildActivity(Loading.class, launch).setup().get();
        assertFalse(Appodeal.autoCache);
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.initializedTypes);
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.cachedTypes);
        assertFalse(splash.isFinishing());

        // Polls at most 100 times, 100 ms apart, about 10 seconds in all, and stops early once the
        // splash calls finish.
        for (int t = 0; t < 100 && !splash.isFinishing(); t++) {
            Thread.sleep(100);
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.button).isShown());
        System.out.println("Loading opened " + main.getLocalClassName() + " and closed itself");
    }

    @Test
    public void mainScreenActivatesAnalytics() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("YOUR_APPMETRICA_API_KEY", YandexMetrica.apiKey);
        assertSame(main.getApplication(), YandexMetrica.trackedApplication);
    }

    @Test
    public void rewardedVideoShowsOnLoadAndLoadsAgainOnFailure() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(Appodeal.autoCache);
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.initializedTypes);
        // Appodeal.cache posts onRewardedVideoLoaded to the main looper, and setup lets that post
        // run, so a show is already recorded here.
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.shownType);

        // shownType is cleared so that only a show caused by the failure callback can set it
        // again; idling the looper runs any load callback posted by a new cache call.
        Appodeal.shownType = 0;
        Appodeal.rewardedVideoCallbacks.onRewardedVideoFailedToLoad();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(Appodeal.REWARDED_VIDEO, Appodeal.shownType);
    }

    @Test
    public void adIsSetUpAgainOnEveryOtherResume() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The callbacks are set to null so that only a fresh registration during resume makes them
        // non-null: the first pause and resume leave them null, and the second registers them
        // again.
        Appodeal.rewardedVideoCallbacks = null;
        controller.pause().resume();
        assertNull(Appodeal.rewardedVideoCallbacks);
        controller.pause().resume();
        assertNotNull(Appodeal.rewardedVideoCallbacks);
    }

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4, R.id.button5};
        for (int k = 0; k < buttons.length; k++) {
            main.findViewById(buttons[k]).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SCREENS[k].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void eachVibeScreenShowsItsOwnLayout() {
        for (int k = 0; k < SCREENS.length; k++) {
            // asSubclass is needed because buildActivity takes a Class of an Activity subtype,
            // while SCREENS holds Class<?>.
            Activity screen = Robolectric.buildActivity(SCREENS[k].asSubclass(Activity.class)).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            // The first child of android.R.id.content is the root view of the layout the screen
            // set as its content.
            assertEquals("Vibe " + (k + 1), content.getChildAt(0).getContentDescription());
        }
    }
}
